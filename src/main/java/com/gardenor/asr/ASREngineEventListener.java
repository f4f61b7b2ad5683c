/*
 * Receives every engine event; callers tell kinds apart by type or by getEventName.
 */
package com.gardenor.asr;

public interface ASREngineEventListener {

    void OnASREngineEvent(ASREngineEvent event);
}

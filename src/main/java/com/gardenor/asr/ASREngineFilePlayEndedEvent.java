/*
 * Event with no data, sent when a played file reaches its end.
 */
package com.gardenor.asr;

public class ASREngineFilePlayEndedEvent extends ASREngineEvent {

    public ASREngineFilePlayEndedEvent() {
        this.mEventName = getClass().getSimpleName();
    }
}

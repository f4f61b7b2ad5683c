/*
 * Lifecycle states that an ASREngineStateEvent reports as an old and new pair.
 */
package com.gardenor.asr;

public enum ASREngineState {
    ENGINE_STATE_INIT,
    ENGINE_STATE_ENTERING,
    ENGINE_STATE_ENTERED,
    ENGINE_STATE_ERROR,
    ENGINE_STATE_LEAVE
}

/*
 * Reports the result code of an engine initialize; the code reads 0 until setCode is called.
 */
package com.gardenor.asr;

public class ASREngineInitializeEvent extends ASREngineEvent {

    private int code;

    public ASREngineInitializeEvent() {
        this.mEventName = getClass().getSimpleName();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

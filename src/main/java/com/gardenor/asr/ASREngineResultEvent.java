/*
 * Carries one evaluation outcome to listeners. The engine builds it through the two factories,
 * which fix the source type, and fills it through setters; listeners read it through the getters.
 */
package com.gardenor.asr;

public class ASREngineResultEvent extends ASREngineEvent {

    /**
     * These match the engine type keys 1 and 2 that the engine uses for its managers.
     */
    public static final int TYPE_BLITZ = 1;
    public static final int TYPE_SKEGN = 2;

    private int type;
    /**
     * The engine sets 0 for a parsed result and -1 for an error or a timeout.
     */
    private int code;
    private int overall;
    private String result;
    private String recordPath;
    /**
     * Taken from the WAV writer when the engine has one; otherwise it stays 0.
     */
    private int durationInSec;

    private ASREngineResultEvent(int type) {
        this.mEventName = getClass().getSimpleName();
        this.type = type;
    }

    static ASREngineResultEvent newBlitzResult() {
        return new ASREngineResultEvent(TYPE_BLITZ);
    }

    static ASREngineResultEvent newSkEgnResult() {
        return new ASREngineResultEvent(TYPE_SKEGN);
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public int getOverall() {
        return overall;
    }

    public String getResult() {
        return result;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public int getDurationInSec() {
        return durationInSec;
    }

    void setCode(int code) {
        this.code = code;
    }

    void setOverall(int overall) {
        this.overall = overall;
    }

    void setResult(String result) {
        this.result = result;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setDurationInSec(int durationInSec) {
        this.durationInSec = durationInSec;
    }


}

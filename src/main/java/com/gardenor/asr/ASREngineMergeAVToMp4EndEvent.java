/*
 * Immutable end report of an audio and video merge to MP4, carrying the result code and output
 * path given at construction.
 */
package com.gardenor.asr;

public class ASREngineMergeAVToMp4EndEvent extends ASREngineEvent {

    private final int code;
    private final String outputPath;

    public ASREngineMergeAVToMp4EndEvent(int code, String outputPath) {
        this.mEventName = getClass().getSimpleName();
        this.code = code;
        this.outputPath = outputPath;
    }

    public int getCode() {
        return code;
    }

    public String getOutputPath() {
        return outputPath;
    }
}

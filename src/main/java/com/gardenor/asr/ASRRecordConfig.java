package com.gardenor.asr;

/**
 * One recording to score: the class it belongs to, the core type (1 word, 3 sentence ...), the
 * reference text, where the audio is saved and after how many seconds recording stops by itself.
 */
public class ASRRecordConfig {

    private final String classId;
    private int coreType;
    private String refText;
    private final String recordPath;
    private int stopTimeout;

    public ASRRecordConfig(String classId, int coreType, String refText, String recordPath) {
        this.classId = classId;
        this.coreType = coreType;
        this.refText = refText == null ? "" : refText;
        this.recordPath = recordPath;
    }

    public String getClassId() {
        return classId;
    }

    public int getCoreType() {
        return coreType;
    }

    public void setCoreType(int coreType) {
        this.coreType = coreType;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public int getStopTimeout() {
        return stopTimeout;
    }

    public void setStopTimeout(int stopTimeout) {
        this.stopTimeout = stopTimeout;
    }

    @Override
    public String toString() {
        return "ASRRecordConfig{classId=" + classId + ", coreType=" + coreType + ", refText=" + refText
                + ", recordPath=" + recordPath + ", stopTimeout=" + stopTimeout + "}";
    }
}

// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) TtsErrorCode, which no registry serves.
package com.tencent.cloud.libqcloudtts;

public enum TtsErrorCode {
    TTS_ERROR_CODE_UNINITIALIZED(-100, "controller not initialized"),
    TTS_ERROR_CODE_QUEUE_IS_FULL(-101, "task queue is full"),
    TTS_ERROR_CODE_CANCEL_FAILURE(-102, "cancel failed"),
    TTS_ERROR_CODE_OFFLINE_NOSUPPORT(-103, "offline synthesis not supported by this SDK");

    private final int code;
    private final String msg;

    TtsErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): its error codes.
package com.tencent.cloud.libqcloudtts;

public enum TtsErrorCode {
    TTS_ERROR_CODE_QUEUE_IS_FULL(-1, "synthesis queue is full"),
    TTS_ERROR_CODE_CANCEL_FAILURE(-2, "synthesis could not be cancelled in time");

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

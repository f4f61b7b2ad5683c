// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): offline licence answers.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public enum AuthErrorCode {
    OFFLINE_AUTH_SUCCESS(0, "offline licence valid"),
    OFFLINE_AUTH_FAILED(-1, "offline licence refused");

    private final int code;
    private final String message;

    AuthErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) offline AuthErrorCode, which no registry serves.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public enum AuthErrorCode {
    OFFLINE_AUTH_SUCCESS(0, "success"),
    OFFLINE_AUTH_NOT_SUPPORTED(-1, "offline engine not in this SDK");

    public final int code;
    public final String message;

    AuthErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

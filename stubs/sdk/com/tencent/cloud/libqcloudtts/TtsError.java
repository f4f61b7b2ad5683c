// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) TtsError, which no registry serves.
package com.tencent.cloud.libqcloudtts;

/**
 * An SDK error: its code and message, the exception behind it, and the service's own error when
 * the server answered one (the stand-in has no server, so it stays null).
 */
public class TtsError {

    public static class ServiceError {
        public String code;
        public String message;
    }

    public final int code;
    public final String message;
    public final Throwable throwable;
    public ServiceError serviceError;

    public TtsError(TtsErrorCode errorCode) {
        this(errorCode, null);
    }

    public TtsError(TtsErrorCode errorCode, Throwable throwable) {
        this.code = errorCode.getCode();
        this.message = errorCode.getMsg();
        this.throwable = throwable;
    }
}

// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): a synthesis error (code, message, the service's answer if any, the cause).
package com.tencent.cloud.libqcloudtts;

public class TtsError {
    private final int code;
    private final String message;
    private final Throwable throwable;
    private ServiceError serviceError;

    public TtsError(TtsErrorCode errorCode) {
        this(errorCode, null);
    }

    public TtsError(TtsErrorCode errorCode, Throwable throwable) {
        this.code = errorCode.getCode();
        this.message = errorCode.getMsg();
        this.throwable = throwable;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ServiceError getServiceError() {
        return serviceError;
    }

    public void setServiceError(ServiceError serviceError) {
        this.serviceError = serviceError;
    }

    /** The error the TTS service answered with. */
    public static class ServiceError {
        private final String code;
        private final String message;

        public ServiceError(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}

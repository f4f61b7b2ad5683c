/*
 * Turns any error from the request chain into a BaseThrowable that carries an int code.
 * handleException passes an existing BaseThrowable through unchanged. It wraps a Retrofit
 * HttpException as HttpThrowable with its HTTP status, and wraps everything else as
 * NoNetConnectThrowable with code 1000.
 */
package com.gardenor.raccoon.common.network.exception;

import retrofit2.HttpException;

/**
 * Error types of the request chain (ResponseTransformer, RetryTransformer, RaccoonCallback):
 * an HTTP status error, a server answer with a non-success code, or no answer at all.
 */
public class ApiException {

    /**
     * Root of the three error types; the code is fixed in the constructor and read back by
     * getCode.
     */
    public static class BaseThrowable extends Exception {
        private final int code;

        public BaseThrowable(int code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class HttpThrowable extends BaseThrowable {
        public HttpThrowable(int code, String message, Throwable cause) {
            super(code, message, cause);
        }
    }

    public static class ResponseThrowable extends BaseThrowable {
        public ResponseThrowable(int code, String message) {
            // The cause is always null, so only the code and the message describe this error.
            super(code, message, null);
        }
    }

    public static class NoNetConnectThrowable extends BaseThrowable {
        public NoNetConnectThrowable(int code, String message, Throwable cause) {
            super(code, message, cause);
        }
    }

    public static Throwable handleException(Throwable e) {
        if (e instanceof BaseThrowable) {
            return e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Example: a 404 HttpException becomes an HttpThrowable with code 404 and keeps the
            // original as its cause.
            return new HttpThrowable(httpException.code(), httpException.message(), e);
        }
        return new NoNetConnectThrowable(1000, e.getMessage(), e);
    }
}

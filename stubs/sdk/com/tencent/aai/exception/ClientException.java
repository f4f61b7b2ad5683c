// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): a client-side recognition failure.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public final int code;
    public final String message;

    public ClientException(ClientExceptionType type) {
        super(type.getMessage());
        this.code = type.getCode();
        this.message = type.getMessage();
    }
}

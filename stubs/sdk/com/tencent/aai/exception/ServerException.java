// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): a failure answered by the recognition service.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}

// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): an error on the client's side.
package com.tencent.cloud.soe.entity;

public class ClientException extends Exception {
    public final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }
}

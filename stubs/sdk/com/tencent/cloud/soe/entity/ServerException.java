// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): an error the service answered.
package com.tencent.cloud.soe.entity;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}

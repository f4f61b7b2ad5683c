// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the account a request is made for.
package com.tencent.aai.task.config;

public class UserInfo {
    public final int appId;
    public final int projectId;
    public final String secretId;
    public final String secretKey;
    public final String token;

    public UserInfo(int appId, int projectId, String secretId, String secretKey, String token) {
        this.appId = appId;
        this.projectId = projectId;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }
}

/*
 * Holds the fastjson-mapped reply of the VoIP token request: status, token, server code and the
 * VoIP user id.
 */
package com.gardenor.voip.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class VOIPTokenBean {
    @JSONField(name = "status")
    public int status;
    /*请求后得到的token */
    @JSONField(name = "token")
    public String token;
    /*服务端信息码 */
    @JSONField(name = "server_code")
    public int serverCode;
    /*融云登录后的用户唯一id */
    @JSONField(name = "voip_user_id")
    public String voip_user_id;

}

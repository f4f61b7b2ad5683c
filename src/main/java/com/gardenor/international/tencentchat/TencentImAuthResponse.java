/*
 * Holds a Tencent IM auth reply parsed by fastjson: an allowed flag, a user id and a signature.
 */
package com.gardenor.international.tencentchat;

import com.alibaba.fastjson.annotation.JSONField;

public class TencentImAuthResponse {

    @JSONField(name = "allowed")
    public Boolean allowed;

    @JSONField(name = "user_id")
    public String user_id;

    @JSONField(name = "user_sig")
    public String user_sig;
}

/*
 * Filled by fastjson from the VoIP user info reply; every field, status and user type included, is
 * a string keyed by its JSON name.
 */
package com.gardenor.voip.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class VOIPUserInfoBean {

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "user_type")
    public String userType;

    //融云id
    @JSONField(name = "voip_user_id")
    public String voip_user_id;

    //talk51 id
    @JSONField(name = "user_id")
    public String userId;
    //融云中获取用户昵称
    @JSONField(name = "nick_name")
    public String nickName;
    //融云中获取用户头像
    @JSONField(name = "avatar")
    public String avatar;

}

package com.gardenor.chatgpt.data.aigc;

/**
 * Token lifetime is given in seconds, so one day is 86400.
 */
public class AIGCLoginBean {
    //appbuilder的 api key
    public String accessToken;
    //有效期 单位s 一般传1天
    public int expiresIn;
}

/*
 * Holds the RTC credentials, the session token and the ids for a created session, along with its
 * creation status.
 */
package com.gardenor.chatgpt.data.aigc;

public class AIGCCreateBean {
    public String rtcAppId;
    public String rtcChannelId;
    public String rtcToken;
    public String sessionToken;
    public String sessionId;
    public String appId;
    public String channelId;
    public String rtcUid;
    //0:创建中，1：已创建
    public int status;
}

/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a user in a room.
 */
package cn.rongcloud.rtc.api;

public abstract class RCRTCUser {

    public abstract String getUserId();
}

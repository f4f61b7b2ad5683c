/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the kind of room joined.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCRoomType {
    NORMAL, LIVE, CALL;
}

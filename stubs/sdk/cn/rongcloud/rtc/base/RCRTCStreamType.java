/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the size of a subscribed video stream.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCStreamType {
    NORMAL, TINY;
}

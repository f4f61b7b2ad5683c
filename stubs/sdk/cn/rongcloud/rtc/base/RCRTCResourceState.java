/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): whether a published stream is sending.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCResourceState {
    NORMAL, DISABLED;
}

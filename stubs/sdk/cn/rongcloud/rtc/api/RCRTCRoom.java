/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a joined room of the call kinds.
 */
package cn.rongcloud.rtc.api;

public abstract class RCRTCRoom extends RCRTCBaseRoom {
}

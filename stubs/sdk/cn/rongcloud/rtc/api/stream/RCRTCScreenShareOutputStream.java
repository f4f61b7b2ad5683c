/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the screen share stream.
 */
package cn.rongcloud.rtc.api.stream;

public interface RCRTCScreenShareOutputStream extends RCRTCVideoOutputStream {
}

/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a video stream played from a file.
 */
package cn.rongcloud.rtc.api.stream;

public interface RCRTCFileVideoOutputStream extends RCRTCVideoOutputStream {
}

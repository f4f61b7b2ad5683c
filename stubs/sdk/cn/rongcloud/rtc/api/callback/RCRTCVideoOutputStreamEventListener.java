/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): events of a video output stream.
 */
package cn.rongcloud.rtc.api.callback;

public interface RCRTCVideoOutputStreamEventListener {

    void onCapturingStateChanged(boolean capturing);
}

/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a custom source of video frames for an output stream.
 */
package cn.rongcloud.rtc.api.callback;

public interface IRCRTCVideoSource {

    void onInit(Object observer);

    void onStart();

    void onStop();

    void onDispose();
}

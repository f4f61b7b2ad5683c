/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a hook on captured video frames.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCVideoFrame;

public abstract class IRCRTCVideoOutputFrameListener {

    public abstract RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame videoFrame);
}

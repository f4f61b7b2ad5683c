package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.rtc.base.RCRTCVideoFrame;

/**
 * Sees each captured video frame; the frame it returns is sent in its place.
 */
public interface IRCCallPlusVideoFrameListener {

    RCRTCVideoFrame onCaptureFrame(RCRTCVideoFrame videoFrame);
}

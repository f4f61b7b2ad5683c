/*
 * Passes each captured video frame to a CallPlus video-frame listener and returns the frame it
 * gives back; with no listener the frame is returned unchanged.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;

/**
 * 将采集的视频帧转交给 CallPlus 视频帧监听处理。
 */
public class RTCVideoOutputFrameListenerImpl extends IRCRTCVideoOutputFrameListener {

    private final IRCCallPlusVideoFrameListener mListener;

    public RTCVideoOutputFrameListenerImpl(
            IRCCallPlusVideoFrameListener listener) {
        this.mListener = listener;
    }

    @Override
    public RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame videoFrame) {
        if (mListener == null) {
            return videoFrame;
        }
        return mListener.onCaptureFrame(videoFrame);
    }
}

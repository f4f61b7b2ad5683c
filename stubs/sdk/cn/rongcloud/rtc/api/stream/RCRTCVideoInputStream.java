/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a remote video stream and the view it plays in.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCStreamType;

public interface RCRTCVideoInputStream extends RCRTCInputStream {

    void setVideoView(RCRTCVideoView videoView);

    RCRTCVideoView getVideoView();

    void setStreamType(RCRTCStreamType streamType);

    RCRTCStreamType getStreamType();
}

/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a stream another user publishes, as this device sees it.
 */
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

public class RemoteStreamImpl extends StreamImpl implements RCRTCVideoInputStream {

    private volatile RCRTCVideoView videoView;
    private volatile RCRTCStreamType streamType = RCRTCStreamType.NORMAL;
    private volatile boolean subscribed;

    public RemoteStreamImpl(String userId, String tag, RCRTCMediaType mediaType, RCRTCType type) {
        super(userId, tag, mediaType, type);
    }

    @Override
    public void setVideoView(RCRTCVideoView videoView) {
        // The view is only kept; no frames are ever drawn into it, unlike the SDK, which renders
        // the subscribed video there.
        this.videoView = videoView;
    }

    @Override
    public RCRTCVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void setStreamType(RCRTCStreamType streamType) {
        this.streamType = streamType;
    }

    @Override
    public RCRTCStreamType getStreamType() {
        return streamType;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}

/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the state every stream carries. No media flows; a stream is
 * its owner, tag, kind, mute flag and track.
 */
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;

public class StreamImpl implements RCRTCStream {

    public static final String DEFAULT_TAG = "RongCloudRTC";

    protected volatile String userId;
    protected final String tag;
    protected final RCRTCMediaType mediaType;
    protected final RCRTCType type;
    protected volatile boolean mute;
    protected volatile MediaStreamTrack track;

    public StreamImpl(String userId, String tag, RCRTCMediaType mediaType, RCRTCType type) {
        this.userId = userId;
        this.tag = tag;
        this.mediaType = mediaType;
        this.type = type;
        this.track = new MediaStreamTrack(getStreamId());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getStreamId() {
        return userId + "_" + tag + "_" + mediaType.name().toLowerCase();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    @Override
    public RCRTCResourceState getResourceState() {
        return mute ? RCRTCResourceState.DISABLED : RCRTCResourceState.NORMAL;
    }

    @Override
    public RCRTCType getType() {
        return type;
    }

    @Override
    public String getUri() {
        return "rtc://" + getStreamId();
    }

    /**
     * The SSRC is derived from the stream id's hash rather than assigned by a media session; for
     * example, a hash of -1 gives 4294967295.
     */
    @Override
    public long getSsrc() {
        return getStreamId().hashCode() & 0xffffffffL;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public void mute(boolean mute) {
        this.mute = mute;
        if (track != null) {
            track.setEnabled(!mute);
        }
    }

    /**
     * Always false here, since no stream carries live media in this stub.
     */
    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public MediaStreamTrack getTrack() {
        return track;
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        this.track = track;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getStreamId() + (mute ? ", muted" : "") + "}";
    }
}

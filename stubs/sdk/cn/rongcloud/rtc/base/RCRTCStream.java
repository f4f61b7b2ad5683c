/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): what every stream tells about itself.
 */
package cn.rongcloud.rtc.base;

import cn.rongcloud.rtc.core.MediaStreamTrack;

public interface RCRTCStream {

    enum RCRTCType {
        DEFAULT, FILE, SCREEN_SHARE, CUSTOM
    }

    String getStreamId();

    String getUserId();

    String getTag();

    RCRTCMediaType getMediaType();

    RCRTCResourceState getResourceState();

    RCRTCType getType();

    String getUri();

    long getSsrc();

    boolean isMute();

    void mute(boolean mute);

    boolean isLive();

    MediaStreamTrack getTrack();

    void setTrack(MediaStreamTrack track);
}

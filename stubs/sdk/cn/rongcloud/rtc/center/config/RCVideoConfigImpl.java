/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the built video stream settings.
 */
package cn.rongcloud.rtc.center.config;

import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

public class RCVideoConfigImpl extends RCRTCVideoStreamConfig {

    private final int maxRate;
    private final int minRate;
    private final RCRTCParamsType.RCRTCVideoFps fps;
    private final RCRTCParamsType.RCRTCVideoResolution resolution;

    public RCVideoConfigImpl(int maxRate, int minRate, RCRTCParamsType.RCRTCVideoFps fps,
            RCRTCParamsType.RCRTCVideoResolution resolution) {
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.fps = fps;
        this.resolution = resolution;
    }

    @Override
    public int getMaxRate() {
        return maxRate;
    }

    @Override
    public int getMinRate() {
        return minRate;
    }

    @Override
    public RCRTCParamsType.RCRTCVideoFps getVideoFps() {
        return fps;
    }

    @Override
    public RCRTCParamsType.RCRTCVideoResolution getVideoResolution() {
        return resolution;
    }

    public String formatLogString() {
        return "RCVideoConfig{maxRate=" + maxRate + ", minRate=" + minRate + ", fps=" + fps + ", resolution=" + resolution + "}";
    }

    @Override
    public String toString() {
        return formatLogString();
    }
}

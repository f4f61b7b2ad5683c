/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a video stream's bitrate, frame rate and size.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCVideoConfigImpl;

public abstract class RCRTCVideoStreamConfig {

    public abstract int getMaxRate();

    public abstract int getMinRate();

    public abstract RCRTCParamsType.RCRTCVideoFps getVideoFps();

    public abstract RCRTCParamsType.RCRTCVideoResolution getVideoResolution();

    public static class Builder {
        private final RCRTCParamsType.RCRTCVideoResolution defaultResolution = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
        private int maxRate = defaultResolution.getMaxBitRate();
        private int minRate = defaultResolution.getMinBitRate();
        private RCRTCParamsType.RCRTCVideoFps fps = RCRTCParamsType.RCRTCVideoFps.Fps_15;
        private RCRTCParamsType.RCRTCVideoResolution resolution = defaultResolution;

        public static Builder create() {
            return new Builder();
        }

        public Builder setMaxRate(int maxRate) {
            this.maxRate = maxRate;
            return this;
        }

        public Builder setMinRate(int minRate) {
            this.minRate = minRate;
            return this;
        }

        /**
         * Null keeps the value set before.
         */
        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps fps) {
            if (fps != null) {
                this.fps = fps;
            }
            return this;
        }

        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            if (resolution != null) {
                this.resolution = resolution;
            }
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            return new RCVideoConfigImpl(maxRate, minRate, fps, resolution);
        }
    }
}

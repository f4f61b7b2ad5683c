/*
 * Holds one immutable video stream setting (maximum and minimum bitrate, frame rate and
 * resolution) and converts it into the RTC layer's stream config through toRTCVideoConfig. The
 * nested Builder starts from defaults taken from the RTC layer, lets callers override any field
 * with chained setters, and build() copies the current values into a new instance. equalsEx
 * compares two settings field by field, and formatLogString renders one for logging.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.RCCallPlusVideoFps;
import cn.rongcloud.callplus.api.RCCallPlusVideoResolution;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigDefaultValues;

/**
 * RCCallPlus 视频对象
 *
 */
public final class CallPlusCallVideoConfigImpl implements RCCallPlusVideoConfig {

    /**
     * Values are stored exactly as given; nothing here checks that minRate is at most maxRate or
     * that either is positive.
     */
    private final int maxRate;
    private final int minRate;
    private final RCCallPlusVideoFps videoFps;
    private final RCCallPlusVideoResolution videoResolution;

    /**
     * 构造函数
     *
     * @param maxRate   最大码率
     * @param minRate   最小码率
     * @param videoFps  视频帧频
     * @param videoResolution 视频分辨率
     */
    public CallPlusCallVideoConfigImpl(
            int maxRate,
            int minRate,
            RCCallPlusVideoFps videoFps,
            RCCallPlusVideoResolution videoResolution) {
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.videoFps = videoFps;
        this.videoResolution = videoResolution;
    }

    @Override
    public boolean equalsEx(RCCallPlusVideoConfig videoStreamConfig) {
        // A null argument yields false rather than throwing. Bitrates are compared as ints, but
        // fps and resolution are compared with ==, so they match only when both sides hold the
        // same object or are both null.
        return videoStreamConfig != null
                && getMinRate() == videoStreamConfig.getMinRate()
                && getMaxRate() == videoStreamConfig.getMaxRate()
                && getVideoFps() == videoStreamConfig.getVideoFps()
                && getVideoResolution() == videoStreamConfig.getVideoResolution();
    }

    /**
     * Produces text such as "{maxRate=A, minRate=B, videoFps=F, videoResolution=R}". A null fps or
     * resolution is printed as "null" by StringBuilder.append, so logging never throws here.
     */
    public String formatLogString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("maxRate=").append(maxRate);
        builder.append(", minRate=").append(minRate);
        builder.append(", videoFps=").append(videoFps);
        builder.append(", videoResolution=").append(videoResolution);
        builder.append("}");
        return builder.toString();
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
    public RCCallPlusVideoFps getVideoFps() {
        return videoFps;
    }

    @Override
    public RCCallPlusVideoResolution getVideoResolution() {
        return videoResolution;
    }

    /**
     * Bitrates pass through unchanged. A null fps or resolution is handed to the RTC builder as
     * null instead of being converted, which avoids calling a conversion method on null.
     */
    public RCRTCVideoStreamConfig toRTCVideoConfig() {
        return RCRTCVideoStreamConfig.Builder.create()
                .setMaxRate(maxRate)
                .setMinRate(minRate)
                .setVideoFps(videoFps == null ? null : videoFps.toRTCVideoFps())
                .setVideoResolution(videoResolution != null ? videoResolution.toRTCVideoResolution() : null)
                .build();
    }

    public static class Builder extends RCCallPlusVideoConfig.Builder {
        private int maxRate;
        private int minRate;
        private RCCallPlusVideoFps videoFps;
        private RCCallPlusVideoResolution videoResolution;

        /**
         * The default bitrates always come from the 480x640 preset, while the default resolution
         * is looked up separately from the configured default label. If those two defaults differ,
         * the rates still match 480x640 until setMaxRate or setMinRate is called.
         */
        public Builder() {
            RCRTCParamsType.RCRTCVideoResolution resolution = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
            maxRate = resolution.getMaxBitRate();
            minRate = resolution.getMinBitRate();
            // The default fps is parsed from the configured default's numeric fps, and the default
            // resolution is found by that default's label.
            videoFps = RCCallPlusVideoFps.parseVideoFps(RCConfigDefaultValues.VIDEO_FPS.getFps());
            videoResolution = RCCallPlusVideoResolution.getVideoResolution(RCConfigDefaultValues.VIDEO_RESOLUTION.getLabel());
        }

        @Override
        public RCCallPlusVideoConfig build() {
            // Each call creates a new instance from the builder's current values, so the builder
            // can be reused; changing it later doesn't alter configs already built.
            return new CallPlusCallVideoConfigImpl(maxRate, minRate, videoFps, videoResolution);
        }

        @Override
        public RCCallPlusVideoConfig.Builder setMaxRate(int maxRate) {
            this.maxRate = maxRate;
            return this;
        }

        @Override
        public RCCallPlusVideoConfig.Builder setMinRate(int minRate) {
            this.minRate = minRate;
            return this;
        }

        @Override
        public RCCallPlusVideoConfig.Builder setVideoFps(RCCallPlusVideoFps videoFps) {
            this.videoFps = videoFps;
            return this;
        }

        @Override
        public RCCallPlusVideoConfig.Builder setVideoResolution(RCCallPlusVideoResolution videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }
    }
}

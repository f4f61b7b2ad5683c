/*
 * Builds the audio settings for a call by translating call-plus enums and flags into the RTC
 * layer's types. Its Builder owns one config instance and writes straight into it: quality and
 * scenario go into two fields that stay null until set, and all other settings go into an RTC
 * audio stream builder that the config keeps. Readers then call getAudioQuality, getAudioScenario
 * and getAudioStreamConfigBuilder, the last of which builds a fresh RTC config from the current
 * settings.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAECMode;
import cn.rongcloud.callplus.api.RCCallPlusAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusAudioQuality;
import cn.rongcloud.callplus.api.RCCallPlusAudioScenario;
import cn.rongcloud.callplus.api.RCCallPlusNSLevel;
import cn.rongcloud.callplus.api.RCCallPlusNSMode;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCConfigDefaultValues;
import cn.rongcloud.rtc.center.stream.RCAudioStreamConfigImpl;

/**
 * 通话音频配置
 *
 * @see RCCallPlusAudioConfig.Builder
 */
public final class CallPlusCallAudioConfigImpl extends RCCallPlusAudioConfig {

    private RCRTCParamsType.AudioQuality mAudioQuality = null;
    private RCRTCParamsType.AudioScenario mAudioScenario = null;
    /**
     * Created with the config and mutated in place by its Builder; every read below builds from
     * it, so reads see whatever was set most recently.
     */
    private final RCRTCAudioStreamConfig.Builder mAudioStreamConfigBuilder = RCRTCAudioStreamConfig.Builder.create();

    /**
     * Casts the built stream config to RCAudioStreamConfigImpl to reach its formatLogString, so it
     * relies on the RTC builder producing that class.
     */
    public String formatLogString() {
        return mAudioStreamConfigBuilder == null ? "null" : ((RCAudioStreamConfigImpl) mAudioStreamConfigBuilder.build()).formatLogString();
    }

    public RCRTCParamsType.AudioQuality getAudioQuality() {
        return mAudioQuality;
    }

    public RCRTCParamsType.AudioScenario getAudioScenario() {
        return mAudioScenario;
    }

    /**
     * Returns a built RCRTCAudioStreamConfig, not the builder, and builds anew on each call.
     */
    public RCRTCAudioStreamConfig getAudioStreamConfigBuilder() {
        return mAudioStreamConfigBuilder.build();
    }

    public static class Builder extends RCCallPlusAudioConfig.Builder {
        /**
         * Created once per Builder and returned by build() itself rather than a copy: calling
         * build() twice gives the same object, and setters called after build() change a config
         * already handed out.
         */
        private final CallPlusCallAudioConfigImpl audioConfig = new CallPlusCallAudioConfigImpl();

        @Override
        public RCCallPlusAudioConfig.Builder enableAGCControl(boolean enable) {
            audioConfig.mAudioStreamConfigBuilder.enableAGCControl(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableAGCLimiter(boolean enable) {
            audioConfig.mAudioStreamConfigBuilder.enableAGCLimiter(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableEchoFilter(boolean enable) {
            audioConfig.mAudioStreamConfigBuilder.enableEchoFilter(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enableHighPassFilter(boolean enable) {
            audioConfig.mAudioStreamConfigBuilder.enableHighPassFilter(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder enablePreAmplifier(boolean enable) {
            audioConfig.mAudioStreamConfigBuilder.enablePreAmplifier(enable);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setAGCCompression(int compression) {
            audioConfig.mAudioStreamConfigBuilder.setAGCCompression(compression);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setAGCTargetdbov(int targetdbov) {
            audioConfig.mAudioStreamConfigBuilder.setAGCTargetdbov(targetdbov);
            return this;
        }

        /**
         * A null quality or scenario leaves that field as it was, which is null if never set.
         * Quality is matched through its bitrate and scenario through its value, so the mapping
         * depends on those values matching the RTC enums.
         */
        @Override
        public RCCallPlusAudioConfig.Builder setAudioQuality(RCCallPlusAudioQuality quality, RCCallPlusAudioScenario scenario) {
            if (quality != null) {
                audioConfig.mAudioQuality = RCRTCParamsType.AudioQuality.getAudioQuality(quality.getBitrate());
            }

            if (scenario != null) {
                audioConfig.mAudioScenario = RCRTCParamsType.AudioScenario.valueOf(scenario.getValue());
            }
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setEchoCancel(RCCallPlusAECMode echoCancel) {
            // Unlike setAudioQuality, null does not keep the old mode: it selects AEC_MODE2, and
            // the chosen value is parsed back into the RTC enum.
            RCRTCParamsType.AECMode aecMode = RCRTCParamsType.AECMode.parseValue(echoCancel == null ? RCRTCParamsType.AECMode.AEC_MODE2.getValue() : echoCancel.getValue());

            audioConfig.mAudioStreamConfigBuilder.setEchoCancel(aecMode);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setNoiseSuppression(RCCallPlusNSMode nsMode) {
            // Null falls back to the RTC default from RCConfigDefaultValues; the level setter
            // below does the same with its own default.
            RCRTCParamsType.NSMode mode = RCRTCParamsType.NSMode.parseValue(nsMode == null ? RCConfigDefaultValues.AUDIO_NOISE_SUPPRESSION.getValue() : nsMode.getValue());

            audioConfig.mAudioStreamConfigBuilder.setNoiseSuppression(mode);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setNoiseSuppressionLevel(RCCallPlusNSLevel nsLevel) {
            RCRTCParamsType.NSLevel nsLevel1 = RCRTCParamsType.NSLevel.parseValue(nsLevel == null ? RCConfigDefaultValues.AUDIO_NOISE_SUPPRESSION_LEVEL.getValue() : nsLevel.getValue());


            audioConfig.mAudioStreamConfigBuilder.setNoiseSuppressionLevel(nsLevel1);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig.Builder setPreAmplifierLevel(float preAmplifierLevel) {
            // This and the other numeric setters pass their values on as given; no range is
            // checked here.
            audioConfig.mAudioStreamConfigBuilder.setPreAmplifierLevel(preAmplifierLevel);
            return this;
        }

        @Override
        public RCCallPlusAudioConfig build() {
            return audioConfig;
        }
    }
}

/*
 * Adapts the call-plus configuration interface onto an RTC configuration builder. The nested
 * Builder creates one config object up front and forwards almost every setter straight to that
 * config's RTC builder. Settings collect in the RTC builder until getRTCConfigBuilder builds an
 * RTC config from them. The tiny-stream flag is the one setting kept on this object instead of the
 * RTC builder, and it is read back through isEnableTinyStream. Automatic reconnect starts disabled
 * and stays so unless enableAutoReconnect(true) is called.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.socks.RCRTCProxy;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCRTCConfigImpl;

import java.util.Map;

public class CallPlusCallConfigImpl implements RCCallPlusConfig {

    /**
     * Owned by this config and changed only through the nested Builder; each getter or toString
     * call builds a fresh RTC config from its current state.
     */
    private final RCRTCConfig.Builder mRTCConfigBuilder;
    /**
     * Defaults to true and is not forwarded to the RTC builder, so anything needing it must read
     * isEnableTinyStream separately.
     */
    private boolean mEnableTinyStream = true;

    public CallPlusCallConfigImpl() {
        mRTCConfigBuilder = RCRTCConfig.Builder.create();
        // Turns reconnect off before any builder call, so the RTC default is overridden unless the
        // caller later passes true.
        mRTCConfigBuilder.enableAutoReconnect(false);
    }

    /**
     * Despite the name, returns a built RTC config, not the builder; it builds anew on each call,
     * so settings changed afterwards appear in the next call's result.
     */
    public RCRTCConfig getRTCConfigBuilder() {
        return mRTCConfigBuilder.build();
    }

    public boolean isEnableTinyStream() {
        return mEnableTinyStream;
    }

    @Override
    public String toString() {
        // Builds twice, once for the null check and once for formatting; formatting relies on the
        // built config being an RCRTCConfigImpl.
        if (mRTCConfigBuilder != null && mRTCConfigBuilder.build() != null) {
            return ((RCRTCConfigImpl) mRTCConfigBuilder.build()).formatLogString();
        }
        // Reached when there is no builder or the build yields null.
        return "";
    }

    public static class Builder extends RCCallPlusConfig.Builder {
        /**
         * Created once per Builder; every setter below writes into it.
         */
        private final CallPlusCallConfigImpl mConfig;

        public Builder() {
            mConfig = new CallPlusCallConfigImpl();
        }

        @Override
        public RCCallPlusConfig build() {
            // Returns the same instance on every call, so setters called after build still change
            // a config already handed out.
            return mConfig;
        }

        /**
         * The only way to turn reconnect back on after the config constructor disabled it.
         */
        public RCCallPlusConfig.Builder enableAutoReconnect(boolean enable) {
            mConfig.mRTCConfigBuilder.enableAutoReconnect(enable);
            return this;
        }

        public RCCallPlusConfig.Builder enableCamera2(boolean enable) {
            mConfig.mRTCConfigBuilder.enableCamera2(enable);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableEncoderTexture(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableEncoderTexture(enabled);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableHardwareDecoder(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableHardwareDecoder(enabled);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableHardwareEncoder(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableHardwareEncoder(enabled);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableHardwareEncoderHighProfile(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableHardwareEncoderHighProfile(enabled);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableLowLatencyRecording(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableLowLatencyRecording(enabled);
            return this;
        }

        public RCCallPlusConfig.Builder enableMicrophone(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableMicrophone(enabled);
            return this;
        }

        public RCCallPlusConfig.Builder enableSRTP(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableSRTP(enabled);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableStereo(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableStereo(enabled);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableTinyStream(boolean enable) {
            // Stored on the config itself rather than on the RTC builder, unlike the other
            // setters.
            mConfig.mEnableTinyStream = enable;
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder enableVersionMismatch(boolean enabled) {
            mConfig.mRTCConfigBuilder.enableVersionMismatch(enabled);
            return this;
        }

        public RCCallPlusConfig.Builder enableVideoStreamAdaptExactOutput(boolean enable) {
            mConfig.mRTCConfigBuilder.enableVideoStreamAdaptExactOutput(enable);
            return this;
        }

        public RCCallPlusConfig.Builder setAudioBitrate(int audioBitrate) {
            mConfig.mRTCConfigBuilder.setAudioBitrate(audioBitrate);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setAudioCodecType(RCRTCParamsType.AudioCodecType audioCodecType) {
            mConfig.mRTCConfigBuilder.setAudioCodecType(audioCodecType);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setAudioSampleRate(int audioSampleRate) {
            mConfig.mRTCConfigBuilder.setAudioSampleRate(audioSampleRate);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setAudioSource(int audioSource) {
            mConfig.mRTCConfigBuilder.setAudioSource(audioSource);
            return this;
        }

        public RCCallPlusConfig.Builder setCustomizedCameraParameter(Map<String, String> parameter) {
            mConfig.mRTCConfigBuilder.setCustomizedCameraParameter(parameter);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setHardwareDecoderColor(int hardwareDecoderColor) {
            mConfig.mRTCConfigBuilder.setHardwareDecoderColor(hardwareDecoderColor);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode hardwareEncoderBitrateMode) {
            // A null mode is ignored, leaving whatever bitrate mode the RTC builder already holds.
            if (hardwareEncoderBitrateMode == null) {
                return this;
            }
            // Resolves the constant again from its value before passing it to the RTC builder.
            RCRTCParamsType.VideoBitrateMode mode = RCRTCParamsType.VideoBitrateMode.valueOf(hardwareEncoderBitrateMode.getValue());
            mConfig.mRTCConfigBuilder.setHardwareEncoderBitrateMode(mode);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setHardwareEncoderColor(int hardwareEncoderColor) {
            mConfig.mRTCConfigBuilder.setHardwareEncoderColor(hardwareEncoderColor);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setHardwareEncoderFrameRate(int hardwareEncoderFrameRate) {
            mConfig.mRTCConfigBuilder.setHardwareEncoderFrameRate(hardwareEncoderFrameRate);
            return this;
        }

        @Override
        public RCCallPlusConfig.Builder setProxy(RCRTCProxy proxy) {
            mConfig.mRTCConfigBuilder.setProxy(proxy);
            return this;
        }

        public RCCallPlusConfig.Builder setStatusReportInterval(int interval) {
            mConfig.mRTCConfigBuilder.setStatusReportInterval(interval);
            return this;
        }
    }
}

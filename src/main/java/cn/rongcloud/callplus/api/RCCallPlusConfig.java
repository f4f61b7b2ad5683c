package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusCallConfigImpl;
import cn.rongcloud.rtc.api.socks.RCRTCProxy;
import cn.rongcloud.rtc.base.RCRTCParamsType;

/**
 * RTC initialization settings, passed to RCCallPlusClient.init. Instances come from
 * Builder.create().build().
 */
public interface RCCallPlusConfig {
    /**
     * Every setter returns the builder, so options can be chained. build() ends the chain and
     * returns the config.
     */
    abstract class Builder {

        /**
         * Each call returns a new CallPlusCallConfigImpl.Builder, so configs built separately
         * never share builder state.
         */
        public static Builder create() {
            return new CallPlusCallConfigImpl.Builder();
        }

        /**
         * Create configuration information
         *
         * @return SDK configuration information
         * @see RCCallPlusConfig
         */
        public abstract RCCallPlusConfig build();

        /**
         * Sets up support for encoding the TINY video stream.
         *
         * @param enable Whether the tiny stream is enabled
         * @return Build the builder for this config
         */
        public abstract Builder enableTinyStream(boolean enable);

        /**
         * Whether connecting with mismatched versions is allowed
         *
         * @param enable Whether version mismatch is allowed
         * @return Build the builder for this config
         */
        public abstract Builder enableVersionMismatch(boolean enable);

        /**
         * Set the audio codec.
         *
         * @param type Audio codec type {@link RCRTCParamsType.AudioCodecType}
         * @return Build the builder for this config
         */
        public abstract Builder setAudioCodecType(RCRTCParamsType.AudioCodecType type);


        /**
         * Set the audio sampling rate.
         *
         * @param sampleRate Audio Sampling rate.
         * @return Build the builder for this config
         */
        public abstract Builder setAudioSampleRate(int sampleRate);


        /**
         * Set audio source.
         *
         * @param source The type of audio source.
         * @return Build the builder for this config
         */
        public abstract Builder setAudioSource(int source);

        /**
         * Use a hardware decoder to decode the data.
         *
         * @return Build the builder for this config
         */
        public abstract Builder enableHardwareDecoder(boolean enable);

        /**
         * Set the color space of the hardware decoder.
         *
         * @param color The color space of hardware decoding.
         * @return Build the builder for this config
         */
        public abstract Builder setHardwareDecoderColor(int color);

        /**
         * Enable a hardware encoder when the data is encoded at send time.
         *
         * @return Build the builder for this config
         */
        public abstract Builder enableHardwareEncoder(boolean enable);

        /**
         * Set the color space of the hardware encoder.
         *
         * @param color The color space of hardware encoding.
         * @return Build the builder for this config
         */
        public abstract Builder setHardwareEncoderColor(int color);

        /**
         * Set the video bitrate mode.
         *
         * @return Build the builder for this config
         */
        public abstract Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode bitrateMode);


        /**
         * Set the max FPS of encoder.
         *
         * @param frameRate 每秒编码的最大帧数
         */
        public abstract Builder setHardwareEncoderFrameRate(int frameRate);

        /**
         * Enable High Profile
         *
         * @param enable The high profile encoding is enabled in H264 video.
         * @return Build the builder for this config
         */
        public abstract Builder enableHardwareEncoderHighProfile(boolean enable);


        /**
         * Enable Encoder Texture
         * Determines whether to use the OpenGL texture input mode for the encoder
         *
         * @return Build the builder for this config
         */
        public abstract Builder enableEncoderTexture(boolean enable);

        /**
         * Enable Low latency Recording
         *
         * @return Build the builder for this config
         */
        public abstract Builder enableLowLatencyRecording(boolean enable);

        /**
         * Set up a proxy
         *
         * @param proxy Proxy configuration
         * @return Build the builder for this config
         */
        public abstract Builder setProxy(RCRTCProxy proxy);

        /**
         * Enable Stereo
         *
         * @return Build the builder for this config
         */
        public abstract Builder enableStereo(boolean enable);

    }

    /**
     * Redeclared as part of the contract. Object's version still applies unless the implementation
     * overrides it.
     */
    @Override
    String toString();
}

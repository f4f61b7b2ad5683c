/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the engine's start-up settings.
 * The builder records each setting by name; the engine reads back auto-reconnect and the status
 * report interval.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.socks.RCRTCProxy;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCRTCConfigImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RCRTCConfig {

    public abstract boolean isAutoReconnect();

    public abstract int getStatusReportInterval();

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        public static Builder create() {
            return new Builder();
        }

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder enableAutoReconnect(boolean enable) { return put("autoReconnect", enable); }

        public Builder enableCamera2(boolean enable) { return put("camera2", enable); }

        public Builder enableEncoderTexture(boolean enable) { return put("encoderTexture", enable); }

        public Builder enableHardwareDecoder(boolean enable) { return put("hardwareDecoder", enable); }

        public Builder enableHardwareEncoder(boolean enable) { return put("hardwareEncoder", enable); }

        public Builder enableHardwareEncoderHighProfile(boolean enable) { return put("hardwareEncoderHighProfile", enable); }

        public Builder enableLowLatencyRecording(boolean enable) { return put("lowLatencyRecording", enable); }

        public Builder enableMicrophone(boolean enable) { return put("microphone", enable); }

        public Builder enableSRTP(boolean enable) { return put("srtp", enable); }

        public Builder enableStereo(boolean enable) { return put("stereo", enable); }

        public Builder enableVersionMismatch(boolean enable) { return put("versionMismatch", enable); }

        public Builder enableVideoStreamAdaptExactOutput(boolean enable) { return put("videoStreamAdaptExactOutput", enable); }

        public Builder setAudioBitrate(int bitrate) { return put("audioBitrate", bitrate); }

        public Builder setAudioCodecType(RCRTCParamsType.AudioCodecType type) { return put("audioCodecType", type); }

        public Builder setAudioSampleRate(int sampleRate) { return put("audioSampleRate", sampleRate); }

        public Builder setAudioSource(int audioSource) { return put("audioSource", audioSource); }

        public Builder setCustomizedCameraParameter(Map<String, String> parameter) { return put("cameraParameter", parameter); }

        public Builder setHardwareDecoderColor(int color) { return put("hardwareDecoderColor", color); }

        public Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode mode) { return put("hardwareEncoderBitrateMode", mode); }

        public Builder setHardwareEncoderColor(int color) { return put("hardwareEncoderColor", color); }

        public Builder setHardwareEncoderFrameRate(int frameRate) { return put("hardwareEncoderFrameRate", frameRate); }

        public Builder setProxy(RCRTCProxy proxy) { return put("proxy", proxy); }

        public Builder setStatusReportInterval(int interval) { return put("statusReportInterval", interval); }

        public RCRTCConfig build() {
            return new RCRTCConfigImpl(settings);
        }
    }
}

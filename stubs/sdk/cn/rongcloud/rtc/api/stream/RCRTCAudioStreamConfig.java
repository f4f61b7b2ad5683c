/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the microphone stream's settings.
 * The builder records each setting; the built config is read back by the engine's mic stream.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.stream.RCAudioStreamConfigImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RCRTCAudioStreamConfig {

    protected final Map<String, Object> settings = new LinkedHashMap<>();

    public Object getSetting(String name) {
        return settings.get(name);
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        public static Builder create() {
            return new Builder();
        }

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder enableAGCControl(boolean enable) { return put("agcControl", enable); }

        public Builder enableAGCLimiter(boolean enable) { return put("agcLimiter", enable); }

        public Builder enableEchoFilter(boolean enable) { return put("echoFilter", enable); }

        public Builder enableHighPassFilter(boolean enable) { return put("highPassFilter", enable); }

        public Builder enablePreAmplifier(boolean enable) { return put("preAmplifier", enable); }

        public Builder setAGCCompression(int compression) { return put("agcCompression", compression); }

        public Builder setAGCTargetdbov(int targetdbov) { return put("agcTargetdbov", targetdbov); }

        public Builder setEchoCancel(RCRTCParamsType.AECMode mode) { return put("echoCancel", mode); }

        public Builder setNoiseSuppression(RCRTCParamsType.NSMode mode) { return put("noiseSuppression", mode); }

        public Builder setNoiseSuppressionLevel(RCRTCParamsType.NSLevel level) { return put("noiseSuppressionLevel", level); }

        public Builder setPreAmplifierLevel(float level) { return put("preAmplifierLevel", level); }

        public RCRTCAudioStreamConfig build() {
            return new RCAudioStreamConfigImpl(settings);
        }
    }
}

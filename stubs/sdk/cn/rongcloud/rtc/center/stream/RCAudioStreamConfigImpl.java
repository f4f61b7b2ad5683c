/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the built microphone settings.
 */
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;

import java.util.Map;

public class RCAudioStreamConfigImpl extends RCRTCAudioStreamConfig {

    public RCAudioStreamConfigImpl(Map<String, Object> values) {
        settings.putAll(values);
    }

    public String formatLogString() {
        return "RCAudioStreamConfig" + settings;
    }

    @Override
    public String toString() {
        return formatLogString();
    }
}

/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the built engine settings.
 */
package cn.rongcloud.rtc.center.config;

import cn.rongcloud.rtc.api.RCRTCConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class RCRTCConfigImpl extends RCRTCConfig {

    private final Map<String, Object> settings;

    public RCRTCConfigImpl(Map<String, Object> settings) {
        this.settings = new LinkedHashMap<>(settings);
    }

    @Override
    public boolean isAutoReconnect() {
        Object value = settings.get("autoReconnect");
        return value == null || (Boolean) value;
    }

    /**
     * In milliseconds; 1000 when not set.
     */
    @Override
    public int getStatusReportInterval() {
        Object value = settings.get("statusReportInterval");
        return value == null ? 1000 : (Integer) value;
    }

    public String formatLogString() {
        return "RCRTCConfig" + settings;
    }

    @Override
    public String toString() {
        return formatLogString();
    }
}

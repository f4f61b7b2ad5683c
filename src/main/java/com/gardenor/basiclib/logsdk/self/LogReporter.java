package com.gardenor.basiclib.logsdk.self;

import android.content.Context;

import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import remotelog.RemoteLogSink;

/**
 * The app's own log reports: each report is one JSON line in the collected log that the log
 * upload sends.
 */
public class LogReporter {

    private static final String TAG = "LogReporter";

    /**
     * Builds a parameter map; the map stays changeable after build().
     */
    public static class MapBuilder {
        private final Map<String, String> map = new HashMap<>();

        public MapBuilder put(String key, String value) {
            map.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return map;
        }
    }

    public static void report(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        RemoteLogSink.info(TAG, new JSONObject(params).toString());
    }

    /**
     * Reports the device information.
     */
    public static void report(Context context) {
        if (context == null) {
            return;
        }
        report(AppLogParams.buildDeviceInfoParams());
    }

    public static void buildAction(Map<String, String> params) {
        report(params);
    }

    public static void reportMap(Map<String, String> params) {
        report(params);
    }

    /**
     * Keeps the parameters in the local log only.
     */
    public static void saveMap(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        RemoteLogSink.fileOnly(TAG, new JSONObject(params).toString());
    }
}

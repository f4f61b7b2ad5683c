/*
 * Builds a debounce setting from one JSON object, keeping the defaults when the object is null or
 * empty.
 */
package com.gardenor.basiclib.strategy;

import org.json.JSONObject;

/**
 * 防抖策略配置
 */
public class KeyFilterConfig {
    /**
     * 是否开启防抖
     */
    public boolean enabled = false;

    /**
     * 防抖时长
     */
    public int timeIntervalMs;

    /**
     * 提示内容
     */
    public String message = "";

    public static KeyFilterConfig fromJson(JSONObject confObj) {
        KeyFilterConfig config = new KeyFilterConfig();
        // Null or empty input returns disabled, interval 0 and an empty message; the 2000 ms
        // fallback applies only to a non-empty object.
        if (confObj == null || confObj.length() == 0) {
            return config;
        }
        //    0: 关闭(默认) 1: 开启防抖
        int enable = confObj.optInt("enable");
        if (enable == 1) {
            config.enabled = true;
        }

        //  防抖间隔 默认2000
        config.timeIntervalMs = confObj.optInt("timeInterval", 2000);

        // 提示信息
        config.message = confObj.optString("msg");

        return config;
    }
}

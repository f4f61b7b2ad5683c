/*
 * Builds weak-network prompt limits from a JSON object, with defaults of 2 prompts, 300 s and 10
 * s.
 */
package com.gardenor.basiclib.strategy;

import org.json.JSONObject;

/**
 * 弱网弹窗提示配置
 *
 */
public class WeakNetPromptConfig {
    /**
     * 弹窗最大次数，默认2次
     */
    public int maxTimes = 2;

    /**
     * 弹窗提示时间间隔 秒/s
     */
    public int promptTimeInterval = 300;


    /**
     * 消息提示间隔时间 秒/s
     */
    public int messageTimeInterval = 10;


    public static WeakNetPromptConfig fromJson(JSONObject confObj) {
        WeakNetPromptConfig config = new WeakNetPromptConfig();
        if (confObj == null || confObj.length() == 0) {
            return config;
        }

        // Once the object has any key, each missing field reads as 0 rather than its default,
        // since optInt is called without one.
        config.maxTimes = confObj.optInt("maxTimes");
        config.promptTimeInterval = confObj.optInt("promptTimeInterval");
        config.messageTimeInterval = confObj.optInt("messageTimeInterval");

        return config;
    }
}

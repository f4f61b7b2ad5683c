/*
 * Builds the voice score setting from a JSON object: enabled, with SDK type 1, unless the object
 * says otherwise.
 */
package com.gardenor.basiclib.strategy;

import org.json.JSONObject;

public class VoiceScoreConfig {
    /**
     * 0: 关闭 1: 开启 默认开
     */
    public int voiceScoreEnable = 1;

    /**
     * SDK类型 默认1
     */
    public int sdkType = 1;

    public static VoiceScoreConfig fromJson(JSONObject confObj) {
        VoiceScoreConfig config = new VoiceScoreConfig();
        // Null or empty input and absent keys all yield the same defaults.
        if (confObj == null || confObj.length() == 0) {
            return config;
        }

        config.voiceScoreEnable = confObj.optInt("voiceScoreEnable", 1);
        config.sdkType = confObj.optInt("sdkType", 1);
        return config;
    }
}

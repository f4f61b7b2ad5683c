package com.gardenor.basiclib.bean.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The SenseTime digital-human service settings of the AI room (stored under KEY_SHANGTANG_CONFIG):
 * its REST and socket hosts, app id and key, and the avatar's json.
 */
public class ShangTangConfig {
    @JSONField(name = "http_host")
    public String httpHost;

    @JSONField(name = "wss_host")
    public String wssHost;

    @JSONField(name = "app_id")
    public String appId;

    @JSONField(name = "app_key")
    public String appKey;

    @JSONField(name = "aigc_json")
    public String aigcJson;
}

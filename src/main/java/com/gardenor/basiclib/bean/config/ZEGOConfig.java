package com.gardenor.basiclib.bean.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 配置接口+AI 双师课的配置数据
 */
public class ZEGOConfig {

    /**
     * App Id for Zego Engine
     */
    @JSONField(name = "app_id")
    public String appId;

    /**
     * App Sign for Zego Engine
     */
    @JSONField(name = "app_sign")
    public String zegoAppSign;

    /**
     * Server Secret for Engine
     */
    @JSONField(name = "server_secret")
    public String serverSecret;

    /**
     * Web Socket host for Zego Engine
     */
    @JSONField(name = "wss_host")
    public String wssHost;

    /**
     * Http Web host for Zego Engine
     */
    @JSONField(name = "http_host")
    public String httpHost;

    /**
     * 老师聊天的 AIGC 模型
     */
    @JSONField(name = "aigc_json")
    public String aigcJson;

}

package com.gardenor.basiclib.bean.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 配置接口+AI 双师课的配置数据
 */
public class AITeacherConfig {
    /**
     * Web Socket host
     */
    @JSONField(name = "wss_host")
    public String wssHost;

}

package com.gardenor.basiclib.bean.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上传日志配置的Bean
 */
public class AppConfigBean {
    /**
     * 是否需要上传log
     * 1：上传
     */
    @JSONField(name = "upload_logcat")
    public int uploadLogcat;

    /**
     * 是否上传网络log
     * 1：上传
     */
    @JSONField(name = "upload_network_log")
    public int uploadNetworkLog;

    /**
     * 是否上传翻译日志
     * 1: 上传
     */
    @JSONField(name = "upload_translate_key")
    public int uploadTranslateKey;
}

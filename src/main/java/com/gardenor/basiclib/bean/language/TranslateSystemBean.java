/*
 * Translation table response: fastjson maps project_name to projectName and the content object to
 * mapContent, a key-to-text map.
 */
package com.gardenor.basiclib.bean.language;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class TranslateSystemBean {
    /**
     * 项目名缩写
     */
    @JSONField(name = "project_name")
    public String projectName;

    /**
     * 映射表
     */
    @JSONField(name = "content")
    public Map<String, String> mapContent;
}

/*
 * One translation project from the server: its name, its content text and its last-modified value.
 */
package com.gardenor.basiclib.util.language;

import com.alibaba.fastjson.annotation.JSONField;

public class TranslationProject {

    @JSONField(name = "project_name")
    public String projectName;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "last_modify")
    public String lastModify;
}

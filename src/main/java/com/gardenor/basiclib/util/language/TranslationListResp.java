/*
 * Server reply holding translation projects under "data", plus a code and a message.
 */
package com.gardenor.basiclib.util.language;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TranslationListResp {

    @JSONField(name = "data")
    public List<TranslationProject> projects;
    public int code;
    public String message;
}

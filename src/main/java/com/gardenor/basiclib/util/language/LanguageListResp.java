/*
 * Holds the language list that fastjson decodes from a response's "list" field.
 */
package com.gardenor.basiclib.util.language;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.LanguageBean;

import java.util.ArrayList;

public class LanguageListResp {

    @JSONField(name = "list")
    public ArrayList<LanguageBean> languages;
}

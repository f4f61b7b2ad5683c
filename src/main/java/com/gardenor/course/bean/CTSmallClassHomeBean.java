/*
 * Copies the title, description, button name, schedule type and jump link of a small-class home
 * entry from a JSON object.
 */
package com.gardenor.course.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class CTSmallClassHomeBean implements ResParser {
    public String title;// 标题
    public String desc;// 描述
    public String btnName;// 按钮名称
    public int scheduleType;
    public String jumpUrl;// 跳转链接


    @Override
    public void parseRes(JSONObject res) throws JSONException {
        // A null response leaves every field at its default. Missing keys become "" for strings
        // and 0 for scheduleType.
        if (res == null) {
            return;
        }

        title = res.optString("title");
        desc = res.optString("desc");
        btnName = res.optString("btn_name");
        scheduleType = res.optInt("schedule_type");
        jumpUrl = res.optString("jump_url");
    }
}

/*
 * Parses the AI lesson module: schedule_name plus a Data entry built by Data.parse from "data".
 */
package com.gardenor.course.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI 课模块 (type 11): 标题与入口图片、跳转地址
 */
public class ZenbeZaModule extends ModuleBase {
    public String scheduleName;
    public Data data;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        if (res == null) {
            return;
        }
        scheduleName = res.optString("schedule_name");
        // data is null when "data" is missing or is not an object.
        data = Data.parse(res.optJSONObject("data"));
    }

    public static class Data {
        public String icon;
        public String url;
        public int jump_type;

        static Data parse(JSONObject json) {
            if (json == null) {
                return null;
            }
            Data data = new Data();
            data.icon = json.optString("icon", "");
            data.url = json.optString("url", "");
            // jump_type defaults to 1 when absent, and icon and url default to empty strings.
            data.jump_type = json.optInt("jump_type", 1);
            return data;
        }
    }
}

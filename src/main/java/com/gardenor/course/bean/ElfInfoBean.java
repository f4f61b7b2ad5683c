/*
 * Reads only the first element of the "list" array into a show flag, an image URL and a target
 * URL.
 */
package com.gardenor.course.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ElfInfoBean implements ResParser {
    /**
     * 显示与否
     */
    public boolean hasElfSystem;
    /**
     * 图片地址
     */
    public String elfSystemImageUrl;
    /**
     * 跳转地址
     */
    public String elfSystemUrl;


    @Override
    public void parseRes(JSONObject res) throws JSONException {
        if (res == null) {
            return;
        }
        JSONArray array = res.optJSONArray("list");
        int size = array == null ? 0 : array.length();

        // With an empty or missing list the fields keep their previous values, which are false and
        // null on a new instance.
        if (size > 0) {
            JSONObject jsonObject = array.optJSONObject(0);
            String elfSystemTitle = jsonObject.optString("name");
            String elfSystemType = jsonObject.optString("type");
            int display = jsonObject.optInt("display", 0);
            // The entry is shown only when display equals 1; a missing key reads as 0.
            hasElfSystem = display == 1;
            elfSystemImageUrl = jsonObject.optString("img");
            elfSystemUrl = jsonObject.optString("url");
        }
    }
}

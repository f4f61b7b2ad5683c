/*
 * Reads a group title and its course material list from one response object, with fastjson mapping
 * each "courseList" element to a Material.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 课程资料列表响应
 */
public class CourseMaterialListResp implements ResParser {
    /**
     * 标题，分组
     */
    public String        title;
    public List<Material> list;

    @Override
    public void parseRes(JSONObject jo) throws JSONException {
        // A null object leaves both fields untouched and throws nothing.
        if (jo == null)
            return;
        title = jo.optString("title", "");

        JSONArray ja = jo.optJSONArray("courseList");
        // The list stays null, not empty, when "courseList" is absent or empty.
        if (ja != null && ja.length() > 0) {
            list = JSON.parseArray(ja.toString(), Material.class);
        }
    }
}

/*
 * Reads the class tool options from a response's "list" array; fastjson maps each element onto a
 * CourseMethod by field name.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 上课配置响应
 */
public class CourseMethodResp implements ResParser {
    /**
     * 上课方式列表
     */
    public List<CourseMethod> list;

    @Override
    public void parseRes(JSONObject jo) throws JSONException {
        if (jo == null)
            return;
        JSONArray ja = jo.optJSONArray("list");
        // The list stays null when the array is absent or empty, so callers check for null before
        // use.
        if (ja != null && ja.length() > 0) {
            list = JSON.parseArray(ja.toString(), CourseMethod.class);
        }
    }

}

/*
 * Fills a one-to-many class detail from the "res" object of a server answer through the ResParser
 * hook. Eight string fields are copied with empty-string fallbacks, so they are never null, and
 * the menus array is handed to fastjson to become RecordItem objects.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.openclass.bean.RecordItem;

import app.api.ResParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * A one-to-many (multi) class as its detail page shows it (/Classes/getNewAppoint): level,
 * lesson, teacher, time ("yyyy-MM-dd HH:mm:ss"), a notice, and the replay/highlight menus
 * (type "lookBack" or "wonderful").
 */
public class LookbackOneToManyBean implements Serializable, ResParser {
    public String appointId;
    public String courseLevel;
    public String lessonName;
    public String teacherName;
    public String teacherPic;
    public String startTime;
    public String endTime;
    public String showTip;
    public List<RecordItem> menus;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        appointId = res.optString("appointId", "");
        courseLevel = res.optString("courseLevel", "");
        lessonName = res.optString("lessonName", "");
        teacherName = res.optString("teacherName", "");
        teacherPic = res.optString("teacherPic", "");
        startTime = res.optString("startTime", "");
        endTime = res.optString("endTime", "");
        showTip = res.optString("showTip", "");
        // menus stays null when the key is absent or not an array, so readers must null-check it
        // before use.
        JSONArray arr = res.optJSONArray("menus");
        if (arr != null) {
            // The org.json array is turned back into text so that fastjson can bind each element
            // onto RecordItem by matching field names.
            menus = JSON.parseArray(arr.toString(), RecordItem.class);
        }
    }
}

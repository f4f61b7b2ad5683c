/*
 * Holds the details shown after an appointment is booked, filled from a JSON response through
 * ResParser.parseRes. The text fields come straight from same-named keys. lesson_notice is instead
 * assembled from a localized heading followed by each entry of the "lesson_notice" array on its
 * own line.
 */
package com.gardenor.appstub.bespoke.bean;

import com.gardenor.basiclib.util.ResourceUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OcAppointSucBean implements ResParser, Serializable {
    public String teacher_avatar; // 老师的头像
    public String teacher_name; // 老师的名字
    public String lesson_time; // 课程的时间
    public String lesson_title; // 课程的名称
    public String lesson_sub_title; // 课程副标题
    public String lesson_notice; // 课程提示

    @Override
    public void parseRes(JSONObject jsonObj) throws JSONException {
        // optString returns an empty string, not null, when a key is missing. These fields are
        // therefore non-null after parsing.
        teacher_avatar = jsonObj.optString("teacher_avatar");
        teacher_name = jsonObj.optString("teacher_name");
        lesson_time = jsonObj.optString("lesson_time");
        lesson_title = jsonObj.optString("lesson_title");
        lesson_sub_title = jsonObj.optString("lesson_sub_title");
        JSONArray notice = jsonObj.optJSONArray("lesson_notice");
        // A missing or non-array "lesson_notice" is treated as zero entries, so the loop is
        // skipped.
        int count = notice == null ? 0 : notice.length();
        StringBuilder sb = new StringBuilder(ResourceUtil.getLocalizedString("appstub_course_tips"));
        for (int i = 0; i < count; i++) {
            sb.append("\n").append(notice.getString(i));
        }
        // With the array ["A", "B"], the result is the heading, then "\nA", then "\nB". With no
        // array, it is just the heading.
        lesson_notice = sb.toString();
    }
}

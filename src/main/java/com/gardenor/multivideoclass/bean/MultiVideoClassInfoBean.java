/*
 * Fills the shared class-info fields from the enter-room JSON and builds the member entries in
 * students, keyed by each member's userId. Missing keys fall back to the org.json opt defaults,
 * with "0" as the default for actId.
 */
package com.gardenor.multivideoclass.bean;

import android.text.TextUtils;

import app.api.ResParser;

import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiVideoClassInfoBean extends MultiClassInfoBean implements ResParser {

    @Override
    public void parseRes(JSONObject data) throws JSONException {
        title = data.optString("title");
        courseId = data.optString("courseId");
        roomId = data.optLong("roomId");
        classId = data.optString("classId");
        teacherName = data.optString("teacherName");
        teaType = data.optString("teaType");
        stuName = data.optString("stu_name");
        stuId = data.optString("stu_id");
        stuSex = data.optString("stu_sex");
        actId = data.optString("actId", "0"); //活动ID
        JSONArray members = data.optJSONArray("list");
        // An absent or non-array "list" gives size 0, so no members are added.
        int size = members == null ? 0 : members.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = members.optJSONObject(i);
            Student student = new Student();
            student.uid = object.optString("uid");
            student.userId = object.optString("userId");
            student.role = object.optInt("role");
            student.name = object.optString("name");
            // TextUtils.equals tolerates nulls; the member whose userId equals the student's own
            // stu_id gets the localized "class_msg_me" label instead of its name.
            if (TextUtils.equals(stuId, student.userId)) {
                // 自己改名为 “我”
                student.name = ResUtils.getLocalizedString("class_msg_me");
            }
            student.star = object.optInt("star");
            student.avatar = object.optString("avatar");
            // The key is userId, so two members with the same userId are stored under one key.
            students.put(student.userId, student);
        }
    }
}

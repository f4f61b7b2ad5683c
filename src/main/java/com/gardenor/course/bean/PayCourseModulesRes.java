/*
 * Splits the course modules response by each element's type. Type 4 becomes the teacher
 * recommendation, type 5 adds content blocks to list and type 6 becomes the course recommendation.
 * All other types are ignored.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.JSON;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class PayCourseModulesRes implements ResParser {
    public List<PayCourseModuleBean> list;
    public TeacherInfoRecommendedBean teacherBean;
    public CourseRecommendedBean courseBean;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        JSONArray arr = jsonObject.optJSONArray("list");
        if (arr == null) {
            return;
        }
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            JSONObject child = arr.optJSONObject(i);
            int type = child.optInt("type", 0);
            // For types 4 and 6 a later element replaces an earlier one, while every type-5
            // element appends its blocks.
            switch (type) {
                case 4:
                    this.teacherBean = new TeacherInfoRecommendedBean(child);
                    break;
                case 5:
                    // The nested list array is taken as text and handed to fastjson.
                    String data = child.optString("list");
                    // list is created at the first type-5 element, so it stays null when there is
                    // none.
                    if (this.list == null) {
                        this.list = new ArrayList<>();
                    }
                    List<PayCourseModuleBean> temp = JSON.parseArray(data, PayCourseModuleBean.class);
                    if (temp != null) {
                        this.list.addAll(temp);
                    }
                    break;
                case 6:
                    this.courseBean = JSON.parseObject(child.toString(), CourseRecommendedBean.class);
                    break;
            }

        }
    }
}

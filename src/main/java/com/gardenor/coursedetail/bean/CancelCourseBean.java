/*
 * Parses a cancel-course reply into a reminder message and a continuous-course flag.
 */
package com.gardenor.coursedetail.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class CancelCourseBean implements ResParser {

    public String remindMsg;
    /**
     * 是否是连续课的一部分，1是，0不是
     */
    public int isAutomaticCourse;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        remindMsg = jsonObject.optString("remindMsg");
        // A missing key yields 0, so the course counts as not part of a series.
        isAutomaticCourse = jsonObject.optInt("is_automatic_course", 0);
    }

}

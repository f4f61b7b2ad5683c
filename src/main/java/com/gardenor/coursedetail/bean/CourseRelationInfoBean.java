/*
 * Parses a course relation reply into a status string and a reminder message.
 */
package com.gardenor.coursedetail.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class CourseRelationInfoBean implements ResParser {

    public String status = "";

    public String remindMsg = "";

    public boolean checkRelation() {
        // A relation exists only for the status values 1, 2 or 3; any other value, including
        // empty, returns false.
        return TextUtils.equals(status, "1") || TextUtils.equals(status, "2") || TextUtils.equals(status, "3");
    }

    @Override
    public void parseRes(JSONObject jObj) throws JSONException {
        this.status = jObj.optString("status");
        this.remindMsg = jObj.optString("remindMsg");
    }
}

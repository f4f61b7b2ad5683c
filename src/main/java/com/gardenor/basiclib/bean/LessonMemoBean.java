/*
 * Reads a lesson memo entry from JSON: its link, appointment id, an is_h5 flag that defaults to
 * false, and an int status code.
 */
package com.gardenor.basiclib.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class LessonMemoBean implements ResParser
{
    public String appointId;
    public boolean isH5;
    public int lessonMemoStatus;
    public String link;
    
    @Override
    public void parseRes(final JSONObject jsonObject) throws JSONException {
        this.link = jsonObject.optString("link");
        this.appointId = jsonObject.optString("appoint_id");
        this.isH5 = jsonObject.optBoolean("is_h5", false);
        this.lessonMemoStatus = jsonObject.optInt("lesson_memo_status");
    }
    
    @Override
    public String toString() {
        // lessonMemoStatus is an int but is printed inside quotes, like the string fields.
        return "LessonMemoBean{link='" + this.link + '\'' + ", appointId='" + this.appointId + '\'' + ", isH5=" + this.isH5 + ", lessonMemoStatus='" + this.lessonMemoStatus + '\'' + '}';
    }
}

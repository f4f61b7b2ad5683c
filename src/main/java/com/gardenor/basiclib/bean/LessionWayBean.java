/*
 * Reads a user's lesson preferences from JSON: contact handles, the default teaching channel, and
 * integer flags named for introduction, correction, substitute and automatic-course preferences.
 */
package com.gardenor.basiclib.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class LessionWayBean implements ResParser
{
    /**
     * The introduction and correction constants reuse the strings "1" and "2", so a value only has
     * meaning together with the preference it is checked against.
     */
    public final static String NO_SELF_INTRODUCTION = "1";
    public final static String BRIEF_SELF_INTRODUCTION = "2";
    public final static String DULY_CORRECTION = "1";
    public final static String RIGHTNOW_CORRECTION = "2";
    /**
     * Starts at 1 and parseRes also falls back to 1, so an absent key leaves the same value a
     * fresh instance has.
     */
    public int isAllowSubstitute = 1;
    public String app;
    public int isAutomaticCourse;
    public int correctPreference;
    public String default_teach_type;
    public int introPreference;
    public String phone;
    public String qq;
    public String skype_id;
    
    @Override
    public void parseRes(final JSONObject jsonObject) throws JSONException {
        // There is no null check, so jsonObject must be non-null; missing string keys become empty
        // strings through optString, and keys such as skype and default differ from the field
        // names.
        this.qq = jsonObject.optString("qq");
        this.skype_id = jsonObject.optString("skype");
        this.default_teach_type = jsonObject.optString("default");
        this.phone = jsonObject.optString("phone");
        this.app = jsonObject.optString("app", "");
        this.introPreference = jsonObject.optInt("introPreference", 0);
        this.correctPreference = jsonObject.optInt("correctPreference", 0);
        this.isAllowSubstitute = jsonObject.optInt("isAllowSubstitute", 1);
        this.isAutomaticCourse = jsonObject.optInt("isAutomaticCourse", 0);
    }
}

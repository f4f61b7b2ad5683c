/*
 * Holds the reply to a follow-read request, filled from JSON by parseRes, and turns its status
 * code into success and retry checks.
 */
package com.gardenor.appstub.openclass.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 摘 要:跟读
 */
public class OpenClassFollowBean implements ResParser {
    public String code;
    public String remindMsg;
    public String classId;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // optString gives "" for a missing key, so a reply without "code" is neither a success nor
        // a retry.
        code = json.optString("code");
        remindMsg = json.optString("remindMsg");
        classId = json.optString("classId");
    }

    public boolean isSuccess() {
        // Two codes count as success, "1" and "10000"; TextUtils.equals also accepts a null code
        // and returns false for it.
        return TextUtils.equals(code, "1") || TextUtils.equals(code, "10000");
    }

    public boolean checkIfNeedRetry() {
        // Only code "102" asks for a retry. It is separate from isSuccess, so a reply is never
        // both.
        return TextUtils.equals(code, "102");
    }
}

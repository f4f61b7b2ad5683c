/*
 * Fills a free-course notice from a JSON response through the ResParser callback: message,
 * category, name and course id, plus one id/value tag per entry of the "text" array, kept in array
 * order.
 */
package com.gardenor.purchase.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ResParser;

public class ReceFreeCourseBean implements ResParser {
    public String code;
    /** 提示语 */
    public String remindMsg;
    /** 课程类别 */
    public String cate;
    /** 课程名称 */
    public String name;
    /** 课程id */
    public String cid;

    public static class ReceFreeItemBean {
        public String id;
        public String value;
    }

    /** 由 "text" 数组解析出的条目 */
    public ArrayList<ReceFreeItemBean> mTags;

    @Override
    public void parseRes(JSONObject json) {
        // A null response leaves every field as it was, including mTags.
        if (json == null) {
            return;
        }
        remindMsg = json.optString("remindMsg");
        cate = json.optString("cate");
        name = json.optString("name");
        cid = json.optString("cid");
        JSONArray items = json.optJSONArray("text");
        int len = items == null ? 0 : items.length();
        // Replaced on each call, and left empty when "text" is missing.
        mTags = new ArrayList<ReceFreeCourseBean.ReceFreeItemBean>();
        ReceFreeItemBean item;
        JSONObject object;
        for (int i = 0; i < len; i++) {
            object = items.optJSONObject(i);
            item = new ReceFreeItemBean();
            item.id = object.optString("id");
            item.value = object.optString("value");
            mTags.add(item);
        }
    }
}

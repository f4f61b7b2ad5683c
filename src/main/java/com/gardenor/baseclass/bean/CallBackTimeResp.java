/*
 * Parses a class-time response into a reminder message and a list of days, each holding its hour
 * slots. parseRes walks the "date" array and builds one CallBackBean per element. Inside each
 * element it builds one HourBean per object in that element's "hours" array, so the result mirrors
 * the JSON nesting two levels deep.
 */
package com.gardenor.baseclass.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 上课时间节点 上课时间列表接口返回对象
 */
public class CallBackTimeResp implements ResParser {

    public String mRemindMsg;
    public List<CallBackBean> mDate;

    public CallBackTimeResp() {

    }

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // A null object returns before anything is set, so mDate stays null rather than empty.
        if (jsonObject == null) {
            return;
        }
        mRemindMsg = jsonObject.optString("remindMsg");
        JSONArray array = jsonObject.optJSONArray("date");
        // A fresh list replaces any earlier one; a missing "date" array gives totalCount 0 and so
        // an empty list.
        mDate = new ArrayList<>();
        final int totalCount = array == null ? 0 : array.length();
        for (int i = 0; i < totalCount; i++) {
            JSONObject jo = array.optJSONObject(i);
            CallBackBean cb = new CallBackBean();
            cb.dayName = jo.optString("dayName");
            // The day's value is read from the "dateTime" key as an int, giving 0 when the key is
            // absent.
            cb.value = jo.optInt("dateTime");
            JSONArray jArray = jo.optJSONArray("hours");
            final int totalCbCount = jArray == null ? 0 : jArray.length();
            List<HourBean> list = new ArrayList<>();
            for (int h = 0; h < totalCbCount; h++) {
                JSONObject jOb = jArray.optJSONObject(h);
                // Non-object hour entries are skipped, so hours may hold fewer items than the JSON
                // array.
                if (jOb == null) {
                    continue;
                }
                HourBean hourBean = new HourBean();
                hourBean.enable = jOb.optInt("enable");
                hourBean.type = jOb.optString("type");
                hourBean.value = jOb.optString("value");
                hourBean.text = jOb.optString("text");
                list.add(hourBean);
            }
            cb.hours = list;
            mDate.add(cb);
        }
    }

    public static class CallBackBean {
        public String dayName;
        public int value;
        public List<HourBean> hours;
    }

    public static class HourBean {
        public int enable;
        public String type;
        public String value;
        public String text;
    }
}

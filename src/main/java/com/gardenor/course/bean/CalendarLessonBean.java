/*
 * Flattens the small-class booking calendar into one detail bean per time slot. Each day entry's
 * timeList object maps a time key to an int, and every key becomes its own bean.
 */
package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 小班课预约时间
 **/
public class CalendarLessonBean implements ResParser {
    public String defaultTime;
    public List<CalendarLessonDetailBean> list;
    public String year;
    public String month;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // jsonObject must be non-null. defaultTime is kept on this bean and is not copied into the
        // detail beans.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        defaultTime = jsonObject.optString("defaultTime");
        int len = jsonArray == null ? 0 : jsonArray.length();

        for (int i = 0; i < len; i++) {
            // The list is created on the first loop pass only. It stays null when "list" is absent
            // or empty, but it becomes an empty list when entries exist and none of them has a
            // timeList.
            if (list == null) {
                list = new ArrayList<>(len);
            }

            JSONObject obj = jsonArray.optJSONObject(i);
            if (obj != null) {
                JSONObject timeListObj = obj.optJSONObject("timeList");
                if (timeListObj == null) {
                    continue;
                }
                // For example, timeList {"09:00":1,"10:00":0} on a day yields two beans: time
                // "09:00" with type 1, and time "10:00" with type 0. Both carry that day's date,
                // week and is_weekend.
                Iterator<String> it = timeListObj.keys();
                while (it.hasNext()) {
                    String time = it.next();
                    CalendarLessonDetailBean bean = new CalendarLessonDetailBean();
                    bean.date = obj.optString("date");
                    bean.week = obj.optString("week");
                    bean.is_weekend = obj.optInt("is_weekend");
                    bean.type = timeListObj.optInt(time);
                    bean.time = time;
                    list.add(bean);
                }
            }
        }
    }
}

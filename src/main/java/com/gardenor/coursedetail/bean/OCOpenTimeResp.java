/*
 * Parses the open-time reply into two parallel lists. mSlotList holds one entry per day in
 * slot_list, and mSlotTimeList at the same index holds that day's timetable_list entries. Each
 * parse builds both lists anew, so nothing from an earlier reply remains.
 */
package com.gardenor.coursedetail.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 开放时间列表
 */
public class OCOpenTimeResp implements ResParser {
    public List<SlotListBean> mSlotList;
    public List<List<TimeListBean>> mSlotTimeList;

    @Override
    public void parseRes(JSONObject rawJson) throws JSONException {
        String str;
        JSONObject subJson;
        JSONArray subJsonArr = rawJson.optJSONArray("slot_list");
        // A missing slot_list gives two empty lists rather than null, so callers can iterate
        // without a check.
        int slotSize = (subJsonArr == null) ? 0 : subJsonArr.length();
        mSlotList = new ArrayList<>(slotSize);
        mSlotTimeList = new ArrayList<>(slotSize);

        for (int i = 0; i < slotSize; i++) {
            subJson = subJsonArr.optJSONObject(i);

            SlotListBean slot = new SlotListBean();
            str = subJson.optString("date");
            slot.date = str;
            str = subJson.optString("dayOfWeek");
            slot.dayOfWeek = str;
            // optString yields an empty string and optInt yields 0 for absent keys, so is_weekend
            // and, below, is_disabled default to 0.
            slot.is_weekend = subJson.optInt("is_weekend");
            JSONArray timeArr = subJson.optJSONArray("timetable_list");
            int timeSize = (timeArr == null) ? 0 : timeArr.length();
            List<TimeListBean> slotTimes = new ArrayList<>(timeSize);
            JSONObject time;
            for (int j = 0; j < timeSize; j++) {
                time = timeArr.optJSONObject(j);
                TimeListBean timeObj = new TimeListBean();
                str = time.optString("course_id");
                timeObj.course_id = str;
                str = time.optString("time_str");
                timeObj.time_str = str;
                str = time.optString("time_no");
                timeObj.time_no = str;
                timeObj.is_disabled = time.optInt("is_disabled");
                slotTimes.add(timeObj);
            }
            // Both adds happen together at the end of each pass, which keeps index i aligned
            // across the two lists.
            mSlotList.add(slot);
            mSlotTimeList.add(slotTimes);
        }
    }

    public static class SlotListBean {
        public String date;
        public String dayOfWeek;
        public int is_weekend;
    }

    public static class TimeListBean {
        public String course_id;
        public String time_str;
        public String time_no;
        public int is_disabled;
    }

}

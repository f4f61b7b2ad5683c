/*
 * Parses a lesson module: title, "more" text and count, then each list entry through
 * PayCourseBean.parseRes.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.AiExtraBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课前 (type 2) / 课后 (type 3) 课程模块: its title, "more" text, count and lessons.
 */
public class ScheduleModule extends ModuleBase {
    /** The AI lesson extras of the last parsed lesson that has them (its "ext"). */
    public static AiExtraBean aiExtraBean;

    public String scheduleName;
    public String scheduleMore;
    public int scheduleNum;
    public List<PayCourseBean> scheduleList;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        if (res == null) {
            return;
        }
        scheduleName = res.optString("schedule_name");
        scheduleMore = res.optString("schedule_more");
        scheduleNum = res.optInt("schedule_num");
        JSONArray array = res.optJSONArray("list");
        int length = array == null ? 0 : array.length();
        // After a non-null res, scheduleList is never null, and it is empty when "list" is
        // missing.
        scheduleList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            PayCourseBean bean = PayCourseBean.parseRes(item);
            // Entries for which PayCourseBean.parseRes returns null are left out, and their ext is
            // not read.
            if (bean != null) {
                scheduleList.add(bean);
                AiExtraBean extra = AiExtraBean.parse(item.optJSONObject("ext"));
                // The static field is only overwritten, never cleared: a list with no ext keeps
                // the value from an earlier parse, the last ext in the list wins, and the value is
                // shared by every ScheduleModule.
                if (extra != null) {
                    aiExtraBean = extra;
                }
            }
        }
    }
}

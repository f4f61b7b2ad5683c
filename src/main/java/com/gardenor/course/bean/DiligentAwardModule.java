/*
 * Parses the diligent award schedule module: a name, a "more" text and a list of award items from
 * the "list" array. ModuleBase.parseRes sets the base fields and runs before the null check here.
 */
package com.gardenor.course.bean;

import com.gardenor.course.bean.diligentaward.DiligentAwardBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 勤奋奖课表模块bean
 */
public class DiligentAwardModule extends ModuleBase{
    public String scheduleName;
    public String scheduleMore;
    public List<DiligentAwardBean> diligentBeanList;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        if (res == null) {
            return;
        }
        scheduleName = res.optString("schedule_name");
        scheduleMore = res.optString("schedule_more");
        JSONArray jArray = res.optJSONArray("list");
        int size = jArray == null ? 0 : jArray.length();
        // A fresh list replaces any earlier one, and entries for which DiligentAwardBean.parseRes
        // returns null are dropped.
        diligentBeanList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject json = jArray.optJSONObject(i);
            DiligentAwardBean bean = DiligentAwardBean.parseRes(json);
            if (bean != null) {
                diligentBeanList.add(bean);
            }
        }
    }
}

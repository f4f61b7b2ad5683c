/*
 * Parses the module's JSON: after ModuleBase's own fields, reads schedule_name and turns each
 * object in "list" into a CTSmallClassHomeBean.
 */
package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中国老师小班课模块 (type 10): its title and cards.
 */
public class CTSmallClassHomeModule extends ModuleBase {
    public String scheduleName;
    public List<CTSmallClassHomeBean> list;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        super.parseRes(res);
        // super.parseRes runs before this check, so ModuleBase is handed a null res too.
        if (res == null) {
            return;
        }
        scheduleName = res.optString("schedule_name");
        JSONArray array = res.optJSONArray("list");
        int length = array == null ? 0 : array.length();
        // After a non-null res, list is never null: it is empty when "list" is missing, and slots
        // that are not objects are skipped, so its size can be below the array's.
        list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            CTSmallClassHomeBean bean = new CTSmallClassHomeBean();
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                bean.parseRes(item);
                list.add(bean);
            }
        }
    }
}

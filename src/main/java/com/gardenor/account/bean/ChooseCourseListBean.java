/*
 * Parses one page of the course list: the total page count, a reminder text, and each array
 * element turned into a ChooseCourseBean through its own parseRes.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ChooseCourseListBean implements ResParser {

    /**
     * 总页数
     */
    public int totalPage;

    /**
     * 文案提示
     */
    public String remindMsg;

    /**
     * 课程列表(可能为空)
     */
    public List<ChooseCourseBean> list;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        totalPage = res.optInt("totalPage");
        remindMsg = res.optString("remindMsg", "");
        JSONArray array = res.optJSONArray("list");
        // list stays null, not empty, when the array is missing or has no elements, so callers
        // must null-check it. Elements that are not JSON objects are skipped, so list can be
        // shorter than the array.
        if (array != null && array.length() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    ChooseCourseBean bean = new ChooseCourseBean();
                    bean.parseRes(obj);
                    list.add(bean);
                }
            }
        }
    }
}

/*
 * Parses a teacher's class list into the schedule list inherited from ScheduleCourListBean, plus a
 * reminder message, a page count and teacher details. Each classList entry is read as a
 * RecommendCourse and marked non-recommended. It is then stored as is or, when its type is 0, as
 * an OpenClassBean copy.
 */
package com.gardenor.openclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.RecommendCourse;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OpenClassListBean extends ScheduleCourListBean implements ResParser {

    public String code;
    public String desc;
    public String teaId;
    public String teaName;
    public String teaPic;

    public String remindMsg;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // getString throws JSONException when remindMsg is missing, while the other fields fall
        // back to defaults.
        remindMsg = json.getString("remindMsg");
        totalPageNum = json.optInt("totalPage");

        JSONObject item = json.optJSONObject("teaInfo");
        if (item != null) {
            teaId = item.optString("teaId");  // 教师ID
            teaName = item.optString("teaName");  // 教师姓名
            teaPic = item.optString("teaPic");  // 教师头像
            desc = item.optString("desc");
        }
        JSONArray arr = json.optJSONArray("classList");

        int len = arr == null ? 0 : arr.length();
        for (int i = 0; i < len; i++) {
            // Created lazily, so the inherited list stays as it was when classList is absent or
            // empty.
            if (mScheduleCourBeanList == null) {
                mScheduleCourBeanList = new ArrayList<ScheduleCourBean>();
            }
            RecommendCourse bean = new RecommendCourse();
            bean.parseCourse(arr.getJSONObject(i));
            /*注意此处把课程改为了非推荐课程*/
            bean.isRecommend = 0;
            mScheduleCourBeanList.add(bean.type == 0 ? OpenClassBean.copyFrom(bean) : bean);
        }
    }
}

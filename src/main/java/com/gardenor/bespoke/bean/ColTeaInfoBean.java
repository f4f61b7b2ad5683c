/*
 * Parses a response listing teachers through the ResParser interface. parseRes reads the message
 * and page count and builds one CtItemBean for each object in "list". Each item parses its own
 * time slots, age, score and three label kinds, and receives the response's reqSig at that moment.
 * reqSig must therefore be set before parseRes runs, and code must be set by the caller for
 * isSuccessful to report anything.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 收藏老师响应
 */
public class ColTeaInfoBean implements ResParser {

    /**
     * Never set by parseRes, so isSuccessful is false until the caller assigns 1.
     */
    public int                       code;       // 请求的code
    public String                    remindMsg;  // 提示信息
    /**
     * Kept as text, "0" when the key is absent.
     */
    public String                    totalPage;  // 总页数

    public List<CtItemBean> list;

    /**
     * @Desc 请求成功
     */
    public boolean isSuccessful() {
        return code == 1;
    }

    @Override
    public void parseRes(JSONObject jo) throws JSONException {
        // optString with no default returns "" for a missing key.
        remindMsg = jo.optString("remindMsg");
        totalPage = jo.optString("totalPage", "0");
        JSONArray ja = jo.optJSONArray("list");
        int l = ja == null ? 0 : ja.length();
        // The list is created only when null, so calling parseRes again appends; parsing two pages
        // of 10 teachers gives 20 entries.
        if (list == null) {
            list = new ArrayList<>(l);
        }
        for (int i = 0; i < l; i++) {
            JSONObject job = ja.optJSONObject(i);
            // Non-object elements are skipped, so the list can be shorter than the JSON array.
            if (job != null) {
                CtItemBean bean = new CtItemBean();
                bean.parseRes(job);
                // Copies reqSig as it is at parse time; a value assigned after parseRes never
                // reaches items already built.
                bean.reqSig = reqSig;
                list.add(bean);
            }
        }
    }
    public String reqSig;

    /**
     * @Object 收藏老师信息列表
     */
    public static class CtItemBean implements ResParser {
        public String                                  teaID;
        public String                                  teaPic;
        public String                                  teaName;
        public String                                   star;
        public String                                   teaLabel ;
        public List<TimeInfoBean> TimeInfoList;
        public String reqSig;
        public String teaAge;             // 老师年龄
        public boolean isEa = false;
        public String teaScore;           // 老师评分
        public List<TeacherLabel>                      labels = null;
        public List<TeacherAiRecLabel>                 aiLabels = null;
        public List<TeacherActivityBean>                       activityLists = null;

        @Override
        public void parseRes(JSONObject jo) {
            teaID      = jo.optString("teaID","");
            teaPic     = jo.optString("teaPic","");
            teaName    = jo.optString("teaName","");
            // A missing star rating becomes "5.0", not an empty string.
            star         = jo.optString("star", "5.0");
            teaLabel   = jo.optString("tea_label","");
            JSONArray ja = jo.optJSONArray("timeList");
            int l = ja == null ? 0 : ja.length();
            // Rebuilt on every call and never null, though empty when "timeList" is absent.
            TimeInfoList = new ArrayList<>(l);
            for (int i = 0; i < l; i++) {
                // These elements are not null-checked, so a non-object entry reaches
                // TimeInfoBean.parseRes as null, and that method reads from it at once.
                JSONObject job = ja.optJSONObject(i);
                TimeInfoBean bean = new TimeInfoBean();
                bean.parseRes(job);
                TimeInfoList.add(bean);
            }
            RtlUtils.reverseIfRtl(TimeInfoList);

            teaAge = jo.optString("age", "");
            // The localized year suffix is appended only to a non-empty age, so "30" becomes "30"
            // plus that suffix and an absent age stays "".
            if (!TextUtils.isEmpty(teaAge))
                teaAge = teaAge + ResourceUtil.getLocalizedString("bespoke_year");
            isEa = jo.optBoolean("isEa", false);
            teaScore = jo.optString("score", "");

            JSONArray jsonArray = jo.optJSONArray("teacherLabel");
            l = jsonArray == null ? 0 : jsonArray.length();
            // Only the first three elements are read. A non-object element among them still uses
            // one of the three slots, so fewer than three labels can result.
            if (l > 3)
                l = 3;
            for (int i = 0; i < l; i++) {
                // Created on the first loop pass, so labels stays null, not empty, when the array
                // is absent or empty.
                if (null == labels) {
                    labels = new ArrayList<>(l);
                }
                JSONObject subJo = jsonArray.optJSONObject(i);
                if (subJo != null) {
                    // isLight is passed as text with "false" as its default, not parsed into a
                    // boolean.
                    TeacherLabel bean = new TeacherLabel(subJo.optString("name"), subJo.optString("isLight", "false"), subJo.optString("label"));
                    labels.add(bean);
                }
            }

            // 老师推荐标签
            jsonArray = jo.optJSONArray("ai_rec_labels");
            // AI labels have no cap and, like labels, stay null when none are sent.
            l = jsonArray == null ? 0 : jsonArray.length();
            for (int i = 0; i < l; i++) {
                if (null == aiLabels) {
                    aiLabels = new ArrayList<>(l);
                }
                JSONObject subJo = jsonArray.optJSONObject(i);
                if (subJo != null) {
                    TeacherAiRecLabel bean = new TeacherAiRecLabel(subJo.optString("labelId"), subJo.optString("labelText"));
                    aiLabels.add(bean);
                }
            }

            // 老师活动
            jsonArray = jo.optJSONArray("activityList");
            // Activities follow the same rule: null when the array is absent or empty, with
            // non-object entries skipped.
            l = jsonArray == null ? 0 : jsonArray.length();
            for (int i = 0; i < l; i++) {
                if (null == activityLists) {
                    activityLists = new ArrayList<>(l);
                }
                JSONObject subJo = jsonArray.optJSONObject(i);
                if (subJo != null) {
                    TeacherActivityBean bean = new TeacherActivityBean(subJo.optString("activityName", ""), subJo.optString("activityShortName", ""), subJo.optString("activityCode", ""),
                            subJo.optString("activityDesc", ""));
                    activityLists.add(bean);
                }
            }
        }
    }

    /**
     * @Object 收藏老师排班表信息列表
     */
    public static class TimeInfoBean {
        /**
         * Holds one schedule slot; num is read from the "time" key.
         */
        public String date;  // 日期
        public String num;  // 时间

        /**
         * Absent keys give "" for both fields.
         */
        public void parseRes(JSONObject job) {
            date = job.optString("date", "");
            num = job.optString("time", "");
        }
    }


}

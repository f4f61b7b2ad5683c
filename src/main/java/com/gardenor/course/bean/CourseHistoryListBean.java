package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.LessonTypeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * Parses a page of course history: a reminder message, the total page count and the course items.
 * Items whose lessonType is not supported are filtered out, and each kept item is parsed by
 * CourseListBean.CourseItemBean.parse.
 */
public class CourseHistoryListBean implements ResParser {
    public static final int COURSE_STATE_ONE = 1;
    public static final int COURSE_STATE_ZERO = 0;

    public String remindMsg;
    public int totalPage;
    public List<ScheduleCourListBean.ScheduleCourBean> list;
    public int code;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        remindMsg = jsonObject.optString("remindMsg","");
        totalPage = jsonObject.optInt("totalPage");
        // Read once for the whole response and then set on every kept item.
        String teaOfflineTxt = jsonObject.optString("tea_offline_text","");
        final JSONArray array = jsonObject.optJSONArray("list");
        int len = array == null?0:array.length();
        for(int i = 0; i < len; i ++){
            // Created on the first pass, so the list is null for an empty response but empty when
            // every item is filtered out.
            if(list == null){
                list = new ArrayList<>(len);
            }
            JSONObject obj = array.optJSONObject(i);
            if(obj != null){
                // A missing lessonType is passed in as -1, and the item is kept only if
                // LessonTypeUtils accepts that value.
                if(!LessonTypeUtils.isSupportedLessonType(obj.optInt("lessonType",-1))) {
                    continue;
                }
                ScheduleCourListBean.ScheduleCourBean bean = CourseListBean.CourseItemBean.parse(obj);
                bean.teaOfflineText = teaOfflineTxt;
                list.add(bean);
            }
        }
    }

}

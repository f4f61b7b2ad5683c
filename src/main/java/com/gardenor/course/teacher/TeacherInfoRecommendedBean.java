/*
 * Holds one recommended-teacher block parsed from JSON: a status choosing whether to hide it, ask
 * for tags or show the list, plus title, tip message, expose data, tag-setting URL and the teacher
 * items. Every constructor funnels into commonInit, which reads the fields by their JSON keys and
 * maps teacher_list to Item objects through the @JSONField names. Several getters turn missing
 * strings or lists into empty values for the view.
 */
package com.gardenor.course.teacher;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人教师详情推荐数据bean
 */
public class TeacherInfoRecommendedBean extends AbsHomeRecommendedBaseBean {

    public static final String TAG = "TeacherInfoRecommendedBean";

    /**
     * 隐藏
     */
    public static final int STATUS_HIDE = 3;

    /**
     * 标签设置
     */
    public static final int STATUS_SETTING = 1;

    /**
     * 推荐列表
     */
    public static final int STATUS_LIST = 2;

    /**
     * Stays hide when no response is parsed; commonInit overwrites it with template_status, which
     * fastjson's getIntValue reads as 0 if absent, and 0 makes all three should* checks false.
     */
    private int status = STATUS_HIDE;

    /**
     * 标题
     */
    private String title;


    /**
     * 提示
     */
    private String message;

    /**
     * 标签设置 URL
     */
    private String tagSettingUrl;

    /**
     * 数据
     */
    private List<Item> mList;

    /**
     * 曝光参数
     */
    private String exposeData;

    public static class Item{
        @JSONField(name = "tid")
        public String identifier;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "pic")
        public String pic;

        @JSONField(name = "description")
        public String description;

        @JSONField(name = "bd_expands")
        public String backgroundExpand;

        public String getId() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return pic;
        }

        public String getBackgroundExpand() {
            if (TextUtils.isEmpty(backgroundExpand)) {
                return "";
            }
            return backgroundExpand;
        }

        public String getDescription() {
            return description;
        }
    }

    public Item get(int position) {
        if (mList == null) {
            return null;
        }
        // Returns null when no list was parsed; an index outside 0..size()-1 throws from the list
        // itself.
        return mList.get(position);
    }

    public TeacherInfoRecommendedBean(String jsonStr) {
        LevelLogger.logFileOnly(TAG, "jsonString: " + jsonStr);
        try {
            // A malformed string throws JSONException, caught here so the bean keeps its defaults:
            // status hide and no list.
            commonInit(JSON.parseObject(jsonStr));
        } catch (JSONException e) {
            // 解析失败时保持默认值
        }

    }

    public TeacherInfoRecommendedBean(JSONObject jo) {
        // Converts org.json to fastjson by re-parsing its text; unlike the string constructor,
        // parse errors are not caught here.
        commonInit(JSON.parseObject(jo.toString()));
    }

    public TeacherInfoRecommendedBean(com.alibaba.fastjson.JSONObject response) {
        commonInit(response);
    }

    public void commonInit(com.alibaba.fastjson.JSONObject response) {
        if (response == null) {
            return;
        }

        status = response.getIntValue("template_status");
        title = response.getString("name");
        message = response.getString("tip");
        exposeData = response.getString("expose_data");
        String url = response.getString("view_url");

        // The list is read as a string and parsed separately; an empty or missing value leaves
        // mList null, which size() reports as 0.
        String teacherListStr = response.getString("teacher_list");
        if (!TextUtils.isEmpty(teacherListStr)) {
            mList = JSON.parseArray(teacherListStr, Item.class);
        }

        // 标签设置页面地址
        if (!TextUtils.isEmpty(url)) {
            tagSettingUrl = url;
        }
    }

    public String getExposeData() {
        return exposeData;
    }

    @Override
    public int getType() {
        return 4;
    }

    public int size() {
        return mList == null ? 0 : mList.size();
    }

    public String getTitle() {
        return title;
    }

    /**
     * 获取消息
     * 按空格或逗号分成两段时分两行显示
     */
    public String getMessage() {
        if (message == null) {
            return "";
        }
        // Splits on each space or comma, and only exactly two parts become two lines: "A,B" gives
        // "A\nB", but "A, B" splits into A, empty, B and is kept as is, while "A B " drops its
        // trailing empty part and becomes two lines.
        String[] m = message.split("[ ,]");
        return m.length == 2 ? (m[0] + "\n" + m[1]) : message;
    }

    public String getTagSettingUrl() {
        return TextUtils.isEmpty(tagSettingUrl)? "": tagSettingUrl;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("url: " + getTagSettingUrl() + "\n");
        if (mList != null) {
            sb.append("size:" + size() + "\n");
            sb.append(Arrays.toString(mList.toArray()));
        } else {
            sb.append("list:[]");
        }

        return sb.toString();
    }


    /**
     * 显示，
     * 由接口控制。
     */
    public boolean shouldShowRecommendTeacher() {
        return status == STATUS_LIST;
    }

    /**
     * 提示打标签
     *
     * @return 当status为1时，setTag为true
     */
    public boolean shouldSetTag() {
        return status == STATUS_SETTING;
    }

    /**
     * 隐藏，
     * 去掉楼层
     */
    public boolean shouldHide() {
        return status == STATUS_HIDE;
    }
}

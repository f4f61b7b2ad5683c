/*
 * Parses the classInfo extra block into one bean. The block can hold up to three nested parts:
 * picbook, writing and textbook. parse reads each known sub-object only when it is present, so
 * absent sections leave the defaults in place (-1, an empty string, or null for the nested parts).
 * Every class here is Serializable, so the whole tree can be serialized.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * *
 * classInfo（接口 serveClassInfo 接口）中数据的对应bean
 */
public class AiExtraBean implements Serializable {

    public String appointId;
    public int trailClass = -1; // sync_coach_course字段的trail_class: 0: 非试课对应接口中  1:试课
    public String scheduleId = ""; // aikid_course字段的schedule_id
    public int status = -1;        // aikid_course字段的status 0:下班了 1:可以加入课程 3:课程已更新 4:服务器有点忙
    public int firstTipsRead = -1; //aikid_course字段的first_tips_read -1: 无字段 0: 未读过  1:已经读过
    /**
     * pb的积分信息
     */
    public PicBook picbook;
    /**
     * 写作数据
     */
    public WritingCourse writing;
    /**
     * 教材信息
     */
    public TextBook textbook;

    public static AiExtraBean parse(JSONObject aiObj) {
        // Returns null for null input or an object with no keys, so callers must handle null even
        // when the server sends {}.
        if (aiObj == null || aiObj.length() == 0) return null;

        AiExtraBean extra = new AiExtraBean();

        JSONObject coachObj = aiObj.optJSONObject("sync_coach_course");
        if (coachObj != null) {
            // optInt without a fallback gives 0, so a sync_coach_course object lacking trail_class
            // reads as 0, not the field default -1.
            extra.trailClass = coachObj.optInt("trail_class");
        }
        JSONObject kidScheduleObj = aiObj.optJSONObject("aikid_course");
        if (kidScheduleObj != null) {
            extra.scheduleId = kidScheduleObj.optString("schedule_id");
            // status likewise becomes 0 when missing inside aikid_course, while first_tips_read
            // keeps -1 as its explicit fallback.
            extra.status = kidScheduleObj.optInt("status");
            extra.firstTipsRead = kidScheduleObj.optInt("first_tips_read", -1);
        }

        JSONObject pbObj = aiObj.optJSONObject("picbook");
        if (pbObj != null) {
            extra.picbook = new PicBook();
            extra.picbook.credit = pbObj.optString("credit");
            extra.picbook.isCompleted = pbObj.optString("is_completed");
            // The JSON key is is_received; all picbook values are kept as strings, not numbers.
            extra.picbook.isReviced = pbObj.optString("is_received");
            extra.picbook.picbookNumber = pbObj.optString("picbook_number");
        }

        JSONObject writingObj = aiObj.optJSONObject("writing");
        if (writingObj != null) {
            extra.writing = new WritingCourse();
            // Once a writing object exists, show falls back to -1 but enable and status fall back
            // to 0, replacing the class defaults of -1.
            extra.writing.show = writingObj.optInt("show",-1);
            extra.writing.enable = writingObj.optInt("enable", 0);
            extra.writing.status = writingObj.optInt("status", 0);
            extra.writing.url = writingObj.optString("url");
        }

        JSONObject textbookObj = aiObj.optJSONObject("textbook");
        if (textbookObj != null) {
            extra.textbook = new TextBook();
            // A missing change_type keeps -1, which matches none of the TYPE_ constants.
            extra.textbook.changeType = textbookObj.optInt("change_type", -1);
        }

        return extra;
    }

    public static class PicBook implements Serializable {
        public String credit;       // 学分
        public String isCompleted;  // 是否完成今日学习 0 未完成 ， 1已完成
        public String isReviced;    // 是否领取今日奖励 0 未领取， 1 已领取
        public String picbookNumber; // 总学分
    }

    public static class WritingCourse implements Serializable {
        public int show = -1; // 是否有作业 0：未开启，1：显示 -1:无写作数据不展示说说动态
        public int enable = -1; // 是否可进入课堂 0：未完成，1：可进入
        public int status = -1; // 课堂结束状态 0：未完成（未开课或未结束） 1：匹配中 2：下课 3：课堂开始
        public String url; // 跳转链接
    }


    // 小icoach 多教材版本专用
    public static class TextBook implements Serializable {

        /**
         * 不允许置换
         */
        public static final int TYPE_CANNOT_SWITCH = 0;
        /**
         * 允许正常置换
         */
        public static final int TYPE_NORMAL_SWITCH = 1;
        /**
         * 允许特殊置换 （生活主题教材和辅导书）
         */
        public static final int TYPE_SPECIAL_SWITCH = 2;

        public int changeType = -1; // 是否可以换教材：0:不允许 1:允许正常置换 2:允许特殊置换
    }

}

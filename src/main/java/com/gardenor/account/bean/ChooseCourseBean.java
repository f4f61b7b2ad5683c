/*
 * Holds one course appointment read from a JSON object. parseRes copies the text and flag fields
 * and reads the optional supportH5Info sub-object. It then multiplies the three timestamps by 1000
 * so they are in milliseconds, and builds courseDateTime last. getDateTime joins the
 * date-and-weekday text from getTextForFutureClass with the hour range from getTimeForFutureClass,
 * so it is only meaningful once startTimestamp and endTimestamp are set.
 */
package com.gardenor.account.bean;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ChooseCourseBean implements ResParser {

    /**
     * 上课日历小标题
     * 使用在普通的内容
     */
    public String courseNameTop;

    /**
     * 上课记录大标题
     * 使用在1V1课程类型
     */
    public String courseNameLesson;


    /**
     * 上课课程信息
     * 使用在普通的内容
     */
    public String courseNameUnit;

    /**
     * 课程记录ID
     */
    public String appointId;

    /**
     * 课程类型，lessontype, 1:正常课，2:学霸训练营，3:题库课
     */
    public int lessonType;

    /**
     * 类型对应的文本 , 例：学霸训练营
     */
    public String lessonTypeText;

    /**
     * 教师名称
     */
    public String teaName;

    /**
     * 教师图片链接
     */
    public String teaPic;


    /**
     * 是否已结束
     */
    public int isEnd;

    /**
     * 课程开始时间戳
     */
    public long startTimestamp;

    /**
     * 课程结束时间戳
     */
    public long endTimestamp;

    /**
     * 课程时间描述
     */
    public String courseDateTime;

    /**
     * 标签
     */
    public String h5Tag;

    /**
     * 是否使用h5
     */
    public int supportH5;

    /**
     * 缺课文案
     */
    public String absentText;

    /**
     * 服务器时间戳（毫秒）
     */
    public long serviceTime;


    /**
     * 返回课程日期与时间段文字串，例：04月01日(星期五) 10:00-10:25
     */
    public String getDateTime() {
        return String.format("%s %s", getTextForFutureClass(startTimestamp),
                getTimeForFutureClass(startTimestamp, endTimestamp));
    }

    /**
     * 返回课程日期
     */
    public String getTextForFutureClass(long startTime) {
        // If formatting throws, date stays empty and the result is just the weekday in
        // parentheses. weekdayOf is called outside the try, so any exception it throws still
        // propagates.
        String date = "";
        try {

            date = DateTimeUtils2.formatTimestamp(startTime, "MM月dd日");
        } catch (Exception e) {

        }
        return String.format(Locale.getDefault(), "%s(%s)", date,
                DateTimeUtils2.weekdayOf(startTime));
    }

    /**
     * 返回课程时间
     */
    public String getTimeForFutureClass(long startTime, long endTime) {
        // The pieces are appended one at a time, so an exception part way leaves a partial string.
        // For example, if only the end time fails, the result is "10:00-".
        String time = "";
        try {
            time = time + DateTimeUtils2.formatTimestamp(startTime, "HH:mm");
            time = time + "-";
            time = time + DateTimeUtils2.formatTimestamp(endTime, "HH:mm");
        } catch (Exception e) {

        }
        return time;
    }


    @Override
    public void parseRes(JSONObject res) throws JSONException {
        appointId = res.optString("appointId");
        // A missing lessonType is treated as 1. In the same way, a missing isEnd below defaults to
        // 1.
        lessonType = res.optInt("lessonType", 1);
        courseNameLesson = res.optString("courseNameLesson", "");
        lessonTypeText = res.optString("lessonTypeText", "");
        courseNameTop = res.optString("courseNameTop", "");
        courseNameUnit = res.optString("courseNameUnit", "");
        teaName = res.optString("teacherName", "");
        teaPic = res.optString("teacherPic", "");

        // When supportH5Info is absent, h5Tag stays null rather than "" and supportH5 stays 0.
        JSONObject tag = res.optJSONObject("supportH5Info");
        if (tag != null) {
            h5Tag = tag.optString("h5Tag", "");
            supportH5 = tag.optInt("supportH5");
        }

        absentText = res.optString("absentText", "");
        isEnd = res.optInt("isEnd", 1);

        // The server sends seconds. A missing key reads as 0 and stays 0 after scaling.
        serviceTime = res.optLong("serviceTime") * 1000;
        startTimestamp = res.optLong("startTimestamp") * 1000;
        endTimestamp = res.optLong("endTimestamp") * 1000;

        // This must come after the timestamps are assigned, because getDateTime formats them.
        courseDateTime = getDateTime();
    }
}

/*
 * Holds the course fields shared by course types, parsed from one server course object. parseRes
 * hands over to parseBaseCmInfo, which copies strings with empty-string defaults and turns the
 * isCancel and bbsIsVideo flags into booleans. It also derives classTypeId from lessonType through
 * LessonType.LessonTypeMapper. Finally it collects the courseUrlList entries into two parallel
 * lists, the beans and their urls, and getPdfUrls exposes only the url list.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import app.api.ResParser;
import app.constants.LessonType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * *
 * 课程信息的基础类
 */
public class BaseCMInfo implements Serializable, ResParser {

    /**
     * 教材类型标识 1标准课班、2打卡班、3闯关班、4共读班、语音课
     */
    public String teachType;
    public String teachValue;

    public boolean canCancel;

    public String appointId, teaID, teaName, teaPic, roomId,
            tag, courseName, courseUrl, courseID, courseTimeStart;
    /**
     * courseTimeEnd课堂结束时间 exerciseUrl讲义地址
     * courseTimeStart 课堂开始时间  pointType 点击积分按钮时传的type是什么
     */
    public String courseTimeEnd, exerciseUrl, teacherType, absent,
            absentText, pic, pointType;

    public String courseNameTop, courseNameUnit, courseNameLesson;


    public int courseType;
    /**
     * app内获取课程信息后转换得到的课堂类型 标准课班、闯关班、共读班、打卡班
     */
    public int classTypeId;
    /**
     * 该字段暂时用于二级际恢复上课的增加调用，用于标识学生重新上课的课程类型
     */
    public int lessonType;
    public String lessonId;
    /**
     * 消耗文案
     */
    public String consumeText = "";
    /**
     * 1、点评  2、评估  3、解锁点评  4、恢复上课  5、积分 6、跳转h5解锁点评 7、跳转到h5页面解锁点评 8、新h5跳转解锁点评
     */
    public String usePoint;


    public String lessonTypeText;
    public String error;
    /**
     * 消息中心回流专用， 如果为 1 则是形音课弹幕和文本的视频弹框。
     */
    public String isEvaluate;
    /**
     * 标识是否是试听课
     */
    public String isPreview;
    public boolean bbsIsVideo = false;
    public String cancelMsg;

    /**
     * 课程限制标签
     */
    public String canUserAppInClass;
    public String materialH5Tag;

    /**
     * The lessonType to class type mapping lives entirely in LessonType.LessonTypeMapper.
     */
    protected static int makeClassTypeId(int lessonTypeValue) {
        return LessonType.LessonTypeMapper.toLessonType(lessonTypeValue);
    }

    /**
     * Call after setting lessonType directly, because classTypeId is not updated on its own.
     */
    public void makeClassTypeId() {
        this.classTypeId = makeClassTypeId(this.lessonType);
    }

    public BaseCMInfo() {

    }

    /**
     * 获取完整的单元名称
     */
    public CharSequence getFullUnitName() {
        // Joins the top title and the unit name with '>', so "Level 1" and "Unit 2" give "Level
        // 1>Unit 2".
        return TextUtils.concat(courseNameTop, ">", courseNameUnit);
    }

    private List<CourseUrlBean> courseUrlList;
    /**
     * PDF地址集合
     */
    private ArrayList<String> courseUrls;

    public List<String> getPdfUrls() {
        // Returns null until at least one courseUrlList entry is parsed; the list returned is the
        // internal one, so changes to it change this object.
        return courseUrls;
    }

    public void parseBaseCmInfo(JSONObject baseObj) {
        // Null input leaves every field unchanged.
        if (baseObj == null) return;

        this.courseID = baseObj.optString("courseId", "");
        this.appointId = baseObj.optString("appointId", "");
        this.roomId = baseObj.optString("roomId", "");


        this.courseNameTop = baseObj.optString("title", "");
        this.courseNameUnit = baseObj.optString("getSkill", "");
        this.courseNameLesson = baseObj.optString("description", "");

        this.pic = baseObj.optString("coursePic", "");
        this.courseUrl = baseObj.optString("pdfUrl", "");
        this.teaID = baseObj.optString("teacherId", "");
        this.teaPic = baseObj.optString("teacherPic", "");
        this.teaName = baseObj.optString("teacherName", "");
        this.teacherType = baseObj.optString("teacherType", "");
        // canUserAppInClass falls back to "0", not to an empty string.
        this.canUserAppInClass = baseObj.optString("canUserAppInClass", "0");

        this.courseTimeStart = baseObj.optString("startTime", "");
        this.courseTimeEnd = baseObj.optString("endTime", "");


        this.cancelMsg = baseObj.optString("cancelMsg", "");
        this.tag = baseObj.optString("tag", "");

        // A missing isCancel or bbsIsVideo counts as 1, so both flags default to true; any other
        // value, such as 0 or 2, gives false.
        this.canCancel = baseObj.optInt("isCancel", 1) == 1;

        // Both lessonType and course_type fall back to 1.
        this.lessonType = baseObj.optInt("lessonType", 1);
        this.courseType = baseObj.optInt("course_type", 1);
        this.consumeText = baseObj.optString("costText", "");
        this.bbsIsVideo = baseObj.optInt("bbsIsVideo", 1) == 1;

        // Must come after lessonType is read, since the mapping uses it.
        this.classTypeId = makeClassTypeId(lessonType);

        // Both lists are created on the first entry and sized to the array length; a missing or
        // empty array leaves them null. A second call appends to the lists from the first call
        // instead of replacing them.
        JSONArray jArr = baseObj.optJSONArray("courseUrlList");
        int len = jArr == null ? 0 : jArr.length();
        for (int i = 0; i < len; i++) {
            if (courseUrlList == null)
                courseUrlList = new ArrayList<>(len);

            if (courseUrls == null)
                courseUrls = new ArrayList<>(len);

            // A null element reaches CourseUrlBean.parseRes, which returns early, so a null url is
            // added and the two lists stay index-aligned.
            JSONObject pdfObj = jArr.optJSONObject(i);

            CourseUrlBean pdf = new CourseUrlBean();
            pdf.parseRes(pdfObj);
            courseUrls.add(pdf.url);

            courseUrlList.add(pdf);
        }

    }

    @Override
    public void parseRes(JSONObject baseCmObj) throws JSONException {
        parseBaseCmInfo(baseCmObj);
    }
}

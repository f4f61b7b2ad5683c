/*
 * Builds a schedule card model from one JSON object through the static parseRes factory. It copies
 * the schedule fields into the bean and also fills a ScheduleCourBean, which
 * CourseListBean.CourseItemBean.parse produces from the same object. It then patches that item's
 * time and opening text and, for some schedule types, its name and cover. Parsing also writes the
 * unit id into GlobalParams.cacheVersion, so each call overwrites that global.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;

import org.json.JSONObject;

public class PayCourseBean {
    public String scheduleName;
    public int scheduleType;
    public String scheduleTitle;
    public String scheduleTag;
    public int jumpType;
    public String jumpUrl;

    public String scheduleBtn;
    public int courseNum;
    public String courseName;
    public String showOpenTime;
    public int bookId;//book_id
    public int unitId;
    public int type;
    public String materialH5Tag;//教材h5标识
    public String absent;
    public String absentText;
    public String cover;
    public ScheduleCourListBean.ScheduleCourBean scheduleCourBean;

    /**
     * Returns null for a null object; otherwise it returns a bean with scheduleCourBean set.
     */
    public static PayCourseBean parseRes(JSONObject json) {
        if (json == null) {
            return null;
        }
        PayCourseBean bean = new PayCourseBean();
        ScheduleCourListBean.ScheduleCourBean scb = CourseListBean.CourseItemBean.parse(json);
        // serviceTime is read as seconds and scaled to milliseconds, so 5 becomes 5000. When the
        // key is absent or 0, the device clock is used instead.
        long serverTime = json.optLong("serviceTime", 0) * 1000;
        scb.serviceTime = serverTime == 0 ? System.currentTimeMillis() : serverTime;
        bean.scheduleType = json.optInt("schedule_type");
        bean.scheduleName = json.optString("schedule_name");
        bean.scheduleTitle = json.optString("schedule_title");
        bean.scheduleTag = json.optString("schedule_tag");
        bean.scheduleBtn = json.optString("schedule_btn");
        bean.jumpType = json.optInt("jump_type");
        bean.jumpUrl = json.optString("jump_url");
        bean.courseNum = json.optInt("course_num");
        bean.courseName = json.optString("courseName");
        bean.bookId = json.optInt("book_id", 0);
        bean.unitId = json.optInt("unit_id", 0);
        // type defaults to 1, and bookId and unitId default to 0.
        bean.type = json.optInt("type", 1);
        // As a side effect, the last parsed unit id becomes the global cache version, and an
        // absent unit_id sets it to 0.
        GlobalParams.cacheVersion = bean.unitId;
        bean.materialH5Tag = json.optString("h5TextbookTag");
        bean.absent = json.optString("absent");
        bean.absentText = json.optString("absentText");
        bean.showOpenTime = json.optString("showOpenTime");
        // The bean's own showOpenTime is used only to fill the gap when the schedule item has
        // none.
        if (TextUtils.isEmpty(scb.showOpenTime)) {
            scb.showOpenTime = bean.showOpenTime;
        }
        // IUR cards take cover and courseName from this object, overriding what the item parser
        // set; CN_PREVIEW cards override only the name.
        if (bean.scheduleType == ScheduleType.IUR) {
            scb.courseCover = json.optString("cover");
            scb.courseName = json.optString("courseName");
        }
        if (bean.scheduleType == ScheduleType.CN_PREVIEW) {
            scb.courseName = json.optString("courseName");
        }
        bean.scheduleCourBean = scb;
        return bean;
    }

    /**
     * Values compared against schedule_type; of these, only IUR and CN_PREVIEW change what
     * parseRes does.
     */
    public interface ScheduleType {
        /**
         * 中国老师小班课视听阶段
         */
        int CN_PREVIEW = 10;

        /**
         * 一天以上
         */
        int ONE_DAY = 1;

        /**
         * 下一节课
         */
        int NEXT_COURSE = 2;

        /**
         * iur
         */
        int IUR = 3;

        /**
         * 全部课程
         */
        int ALL_COURSE = 4;

        /**
         * 课后信息
         */
        int AFTER_CLASS = 5;

        /**
         * 单元测
         */
        int UNIT_TEST = 6;

        /**
         * 课程预习更多
         */
        int PREVIEW_MORE = 7;

        /**
         * 无作业
         */
        int NO_HOMEWORK = 8;

        /**
         * 单元绘本卡
         */
        int UNIT_PICTURE_BOOK = 9;


    }
}

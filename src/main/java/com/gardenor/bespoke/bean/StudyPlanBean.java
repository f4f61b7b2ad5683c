/*
 * Parses a study-plan JSON response into overall counters and a list of per-week course groups.
 * parseRes reads the top-level counters and builds one WeekPlanCourseBean for each element of
 * "weeks". It then sets tipArray flags from the first week's "tips_list". Each WeekPlanCourseBean
 * collects its appointed, waiting, extra and done entries into one list, tags each entry with an
 * itemType code, and builds a display time for course entries. Lists are only appended to, so
 * parsing twice into the same instance accumulates entries.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class StudyPlanBean implements ResParser {

    /**
     * Adds nothing to formatCourseTime; a timestamp whose time part is 19:30:00 gives "19:30".
     */
    private static String toHourMinute(String dataTime) {
        return formatCourseTime(dataTime);
    }

    /**
     * Parses the input with the fixed "yyyy-MM-dd HH:mm:ss" pattern and reformats it as "HH:mm".
     * If any step throws, the stack trace is printed and the empty string set at the start is
     * returned, so callers never get null from here.
     */
    private static String formatCourseTime(String courseTime) {
        String time = "";
        try {
            String inputFormatPattern = "yyyy-MM-dd HH:mm:ss";
            time = DateTimeUtils2.formatDate(DateTimeUtils2.parseDate(courseTime, inputFormatPattern), "HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public int weekGoals; // 周目标课程数
    public int awardType; // 连续达标周奖励类型
    public int awardWeek;
    /**
     * Indexed directly by the server's tips_type value, so only types 0 to 4 fit. A true slot
     * means that type was among the first two tips of the first week.
     */
    public boolean[] tipArray = new boolean[5];
    public int everRead; // 是否浏览过
    public int reachedLessons; // 当前共达标课程数
    public int reachedWeeks; // 当前共达标周数
    public int periodWeeks; // 时间段周数，含达标未达标
    /**
     * Holds one entry per element of "weeks", in server order. Index 0 is also the week whose tips
     * fill tipArray.
     */
    public List<WeekPlanCourseBean> weeksCourseList = new ArrayList<>();


    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        // A null object leaves every field at its default: counters 0, tipArray all false and an
        // empty list.
        if (obj == null) {
            return;
        }
        // 奖励可领取的周
        awardWeek = obj.optInt("award_week");
        // optInt yields 0 for an absent or non-numeric key, so missing counters read as 0.
        awardType = obj.optInt("award_type");
        everRead = obj.optInt("ever_read");
        reachedWeeks = obj.optInt("reached_weeks");
        periodWeeks = obj.optInt("period_weeks");
        reachedLessons = obj.optInt("reached_lessons");
        weekGoals = obj.optInt("week_goals");

        JSONArray weeksArr = obj.optJSONArray("weeks");
        // A missing "weeks" array gives zero iterations. A null element still adds an empty
        // WeekPlanCourseBean, because its parseRes returns early, so list positions stay aligned
        // with the server array.
        int weekCourseLen = (weeksArr == null ? 0 : weeksArr.length());
        for (int i = 0; i < weekCourseLen; i++) {
            JSONObject weekCourseObj = weeksArr.optJSONObject(i);
            WeekPlanCourseBean weekCourse = new WeekPlanCourseBean();
            weekCourse.parseRes(weekCourseObj);
            weeksCourseList.add(weekCourse);
        }
        // Needed because the tip step below reads weeksArr again, and a missing array would throw
        // there.
        if (weeksArr == null) {
            return;
        }
        JSONObject currentWeekObj = weeksArr.optJSONObject(0);
        if (currentWeekObj == null) {
            return;
        }
        JSONArray tipsArr = currentWeekObj.optJSONArray("tips_list");
        int tipArrLen = (tipsArr == null ? 0 : tipsArr.length());
        // Only the first two tips count, and null entries use up one of the two places. For
        // example, tips with tips_type 1, 3 and 4 set tipArray[1] and tipArray[3] only.
        for (int i = 0; i < Math.min(tipArrLen, 2); i++) {
            JSONObject tipObj = tipsArr.optJSONObject(i);
            if (tipObj == null) {
                continue;
            }
            // A tip without tips_type gives optInt 0 and marks slot 0. A value outside 0 to 4
            // throws ArrayIndexOutOfBoundsException out of parseRes.
            tipArray[tipObj.optInt("tips_type")] = true;
        }
    }

    /**
     * Parses exactly like PlanCourseBean. Only the class and the itemType DONE_COURSE_CODE set by
     * WeekPlanCourseBean mark an entry as done.
     */
    public static class DoneCourseBean extends PlanCourseBean {

        @Override
        public void parseRes(JSONObject obj) {
            super.parseRes(obj);
        }

    }

    /**
     * Same parsing as PlanCourseBean. WeekPlanCourseBean gives it itemType APPOINT_COURSE_CODE.
     */
    public static class AppointedCourseBean extends PlanCourseBean {
        @Override
        public void parseRes(JSONObject obj) {
            super.parseRes(obj);
        }
    }

    /**
     * itemType is set only by WeekPlanCourseBean, to one of the codes 1 to 4. A bean it does not
     * tag, such as each week in weeksCourseList, keeps 0.
     */
    public static class BaseCourseBean {
        public static final int APPOINT_COURSE_CODE = 1;
        public static final int WAITING_COURSE_CODE = 2;
        public static final int EXTRA_COURSE_CODE = 3;
        public static final int DONE_COURSE_CODE = 4;
        public int itemType;
    }

    public static class PlanCourseBean extends BaseCourseBean {
        public int planType;
        public int appointId;
        public int appointStatus;
        public int courseType;
        public String courseTypeLabel;
        public String courseTypeLabelKey;
        public int lessonId;
        public int courseId; // 课程ID
        public String startTime;
        public String endTime;
        /**
         * Not read from JSON. parseRes derives it from startTime and endTime.
         */
        public String timeString;
        public String title;
        public int hasPreviewCode;
        public int hasReviewCode;
        public int previewStatus; // 预习状态
        public int reviewStatus; // 复习状态
        public int showEnterClassCode;
        public int appCourseType;

        /**
         * A null object returns before timeString is built, so timeString stays null for such an
         * entry.
         */
        public void parseRes(JSONObject obj) {
            if (obj == null) {
                return;
            }
            planType = obj.optInt("plan_type");
            appointId = obj.optInt("appoint_id");
            appointStatus = obj.optInt("appoint_status");
            courseType = obj.optInt("course_type");
            courseTypeLabel = obj.optString("course_type_label");
            courseTypeLabelKey = obj.optString("course_type_label_key");
            lessonId = obj.optInt("lesson_id");
            courseId = obj.optInt("course_id");
            startTime = obj.optString("start_time");
            endTime = obj.optString("end_time");
            title = obj.optString("title");
            hasPreviewCode = obj.optInt("has_preview");
            hasReviewCode = obj.optInt("has_review");
            previewStatus = obj.optInt("preview_status");
            reviewStatus = obj.optInt("review_status");
            showEnterClassCode = obj.optInt("enter_class");
            appCourseType = obj.optInt("app_course_type");

            String inputFormatPattern = "yyyy-MM-dd HH:mm:ss";
            // The weekday comes from startTime only. The same start string is parsed again below
            // for the hour and minute.
            String weekdayName = DateTimeUtils2.weekdayNameOf(DateTimeUtils2.parseMillis(startTime, inputFormatPattern), false);
            // For a start at 19:00:00 and an end at 19:25:00 this gives "<weekday> 19:00-19:25". A
            // time that fails to parse becomes an empty part, for example "<weekday> -".
            timeString = weekdayName + " " + toHourMinute(startTime) +
                    "-" + toHourMinute(endTime);
        }
    }

    public static class WaitingCourseBean extends BaseCourseBean {
        public int planType;
        public String text;
        public String textKey;
        public int showAppointCourseCode;

        public void parseRes(JSONObject obj) {
            if (obj == null) {
                return;
            }
            planType = obj.optInt("plan_type");
            text = obj.optString("text");
            textKey = obj.optString("text_key");
            // The appoint_btn value is kept as an int code. Absent means 0.
            showAppointCourseCode = obj.optInt("appoint_btn");
        }
    }

    public static class ExtraCourseBean extends BaseCourseBean {
        public String bookId;
        public int courseType;
        public String courseTypeLabel;
        public String courseTypeLabelKey;
        public String title;
        public String url;

        public void parseRes(JSONObject obj) {
            if (obj == null) {
                return;
            }
            bookId = obj.optString("book_id");
            courseType = obj.optInt("course_type");
            courseTypeLabel = obj.optString("course_type_label");
            courseTypeLabelKey = obj.optString("course_type_label_key");
            title = obj.optString("title");
            url = obj.optString("url");
        }
    }

    /**
     * Holds one week of the plan. Its own itemType is never assigned, so it stays 0.
     */
    public static class WeekPlanCourseBean extends BaseCourseBean {
        public int iconType;
        /**
         * Filled in a fixed order by parseRes: all appointed entries, then waiting, then extra,
         * then done.
         */
        public List<BaseCourseBean> currentCourses = new ArrayList<>(); // 当前周的课程
        public String startDate;
        public int weekNum;

        public void parseRes(JSONObject obj) {
            if (obj == null) {
                return;
            }
            iconType = obj.optInt("icon_type");
            startDate = obj.optString("start_date");
            weekNum = obj.optInt("week_num");

            JSONArray appointArr = obj.optJSONArray("appoint_list");
            int appointArrLen = (appointArr == null ? 0 : appointArr.length());
            for (int i = 0; i < appointArrLen; i++) {
                // A null element is still added. Its parseRes returns early but itemType is set
                // afterwards, so the entry keeps its category with empty fields.
                JSONObject jObj = appointArr.optJSONObject(i);
                AppointedCourseBean appointedCourse = new AppointedCourseBean();
                appointedCourse.parseRes(jObj);
                appointedCourse.itemType = BaseCourseBean.APPOINT_COURSE_CODE;
                currentCourses.add(appointedCourse);
            }

            JSONArray waitingArr = obj.optJSONArray("waiting_list");
            int waitingLen = (waitingArr == null ? 0 : waitingArr.length());
            for (int i = 0; i < waitingLen; i++) {
                JSONObject jObj = waitingArr.optJSONObject(i);
                WaitingCourseBean waitingCourse = new WaitingCourseBean();
                waitingCourse.parseRes(jObj);
                waitingCourse.itemType = BaseCourseBean.WAITING_COURSE_CODE;
                currentCourses.add(waitingCourse);
            }

            // extra_course_list entries become ExtraCourseBean with code 3. They carry a url and a
            // book id but no times.
            JSONArray extraArr = obj.optJSONArray("extra_course_list");
            int extraLen = (extraArr == null ? 0 : extraArr.length());
            for (int i = 0; i < extraLen; i++) {
                JSONObject jObj = extraArr.optJSONObject(i);
                ExtraCourseBean extraCourse = new ExtraCourseBean();
                extraCourse.parseRes(jObj);
                extraCourse.itemType = BaseCourseBean.EXTRA_COURSE_CODE;
                currentCourses.add(extraCourse);
            }

            JSONArray endArr = obj.optJSONArray("end_list");
            int endLen = (endArr == null ? 0 : endArr.length());
            for (int i = 0; i < endLen; i++) {
                // end_list entries are done courses with code 4 and share PlanCourseBean's time
                // formatting.
                JSONObject jObj = endArr.optJSONObject(i);
                DoneCourseBean endCourse = new DoneCourseBean();
                endCourse.parseRes(jObj);
                endCourse.itemType = BaseCourseBean.DONE_COURSE_CODE;
                currentCourses.add(endCourse);
            }

        }

    }

}

/*
 * Lists route paths for schedule, course history, achievement, study-center, task and record
 * pages. Course list and course history each exist in three forms, the original and a V2 under
 * /schedule plus a new one under /bespoke, so a caller must pick the exact constant.
 */
package com.gardenor.appstub.schedule;

public class ScheduleIndex {
    /**
     * 我的课表
     */
    public static final String ROUTE_COURSE_LIST = "/schedule/CourseList";
    /**
     * 新的我的课表
     */
    public static final String ROUTE_COURSE_LIST_NEW = "/bespoke/CourseList";
    /**
     * Still in the /schedule group, unlike ROUTE_COURSE_LIST_NEW, which points to /bespoke.
     */
    public static final String ROUTE_COURSE_LIST_V2 = "/schedule/CourseListV2";
    /**
     * 上课记录
     */
    public static final String ROUTE_COURSE_HISTORY = "/schedule/CourseHistory";

    public static final String ROUTE_COURSE_HISTORY_V2 = "/schedule/CourseHistoryV2";

    /**
     * Same /bespoke group as ROUTE_COURSE_LIST_NEW, while both other history paths stay in
     * /schedule.
     */
    public static final String ROUTE_COURSE_HISTORY_NEW = "/bespoke/CourseHistory";

    /**
     * 我的学习成就
     */
    public static final String ROUTE_MY_ACHIEVEMENT = "/schedule/MyAchievement";
    /**
     * 学习中心
     */
    public static final String ROUTE_STUDY_STUDY_CENTER = "/schedule/StudyCenter";
    /**
     * *魔法界
     */
    public static final String ROUTE_MAGIC_TASK = "/schedule/MagicTask";
    /**
     * 更多课时
     */
    public static final String ROUTE_MORE_LESSONS = "/schedule/MoreLessons";
    /**
     * 宝箱记录列表
     */
    public static final String ROUTE_TREASURE_RECORD = "/schedule/TreasureRecord";
}

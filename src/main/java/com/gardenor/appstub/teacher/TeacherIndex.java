/*
 * Defines route paths for teacher pages, covering collected teachers, detail, lesson remark and
 * recommendation, all in the /teacher group.
 */
package com.gardenor.appstub.teacher;

public interface TeacherIndex {

    /**
     * 收藏老师列别
     */
    String ROUTE_COLLECT_TEACHER_LIST = "/teacher/CollectTeacher";

    /**
     * 老师详情
     */
    String ROUTE_TEACHER_DETAIL = "/teacher/TeacherDetail";

    /**
     * 录制评价
     */
    String ROUTE_LESSON_REMARK = "/teacher/LessonRemark";

    /**
     * "再推荐几位老师给你"：1、带标签、2、不带标签
     */
    String ROUTE_REC_TEACHER_TAG = "/teacher/RecommendTeacherTag";
}

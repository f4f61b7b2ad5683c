/*
 * Holds the ARouter path strings for the bespoke module's pages, used to open them by path. Each
 * path is built as GROUP plus a page segment, so all of them share the "/bespoke" first segment.
 * ARouter uses that first segment as the route group.
 */
package com.gardenor.appstub.bespoke;

public interface BespokeIndex {
    /**
     * Changing this prefix changes every path below at once. Callers that hard-code the full path
     * string would then stop matching.
     */
    String GROUP = "/bespoke";
    String APPOINT_LEAVE_WORDS = GROUP + "/AppointLeaveMsgActivity";
    String OC_APPOINT_SUCCESS = GROUP + "/OcAppointSuccess";
    String TEACHER_REC_LIST = GROUP + "/TeacherRecList";
    //选择课程定制间隔
    String ROUTE_SEL_SEC_C = GROUP + "/SelSecC";
    //选择教师
    String ROUTE_REGISTER_PURPOSE = GROUP + "/RegisterPurpose";
    //定制服务（insert_plated_fixed_time）
    String ROUTE_BESPOKE_SERVICE = GROUP + "/BespokeService";
    //定制服务（弹出TMK_wechat_share_dialog）
    String ROUTE_BESPOKE_TMK = GROUP + "/TMK";
    //中教预约
    String ROUTE_CN_PRE_RESERVE = GROUP + "/CNPreClassReserve";
    //定制方案（查询presentSchedule）
    String ROUTE_BESPOKE_PLAN = GROUP + "/Plan";
    //体验课定制
    String ROUTE_TEST_COURSE_CUSTOM = GROUP + "/TestCourseCustom";
    //年级教材选择
    String ROUTE_SEL_JC_TYPE = GROUP + "/SelJCType";
    //评价页
    String ROUTE_EVALUATE_TEACHER = GROUP + "/EvaluateTeacher";
    //评价结果页
    String ROUTE_EVALUATE_TEACHER_RESULT = GROUP + "/EvaluateTeacherResult";
    //口语列表页面
    String ROUTE_LANGUAGE_SPOKEN = GROUP + "/LanguageSpokenAct";
    //领取体验课失败页面
    String ROUTE_RECEIVE_EXPERIENCE_COURSE = GROUP + "/ReceiveExperienceCourse";
}

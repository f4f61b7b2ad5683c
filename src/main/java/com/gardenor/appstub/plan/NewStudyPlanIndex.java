/*
 * Collects route paths for the study-plan pages, all under the /planning group rather than one
 * named after this package. Most page segments end in Act, but the task-history one ends in
 * Activity, so copy paths exactly.
 */
package com.gardenor.appstub.plan;

public class NewStudyPlanIndex {
    //学习计划目标页
    public static final String ROUTE_NEW_STUDY_PLAN_TARGET_ACTIVITY = "/planning/NewStudyPlanTargetAct";
    //学习计划设置页
    public static final String ROUTE_NEW_STUDY_PLAN_TARGET_TIME_ACTIVITY = "/planning/NewStudyPlanTargetTimeAct";
    //学习计划描述页
    public static final String ROUTE_NEW_STUDY_PLAN_DESC_ACTIVITY = "/planning/NewStudyPlanDescAct";
    //学习计划历史记录
    public static final String ROUTE_NEW_STUDY_TASK_HISTORY_ACTIVITY = "/planning/NewStudyPlanTaskHistoryActivity";
    //学习计划提交页
    public static final String ROUTE_NEW_STUDY_PLAN_SUBMIT_ACTIVITY = "/planning/NewStudyPlanSubmitAct";
    //学习计划开启页
    public static final String ROUTE_NEW_STUDY_PLAN_STARTUP_ACTIVITY = "/planning/NewStudyPlanStartUpAct";
}

/*
 * Holds the plan-detail reply that StudyPlanRepository.getPlanDetail hands to its callback.
 * fastjson matches each public field to the key named in @JSONField. The nested beans group the
 * appointment, elf and extra link data. The current week and month tasks reuse
 * NewStudyPlanHistoryBean.HistoryItem, so one task and award model serves both the detail view and
 * the history view.
 */
package com.gardenor.course.planning.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 学习计划详情bean
 */
public class StudyPlanBean {

    @JSONField(name = "stu_level")
    public String stuLevel;

    @JSONField(name = "study_plan_id")
    public String studyPlanId;

    @JSONField(name = "study_plan_name_key")
    public String studyPlanNameKey;

    @JSONField(name = "week_lessons")
    public String weekLessons;

    @JSONField(name = "study_purpose")
    public String studyPurpose;

    /**
     * Null when the reply has no appoint_info object, so readers check it before use.
     */
    @JSONField(name = "appoint_info")
    public AppointInfoBean appointInfo; // 预约信息

    @JSONField(name = "elf_info")
    public ElfInfoBean2 elfInfo;

    @JSONField(name = "ext_info")
    public ExtInfoBean extInfo;

    /**
     * This is the same shape as one element of weekHistoryList, which lets the current week be
     * shown with the history code.
     */
    @JSONField(name = "week_task")
    public NewStudyPlanHistoryBean.HistoryItem weekTask; // 本周任务

    @JSONField(name = "month_task")
    public NewStudyPlanHistoryBean.HistoryItem monthTask;// 本月任务


    /**
     * Mostly links to other pages, plus two numeric fields: the diligent award status and the
     * credit count.
     */
    public static class ExtInfoBean {

        /**
         * An int status whose values are not interpreted in this code.
         */
        @JSONField(name = "diligent_award_status")
        public int diligentAwardStatus;

        @JSONField(name = "diligent_award_url")
        public String diligentAwardUrl;

        @JSONField(name = "invite_poster_url")
        public String invitePosterUrl;

        @JSONField(name = "contact_master_teacher_url")
        public String contactMasterTeacherUrl;

        @JSONField(name = "best_example_url")
        public String bestExampleUrl;

        @JSONField(name = "everyday_punchcard_url")
        public String everydayPunchcardUrl;

        @JSONField(name = "week_rank_url")
        public String weekRankUrl;

        @JSONField(name = "advance_example_url")
        public String advanceExampleUrl;

        @JSONField(name = "credit_detail_url")
        public String creditDetailUrl;

        @JSONField(name = "credit_count")
        public int creditCount;
    }


    /**
     * The elf image, tip and links shown for the plan.
     */
    public static class ElfInfoBean2 {

        @JSONField(name = "elf_img")
        public String elfImg;

        /**
         * Unlike its sibling fields, this key is camelCase ("elfLevel"), so the server must send
         * it in exactly that form.
         */
        @JSONField(name = "elfLevel")
        public String elfLevel;

        @JSONField(name = "elf_tip")
        public String elfTip;

        @JSONField(name = "elf_credit_energy_url")
        public String elfCreditEnergyUrl;

        @JSONField(name = "elf_paradise_url")
        public String elfParadiseUrl;
    }


    /**
     * Appointment data: the auto-appoint type is kept as a string, next to the link for booking.
     */
    public static class AppointInfoBean {
        @JSONField(name = "auto_appoint_type")
        public String autoAppointType;

        @JSONField(name = "appoint_url")
        public String appointUrl;
    }

}

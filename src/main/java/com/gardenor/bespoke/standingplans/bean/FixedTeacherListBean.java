/*
 * Maps the student's fixed-teacher list reply through fastjson: the max_fix and reached_max_fix
 * counts, then one entry per fixed slot with teacher, subject, week and start-time details.
 * JSONField names set the wire keys, so renaming a Java field keeps the mapping intact, and the
 * nested class is static and Serializable so entries can be passed on alone.
 */
package com.gardenor.bespoke.standingplans.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FixedTeacherListBean implements Serializable {

    @JSONField(name = "max_fix")
    public int maxFix;

    @JSONField(name = "reached_max_fix")
    public int reachedMaxFix;

    @JSONField(name = "list")
    public List<FixedTeacherBean> fixedTeaList;

    public static class FixedTeacherBean implements Serializable{

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "slot")
        public int slot ;

        @JSONField(name = "subject")
        public String subject;

        @JSONField(name = "teacher_group")
        public String teacherGroup;

        @JSONField(name = "uniq_id")
        public String uniqId;

        @JSONField(name = "tea_id")
        public String teaId;

        @JSONField(name = "tea_name")
        public String teaName;

        @JSONField(name = "tea_avatar")
        public String teaAvatar;

        @JSONField(name = "week")
        public int week;

        @JSONField(name = "time")
        public String time;

        /**
         * The wire key real_week_slot lands in weekSlot, unlike the other fields, whose names
         * mirror their keys.
         */
        @JSONField(name = "real_week_slot")
        public String weekSlot;

        @JSONField(name = "start_time")
        public String startTime;

        @JSONField(name = "format_start_time")
        public String formatStartTime;
    }
}

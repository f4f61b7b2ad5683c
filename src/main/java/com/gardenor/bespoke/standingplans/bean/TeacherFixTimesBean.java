package com.gardenor.bespoke.standingplans.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The weekly times a teacher offers for a standing plan.
 */
public class TeacherFixTimesBean implements Serializable {

    @JSONField(name = "list")
    public List<FixTimeBean> timeBeanList;

    public static class FixTimeBean implements Serializable {

        @JSONField(name = "uniq_id")
        public String uniqId;

        /** Day of the week, as in FixedTeacherBean.week. */
        @JSONField(name = "week")
        public int week;

        @JSONField(name = "time")
        public String time;
    }
}

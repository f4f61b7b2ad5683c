package com.gardenor.bespoke.standingplans.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The dates a standing plan can start on.
 */
public class PlanStartDateListBean implements Serializable {

    public int code;

    public List<StartDateBean> startDateList;

    public static class StartDateBean implements Serializable {

        /** The date as shown to the student. */
        @JSONField(name = "local_time")
        public String localTime;

        /** The date as the server takes it back when binding the plan. */
        @JSONField(name = "server_time")
        public String serverTime;
    }
}

/*
 * Holds the reply to a fixed-plan bind request: a result code and message, plus a list of bound
 * slots, each with its uniq_id and start_time.
 */
package com.gardenor.bespoke.standingplans.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BingPlanSuccessBean implements Serializable {

    public int code;

    public String message;

    @JSONField(name = "list")
    public List<BindPlanBean> bindPlanBeanList;

    public static class BindPlanBean{

        @JSONField(name = "uniq_id")
        public String uniqId;

        @JSONField(name = "start_time")
        public String startTime;

    }

}

/*
 * Step texts for the options title, mapped by fastjson from "step_info" and "step_desc".
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ExperienceOptionTitleBean {

    @JSONField(name = "step_info")
    public ArrayList<String> stepInfoList;

    @JSONField(name = "step_desc")
    public ArrayList<String> stepDescList;
}

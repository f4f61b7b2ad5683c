/*
 * Holds a lesson's unit-test card, mapped by fastjson from schedule_title, schedule_btn,
 * courseName, jump_type and jump_url; Course1v1DetailBean builds it from unitTest.
 */
package com.gardenor.appstub.openclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Description iur单元测试
 */


public class IURUnitTestBean implements Serializable{
    @JSONField(name = "schedule_title")
    public String mSchedueTitle;         // 单元测试描述
    @JSONField(name = "schedule_btn")
    public String mSchedueBtn;           // 单元测试按钮
    @JSONField(name = "courseName")
    public String mCourseName;
    @JSONField(name = "jump_type")
    public int mJumpType;
    @JSONField(name = "jump_url")
    public String mJumpUrl;
}

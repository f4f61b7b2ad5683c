/*
 * Plain data holder for a class-scheduling prompt; compel is a string, so compare it to COMPEL_YES
 * or COMPEL_NO with equals.
 */
package com.gardenor.international.bean.schedule;

public class ScheduleToastBean {

    //强制安排课
    public static final String COMPEL_YES = "1";
    //提示安排课
    public static final String COMPEL_NO = "0";

    public String code;
    public String compel;//1插入课程，代表强制安排
    public String tipType;
    public String remindMsg;
    public String tipText;//弹框内容
}

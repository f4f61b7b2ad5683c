/*
 * Plain data holder with no logic, filled straight from the reply's fields.
 */
package com.gardenor.course.bean.diligentaward;

/**
 * 勤奋奖页底部的添加班主任卡片
 */
public class DiligentAwardAddTeacherBean {
    public String title;
    public String teaName;
    public String desc;
    public String pic;
    public String buttonName;
    /** 跳转链接（scheme 或 H5） */
    public String jump_type;
}

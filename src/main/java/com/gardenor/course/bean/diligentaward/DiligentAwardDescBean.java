/*
 * Plain data holder: a title and its description text.
 */
package com.gardenor.course.bean.diligentaward;

/**
 * 勤奋奖规则说明
 */
public class DiligentAwardDescBean {
    public String title;
    public String desc;
}

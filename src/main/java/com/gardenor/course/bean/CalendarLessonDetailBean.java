package com.gardenor.course.bean;

/**
 * One bookable time slot on one day, filled by CalendarLessonBean.
 */
public class CalendarLessonDetailBean {
    public String date;
    public String week;
    public int is_weekend;// 0-否 1-是
    public int type;
    public String time;
    public String defaultTime;
}

package com.gardenor.course.bean;

/**
 * 绘本列表页头部：学员阅读统计与订阅状态
 */
public class UserPicBookDetailRes {
    /** 1 已订阅 */
    public int subscribeStatus;
    public int validSurplusDays;
    /** 1 试用中 */
    public int trailStatus;
    public int trailSurplusDays;
    public String stuLevel;
    public String stuPic;
    public int readTotalCount;
    /** Total reading time in seconds, as the list page formats it (DateTimeUtils2.formatDuration). */
    public long readTotalTime;
}

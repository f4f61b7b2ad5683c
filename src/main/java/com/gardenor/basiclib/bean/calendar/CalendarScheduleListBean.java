/*
 * Response model for the schedule-sync request. fastjson fills list with the lessons to write into
 * the system calendar and reminderTime with reminder offsets in minutes before class. Each lesson
 * carries its start and end both as strings, read from start_time and end_time, and as separate
 * long timestamp fields.
 */
package com.gardenor.basiclib.bean.calendar;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.network.resp.BaseBean;

import java.util.ArrayList;

/**
 * 发课表请求返回
 *
 */
public class CalendarScheduleListBean extends BaseBean {
    /**
     * 需要加入系统日历的列表
     */
    public ArrayList<CalendarScheduleBean> list;

    /**
     * 开始日程提醒时间
     * 开课前提醒时间，单位/分钟
     */
    public ArrayList<Integer> reminderTime;

    /**
     * One lesson entry. insert defaults to true, so an entry whose JSON lacks that key is still
     * marked for insertion, while the long timestamps stay 0 unless supplied.
     */
    public static class CalendarScheduleBean {
        /**
         * 手机系统是否需要插入
         */
        public boolean insert = true;

        /**
         * 课程ID
         */
        public String appointId;

        /**
         * 课程类型
         */
        public int courseType;

        /**
         * 课程名称
         */
        public String lessonName;

        /**
         * 开始时间
         */
        @JSONField(name = "start_time")
        public String startTime;

        /**
         * 结束时间
         */
        @JSONField(name = "end_time")
        public String endTime;

        /**
         * 备注
         */
        public String remarks;


        /**
         * 开始时间戳
         */
        public long startTimestamp;

        /**
         * 结束时间戳
         */
        public long endTimestamp;
    }
}

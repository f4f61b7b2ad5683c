/*
 * Holds a calendar command code, one of the AC_ constants 10001 to 10003 for the permission and
 * schedule steps, together with an optional payload.
 */
package com.gardenor.basiclib.bean.calendar;

/**
 * 用于通信的系统日历状态切换
 *
 */
public class SystemCalendarEvent {

    /**
     * 静默授权，先静默添加日程，添加完成，再添加推荐页
     */
    public static final int AC_CHECK_CALENDAR_PERMISSION = 10001;


    /**
     * 处理静默权限申请完成
     */
    public static final int AC_CALENDAR_PERMISSION_GRANTED = 10002;

    /**
     * 添加课表内容
     */
    public static final int AC_CALENDAR_SCHEDULE = 10003;


    public int cmd;
    public Object data;

    /**
     * This constructor leaves data null for commands that need no payload.
     */
    public SystemCalendarEvent(int cmd) {
        this.cmd = cmd;
    }

    public SystemCalendarEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }
}

/*
 * Generic event holding an int command plus an optional type and payload. The constants group
 * codes by feature: calendar, dialog, Bluetooth and call start in the 10000s, playback controls in
 * the 20000s, and H5-to-cocos data in the 30000s.
 */
package com.gardenor.basiclib.bean.event;

/**
 * 用于通信的通用事件cmd
 *
 */
public class CommonEvent {

    /**
     * 10010 is also ExpTaskDoneEvent.BASE, so a cmd value is only meaningful together with the
     * event class that carries it.
     */
    public static final int AC_REFRESH_COMPLETE = 10010;

    /**
     * 体验课，提示点击系统日历添加系统日历
     */
    public static final int AC_DILIGENT_DIALOG = 10100;

    /**
     * pos机接入设备
     * 设备授权
     */
    public static final int AC_BLUETOOTH_PERMISSION = 10120;


    /**
     * fm相关
     */
    public static final int FM_PAUSE = 20001;
    public static final int FM_SHOW_FLOATING = 20002;
    public static final int FM_HIDE_FLOATING = 20003;

    /**
     * VOIP 相关
     */
    // 腾讯上课事件
    public static final int VOIP_EVENT_START = 10130;


    /**
     * H5 给 cocos 传参类型
     */
    public static final int TYPE_H5_TO_COCOS_INFO = 30001;


    public int cmd;
    public Object data;
    public Object type;

    public CommonEvent(int cmd) {
        this.cmd = cmd;
    }

    public CommonEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    /**
     * The arguments run cmd, type, data, with type before the payload.
     */
    public CommonEvent(int cmd, Object type, Object data) {
        this.cmd = cmd;
        this.type = type;
        this.data = data;
    }
}

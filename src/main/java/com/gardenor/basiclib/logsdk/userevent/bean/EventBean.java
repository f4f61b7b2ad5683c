/*
 * Holds one user event as string fields and renders them as an &-joined query string; recycle
 * clears every field so an instance can be reused for another event.
 */
package com.gardenor.basiclib.logsdk.userevent.bean;

/**
 * @ClassName: EventBean
 * @Description: 事件上报的对象实体
 */

public class EventBean {
    public String uuid; // 用户标识
    public String time; // 事件时间：事件发生的时间
    public String userid; // userId，用户ID
    public String model; // 模块
    public String action; // 动作
    public String refer; // 来源
    public String onlinetimes; // 在线时长
    public String value; // 额外需要记录的信息
    public String forecast; // 预测词
    public String note; // 备注

    /**
     * 回收资源
     */
    public void recycle() {
        // After this, toString emits every key with an empty value until fields are set again.
        uuid = null;
        time = null;
        userid = null;
        model = null;
        action = null;
        refer = null;
        onlinetimes = null;
        value = null;
        forecast = null;
        note = null;
    }

    /**
     * value is written before refer, unlike the field declaration order, so anything reading this
     * string must match by key rather than by position.
     */
    @Override
    public String toString() {
        // Fixed key order, null becomes "". uuid is not included. Example:
        // time=&userid=7&model=&action=&value=&refer=&onlinetimes=&forecast=&note=.
        StringBuilder sb = new StringBuilder();
        sb.append("time=").append(null != time ? time : "").append("&").append("userid=")
                .append(null != userid ? userid : "").append("&")
                .append("model=").append(null != model ? model : "").append("&")
                .append("action=").append(null != action ? action : "").append("&")
                .append("value=").append(null != value ? value : "").append("&")
                .append("refer=").append(null != refer ? refer : "").append("&")
                .append("onlinetimes=").append(null != onlinetimes ? onlinetimes : "")
                .append("&")
                .append("forecast=").append(null != forecast ? forecast : "").append("&")
                .append("note=").append(null != note ? note : "");
        return sb.toString();
    }

}

/*
 * Adapts the pausable countdown into a listener-based clock. Every tick's remaining milliseconds
 * go to an optional ClockListener. Finishing is reported as one last tick of 0, so a listener
 * needs only the single callback. The tag and data fields carry arbitrary caller values along with
 * the timer.
 */
package com.gardenor.basiclib.widget;

/**
 * 时钟倒计时的数次器对象，支持暂停，恢复，继续功能
 *
 */

public class ClockTimer extends PausableCountDownTimer {
    /**
     * ONE_MINUTE_MILLIS is 60000 and FIVE_MINUTES_MILLIS is 300000, both in milliseconds like the
     * constructor arguments.
     */
    public static final int ONE_MINUTE_MILLIS = 60 * 1000;
    public static final int FIVE_MINUTES_MILLIS = 5 * ONE_MINUTE_MILLIS;

    private ClockListener clockListener;

    private Object tag;
    private Object data;

    // tag，data 字段是为了记录ClockTimer一些属性。

    /**
     * @param millisInFuture    设置总时间数，单位毫秒
     * @param countDownInterval 每隔x毫秒回调一次
     */
    public ClockTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }


    @Override
    public void onFinish() {
        onTick(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no listener set, ticks are dropped; a listener set mid-run receives the next tick.
        if (clockListener != null) {
            clockListener.onClockTick(millisUntilFinished);
        }
    }

    public Object getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setData(Object data) {
        this.data = data;
    }


    public interface ClockListener {
        /**
         * 倒计时回调
         *
         * @param millisUntilFinished 剩余毫秒数
         */
        void onClockTick(long millisUntilFinished);
    }

}

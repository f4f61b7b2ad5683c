/*
 * A text view that shows class time, driven by start, end and now in milliseconds. Before the
 * start, it shows zero and posts MSG_START to fire at class start, which re-runs startCountdown
 * with now equal to start. During class, it shows the elapsed seconds and schedules MSG_TICK every
 * second. Each tick carries its seconds and phase and reschedules itself until the total length is
 * passed, then shows an end text. After the end it shows the ended text at once. The WeakHandler
 * routes both messages to handleMsg, and detaching removes every pending message.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;

import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;

import java.util.Locale;

/**
 * 上课计时器视图
 */
public class PreviewClassTimer extends BaseTextView implements WeakHandler.MessageCallback {
    private static final int MSG_START = 10001;
    private static final int MSG_TICK = 10002;

    /**
     * The last displayed seconds value, which getCurrentTimeStamp returns.
     */
    private long timeStamp;
    /**
     * The class length in seconds and the upper bound for the tick loop; it is set only in the
     * in-class branch.
     */
    private long totalSeconds;
    /**
     * 0: 开始倒计时
     * 1：上课计时
     */
    private int phase;

    /**
     * Delivers MSG_START and MSG_TICK back to handleMsg on this object.
     */
    private WeakHandler handler = new WeakHandler(this);

    public PreviewClassTimer(Context context) {
        super(context);
    }

    public PreviewClassTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewClassTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 延时1秒后调用，递归调用handler
     */
    private void scheduleTick(long stamp, int ph) {
        // The message carries the phase in arg1 and the seconds as a boxed Long in obj; the next
        // tick continues from these values, not from the fields.
        Message msg = Message.obtain(handler, MSG_TICK, ph, 0, stamp);
        handler.sendMessageDelayed(msg, 1000L);
    }

    /**
     * 更新显示时间
     */
    private void updateDisplay(long stamp, int ph) {
        timeStamp = stamp;
        phase = ph;

        // For example, 3725 s gives hour 1 with 125 left, minute 2 with 5 left, and second 5,
        // shown as "01:02:05".
        int hour = (int) (stamp / 3600);
        stamp -= hour * 3600;
        int minute = (int) (stamp / 60);
        stamp -= minute * 60;
        int second = (int) stamp;

        String phaseString = (ph == 0) ?
                // 开课中
                ResUtils.getLocalizedString("previewclass_beginning") :
                // 上课中
                ResUtils.getLocalizedString("previewclass_class");
        setText(String.format(Locale.CHINA,
                "%s %02d:%02d:%02d", phaseString, hour, minute, second));
    }

    /**
     * 获取当前秒值，不在上课时间返回-1
     */
    public long getCurrentTimeStamp() {
        // The tick loop sets phase back to 0 once it passes the end, and phase starts at 0, so -1
        // is returned in both cases.
        return (phase == 0) ? -1 : timeStamp;
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_START:
                Bundle bundle = msg.getData();
                long start = bundle.getLong("start");
                long end = bundle.getLong("end");
                // Re-running with now equal to start fails the start > now test, so the in-class
                // branch runs with 0 seconds elapsed.
                startCountdown(start, end, start);
                break;
            case MSG_TICK:
                long stamp = (long) msg.obj;
                int phase = msg.arg1;
                // Phase 0 would count down and phase 1 up; startCountdown only schedules phase 1,
                // so each tick adds one second.
                stamp = (phase == 0) ? stamp - 1 : stamp + 1;
                // For a 3600 s class, ticking goes on while the stamp is at most 3600, so 01:00:00
                // is shown; the next value, 3601, ends the loop.
                if (stamp <= totalSeconds) {
                    // 递归调用handler
                    scheduleTick(stamp, phase);
                    updateDisplay(stamp, msg.arg1);
                } else {
                    this.phase = 0;
                    // 课程已结束
                    setText(ResUtils.getLocalizedString("tab_square_course_end"));
                }

                break;
        }
    }

    /**
     * 启动倒计时
     *
     * @param start 开课时间戳
     * @param end   下课时间戳
     * @param now   当前时间戳
     */
    public void startCountdown(long start, long end, long now) {
        // 每次开始倒计时都将之前的倒计时任务移除。
        handler.removeMessages(MSG_TICK);
        // Removing both message types keeps an older schedule from running alongside the new one.
        handler.removeMessages(MSG_START);
        // Before the start, the delay is start - now milliseconds; a start 5000 ms ahead fires
        // MSG_START after 5 s.
        if (start > now) {
            // 未开课
            setText(ResUtils.getLocalizedString("previewclass_class")
                    + " 00:00:00");
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putLong("start", start);
            bundle.putLong("end", end);
            msg.setData(bundle);
            msg.what = MSG_START;
            // 等待开课后再执行
            handler.sendMessageDelayed(msg, start - now);
        } else {
            // now equal to end counts as ended.
            if (now < end) {
                // 上课中
                // 总时长，单位：秒
                totalSeconds = (end - start) / 1000;
                // 经过的时间
                long stamp = (now - start) / 1000;
                // 更新时间
                updateDisplay(stamp, 1);
                // 计时，单位：秒
                scheduleTick(stamp, 1);
            } else {
                // 课程结束
                setText(ResUtils.getLocalizedString("previewclass_ended"));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // With its messages removed, the tick loop stops; attaching again does not restart it
        // unless startCountdown is called again.
        super.onDetachedFromWindow();
        // 销毁，移除所有消息
        handler.removeCallbacksAndMessages(null);
    }
}

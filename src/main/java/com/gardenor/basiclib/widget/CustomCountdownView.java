/*
 * Shows class-start state as a countdown: ClockTimer calls onClockTick with the time left, and the
 * value falls into one of four bands. Each band calls the matching ClockListener method: finished,
 * starting soon (30 minutes or less), countdown (more than 30 and up to 90 minutes) and waiting
 * (more than 90). Only the countdown band changes the text. It shows the minutes left until the
 * 30-minute mark, built in a reused StringBuilder and parsed as HTML. attachTimer makes this view
 * the listener of one timer at a time.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.util.ResUtils;

/**
 * @desc 根据倒计时，显示不同状态
 */

public class CustomCountdownView extends TextView implements ClockTimer.ClockListener {
    // 半小时
    public static final int HALF_HOUR_MS = 1000*60*30;
    // 一天的毫秒数
    public static final int DAY_MS = 1000*60*60*24;
    // 一分钟的毫秒数
    public static final int MINUTE_MS = 1000*60;
    /**
     * Reused across ticks and cleared with setLength(0) rather than replaced.
     */
    private StringBuilder timeBuilder;
    private ClockTimer attachedTimer;
    private ClockListener clockListener;
    // 防止在onClockTick频繁生成StringBuilder对象  导致GC频繁
    public CustomCountdownView(Context context) {
        super(context);
    }

    public CustomCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 返回html的spanned对象
    private Spanned formatCountdown(long distance) {
        if (timeBuilder == null) {
            timeBuilder = new StringBuilder();
        } else {
            timeBuilder.setLength(0);
        }

        // The cast applies to distance before the division; in the countdown band distance is at
        // most 60 minutes, so it fits an int.
        int minute = (int)distance / MINUTE_MS;
        // 只有分钟
        if (minute <= 0) {
            //不足一分钟
            String minuteOne = ResUtils.formatString("basiclib_how_many_minute_before_class", "01");
            timeBuilder.append(minuteOne);
        } else {
            if (distance % MINUTE_MS != 0) {
                // Partial minutes round up: 125000 ms gives 2 whole minutes plus a remainder, so
                // "03" is shown.
                minute = minute + 1;
            }
            timeBuilder.append(ResUtils.getLocalizedString("basiclib_how_long_before_class"));

            // 不足10添加前缀
            if (minute < 10) {
                timeBuilder.append("0");
            }

            timeBuilder.append(String.valueOf(minute)).
                    append(ResUtils.getLocalizedString("attend_card_minute"));

        }

        // Parsed as HTML, so markup in the localized strings is rendered, not shown as text.
        return Html.fromHtml(timeBuilder.toString());
    }
    @Override
    public void onClockTick(long distanceTime) {
        // Bands are checked in order, so exactly one listener method runs per tick; outside the
        // countdown band the text is left as it was.
        if (distanceTime <= 0) {
            //课程结束
            if (null != clockListener) {
                clockListener.onFinish(attachedTimer);
            }
        } else if (distanceTime <= HALF_HOUR_MS && distanceTime > 0) {
            //即将开始
            if (null != clockListener) {
                clockListener.onStartSoon(attachedTimer);
            }
        } else if (distanceTime <= 3 * HALF_HOUR_MS && distanceTime > HALF_HOUR_MS) {
            //显示剩余时间
            if (null != clockListener) {
                clockListener.onCountdown(attachedTimer);
            }
            // Example: 40 minutes left is 10 minutes past the half-hour mark, so the text shows 10
            // minutes.
            setText(formatCountdown(distanceTime - HALF_HOUR_MS));
        } else {
            //等待上课
            if (null != clockListener) {
                clockListener.onWaiting(attachedTimer);
            }
        }
    }

    public void attachTimer(ClockTimer clockTimer) {
        // replace the old one
        if (null != attachedTimer) {
            // Detaches from the previous timer and clears every slot of a View[] tag, so that
            // timer keeps no references to those views.
            attachedTimer.setClockListener(null);
            final Object tag = attachedTimer.getTag();
            if (tag instanceof View[]) {
                View[] arrViews = (View[])tag;
                for (int i=0, len=arrViews.length; i<len; i++) {
                    arrViews[i] = null;
                }
            }

            attachedTimer = null;
        }

        // Passing null only detaches the current timer.
        if (null == clockTimer) {
            attachedTimer = null;
            return;
        }

        attachedTimer = clockTimer;
        // From here on, this timer's ticks reach onClockTick.
        clockTimer.setClockListener(this);
    }

    public ClockTimer getAttachedTimer() {
        return attachedTimer;
    }

    public void setClockListener(ClockListener listener) {
        clockListener = listener;
    }

    public interface ClockListener {
        //等待上课
        public void onWaiting(ClockTimer clock);
        //显示剩余时间
        public void onCountdown(ClockTimer clock);
        //即将开始
        public void onStartSoon(ClockTimer clock);
        //课程结束
        public void onFinish(ClockTimer clock);
    }
}

/*
 * Keeps one TimerInfo per callId. startTimer schedules a RemindTask after the current delay,
 * 60,000 ms unless setDelay changed it. cancelTimer removes and cancels the entry for a callId and
 * does nothing if there is none.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

import java.util.concurrent.ConcurrentHashMap;

public final class TimerUtils {

    private ConcurrentHashMap<String, TimerInfo> mConcurrentHashMap;

    private long delay = 60 * 1000L;

    public void cancelTimer(String callId) {
        if (mConcurrentHashMap == null) {
            mConcurrentHashMap = new ConcurrentHashMap<>();
        }
        TimerInfo timerInfo = mConcurrentHashMap.remove(callId);
        if (timerInfo != null) {
            timerInfo.cancelTimer();
        }
    }

    /**
     * Read only when a timer starts, so timers already running keep their old delay.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void startTimer(AbstractCallEngineImpl callEngine, String callId) {
        if (mConcurrentHashMap == null) {
            mConcurrentHashMap = new ConcurrentHashMap<>();
        }
        TimerInfo timerInfo = new TimerInfo(callEngine, callId, delay);
        // ConcurrentHashMap.put throws NullPointerException for a null callId, and the catch logs
        // it.
        try {
            mConcurrentHashMap.put(callId, timerInfo);
        } catch (Exception exception) {
            CallReportUtil.libError("timerTask", "desc", "startTimerException:" + exception.getMessage());
        }
    }

    private static class Holder {
        static TimerUtils instance = new TimerUtils();
    }

    public static TimerUtils getInstance() {
        return TimerUtils.Holder.instance;
    }

}

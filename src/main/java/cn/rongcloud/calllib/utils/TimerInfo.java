/*
 * Owns one java.util.Timer and the RemindTask it runs once after delay milliseconds; cancelTimer
 * stops both and nulls them, so calling it again does nothing.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

import java.util.Timer;

public final class TimerInfo {

    private Timer mTimer;
    private RemindTask mTimerTask;

    /**
     * Scheduling starts at construction, and each instance gets its own timer thread.
     */
    public TimerInfo(AbstractCallEngineImpl callEngine, String callId, long delay) {
        mTimer = new Timer();
        mTimerTask = new RemindTask(callEngine, callId);
        mTimer.schedule(mTimerTask, delay);
    }

    public void cancelTimer() {
        if (mTimerTask != null) {
            mTimerTask.release();
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}

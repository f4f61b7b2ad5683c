/*
 * Runs a countdown driven by an Android Handler. start() fixes an absolute stop time and posts a
 * tick message. CountDownHandler then compares that stop time with the wall clock, calling onTick
 * and rescheduling itself each interval until time is up, when it calls onFinish. pause() records
 * the pause moment and drops pending ticks, and resume() shifts the stop time by the paused span
 * before posting again. The handler locks on this timer while handling a tick, the same monitor
 * the synchronized methods hold.
 */
package com.gardenor.basiclib.widget;

import android.os.Handler;

/**
 * 倒计时器，支持暂停，恢复,继续功能
 *
 */
public abstract class PausableCountDownTimer {

    static final int MSG_TICK = 1;
    private long millisInFuture;
    private long countDownInterval;
    /**
     * Absolute wall-clock end time from System.currentTimeMillis(); resume() pushes it later after
     * a pause.
     */
    private long stopTimeMillis;
    /**
     * Zero means not paused, so only the first of repeated pause() calls sets the moment.
     */
    private long pauseTimeMillis = 0;
    private boolean running = false;
    private boolean cancelled = false;

    /**
     * @param millisInFuture    设置总时间数，单位毫秒
     * @param countDownInterval 每隔x毫秒回调一次
     */
    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    long getCountDownInterval() {
        return countDownInterval;
    }

    boolean isCancelled() {
        return cancelled;
    }

    long getStopTimeMillis() {
        return stopTimeMillis;
    }

    void setRunning(boolean running) {
        this.running = running;
    }

    public final void cancel() {
        cancelled = true;
        // This removes pending ticks and clears the running flag.
        running = false;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * @return 获取倒计时器运行状态，倒计时结束后，返回false
     */
    public final synchronized boolean isRunning() {
        return running;
    }


    /**
     * 倒计时完毕回调
     */
    public abstract void onFinish();

    /**
     * 倒计时中每个时间单位会调用的回调
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    public final synchronized void pause() {
        if (cancelled) {
            return;
        }
        // The pause moment is recorded so resume() can push stopTimeMillis back by the paused time.
        if (pauseTimeMillis == 0) {
            pauseTimeMillis = System.currentTimeMillis();
        }
        handler.removeMessages(MSG_TICK);
    }

    public final synchronized PausableCountDownTimer resume() {
        if (cancelled) {
            return null;
        }
        // A zero or negative total finishes at once, with no ticks.
        if (millisInFuture <= 0) {
            onFinish();
            cancel();
            running = false;
            return this;
        }
        if (pauseTimeMillis != 0) {
            // Example: stop time 10000, paused at 4000, resumed at 7000, so the stop time becomes
            // 13000 and 6000 ms remain, as at the pause.
            stopTimeMillis += System.currentTimeMillis() - pauseTimeMillis;
            pauseTimeMillis = 0;
        }
        handler.sendEmptyMessage(MSG_TICK);
        return this;
    }


    public final synchronized PausableCountDownTimer start() {
        if (millisInFuture <= 0) {
            cancel();
            onFinish();
            running = false;
            return this;
        }
        cancelled = false;
        running = true;
        pauseTimeMillis = 0;
        // Remaining time is always derived from this stop time, so a tick that arrives late does
        // not make the countdown drift.
        stopTimeMillis = System.currentTimeMillis() + millisInFuture;
        handler.sendEmptyMessage(MSG_TICK);
        return this;
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the timer, so ticks
     * and callbacks run on that thread.
     */
    private Handler handler = new CountDownHandler(this);

}

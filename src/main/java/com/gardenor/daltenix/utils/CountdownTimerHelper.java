/*
 * Runs an Android countdown and reports elapsed progress against the full duration to a listener,
 * treating the delay as time already elapsed.
 */
package com.gardenor.daltenix.utils;

import android.os.CountDownTimer;

public class CountdownTimerHelper extends CountDownTimer {

    private long totalDuration;
    private ProgressListener listener;

    public CountdownTimerHelper(long duration, long interval, int delay, ProgressListener listener) {
        // With duration 5000 and delay 1000 the timer runs 4000 ms, so the first tick, near 4000
        // ms left, reports 1000 of 5000.
        super(duration - delay, interval);
        this.totalDuration = duration;
        this.listener = listener;
    }

    public interface ProgressListener {
        void onProgress(long progress, long maxProgress);
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onProgress(totalDuration, totalDuration);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onProgress(totalDuration - millisUntilFinished, totalDuration);
        }
    }

}

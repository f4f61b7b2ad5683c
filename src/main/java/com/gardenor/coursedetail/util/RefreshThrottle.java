package com.gardenor.coursedetail.util;

import android.os.SystemClock;

/**
 * Lets an action through at most once per interval (taps on exercise cards, wave bar pushes).
 */
public class RefreshThrottle {

    private long interval = 500;
    private long lastTime;

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Starts a new interval now.
     */
    public void markTime() {
        lastTime = SystemClock.elapsedRealtime();
    }

    /**
     * True while the interval started by the last markTime runs; starts nothing.
     */
    public boolean isCoolingDown() {
        return lastTime != 0 && SystemClock.elapsedRealtime() - lastTime < interval;
    }

    /**
     * True when called again within the interval; otherwise starts a new interval and returns
     * false.
     */
    public boolean isTooFrequent() {
        if (isCoolingDown()) {
            return true;
        }
        markTime();
        return false;
    }
}

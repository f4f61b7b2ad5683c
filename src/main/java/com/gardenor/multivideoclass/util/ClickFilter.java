/*
 * Throttles clicks: tryPass lets a call through and records its time when none has passed yet, the
 * interval has elapsed, or the clock reads earlier than the last pass; accept returns the
 * opposite.
 */
package com.gardenor.multivideoclass.util;

import android.os.SystemClock;

public class ClickFilter {
    private long lastClickTime = 0;
    private int intervalMillis = 800;

    public void reset() {
        lastClickTime = 0;
    }

    public boolean accept() {
        return !tryPass();
    }

    public ClickFilter setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    public boolean tryPass() {
        long currentTime = SystemClock.uptimeMillis();
        if (lastClickTime == 0 || currentTime > lastClickTime + intervalMillis || currentTime < lastClickTime) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}

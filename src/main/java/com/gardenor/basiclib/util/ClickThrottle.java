/*
 * Filters repeated clicks per instance: tryAcquire admits a call only when enough uptime has
 * passed since the last admitted call, and records that time when it admits one.
 */
package com.gardenor.basiclib.util;

import android.os.SystemClock;

/**
 * @desc : 普通点击事件过滤
 */
public class ClickThrottle {

    /**
     * 0 marks that no click has been admitted yet; reset restores it so the next call always
     * passes.
     */
    private long lastClickTime = 0;
    private int intervalMs = 800;

    public void reset() {
        lastClickTime = 0;
    }

    /**
     * Not a pure query: when this returns false, the click was admitted and its time recorded,
     * exactly as with tryAcquire.
     */
    public boolean isBlocked() {
        return !tryAcquire();
    }

    public ClickThrottle setInterval(final int intervalMs) {
        this.intervalMs = intervalMs;
        return  this;
    }

    /**
     * @return false - not available
     */
    public boolean tryAcquire() {
        long current = SystemClock.uptimeMillis();
        long last = lastClickTime;

        //首次点击，或距离上次点击时间>intervalMs，或时钟回退
        if (last == 0
                || (
                       current > last + intervalMs
                    || current < last)
                ) {
            // The gap must exceed the interval strictly. With 800 ms and last = 1000, a call at
            // 1800 is refused and one at 1801 passes. Refused calls never move lastClickTime.
            lastClickTime = current;
            return true;
        } else {
            return false;
        }
    }
}

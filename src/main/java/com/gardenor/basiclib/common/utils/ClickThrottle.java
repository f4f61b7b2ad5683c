/*
 * Reports a click as too fast when it comes under 500 ms after the last accepted one, using one
 * static timestamp shared by every caller.
 */
package com.gardenor.basiclib.common.utils;

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD =  time - lastClickTime;
        if ( 0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}

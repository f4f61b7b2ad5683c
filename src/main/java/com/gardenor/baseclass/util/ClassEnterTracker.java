package com.gardenor.baseclass.util;

import android.os.SystemClock;

import com.gardenor.basiclib.common.utils.AppLogger;

/**
 * Timing of the steps of entering a class over the socket (SVC connected, SVC login, class
 * joined, media list received), logged when enabled: each step with the milliseconds since the
 * first one.
 */
public class ClassEnterTracker {

    /** Off unless switched on (for diagnosis); the socket code checks it before each call. */
    public static boolean enabled = false;

    private static long startTime;

    public static void onSvcConnected() {
        startTime = SystemClock.elapsedRealtime();
        log("svc connected");
    }

    public static void onSvcLogin() {
        log("svc login");
    }

    public static void onJoinClass() {
        log("class joined");
    }

    public static void onQuaveFenChanged() {
        log("media list changed");
    }

    private static void log(String step) {
        long elapsed = startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
        AppLogger.logClass("[ClassEnterTracker] " + step + " +" + elapsed + "ms");
    }
}

/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the lifecycle timing hooks around
 * Application and Activity callbacks. No timings are kept, so every hook returns at once and the
 * lifecycle method around it runs as written.
 */
package com.networkbench.agent.impl.instrumentation;

import android.app.Activity;
import android.content.Context;

public class NBSAppInstrumentation {

    public static void attachBaseContextBeginIns(Context base) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void activityCreateBeginIns(Activity activity) {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(Activity activity) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityStartBeginIns(Activity activity) {
    }

    public static void activityStartEndIns() {
    }

    public static void activityResumeBeginIns(Activity activity) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStop(Activity activity) {
    }
}

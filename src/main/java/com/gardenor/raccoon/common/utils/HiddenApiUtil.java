/*
 * Holds two unrelated static helpers. One uses reflection on framework classes to mark the
 * platform's warning about non-SDK interface use as already shown. The other throttles repeated
 * calls with a 600ms window kept in a shared static timestamp.
 */
package com.gardenor.raccoon.common.utils;

import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 描述   : 和隐藏API相关
 */
public class HiddenApiUtil {
    private static long lastCheckTime = 0;
    private static final int THROTTLE_INTERVAL_MS = 600;

    /**
     * 功能描述: 关闭非 SDK 接口使用的警告弹窗
     *
     */
    public static void disableHiddenApiWarning() {
        // Does nothing on API level 27 (O_MR1) or lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return;
        }
        try {
            // Each reflective step sits in its own try, so a failure in the first does not stop
            // the second. Errors are only printed.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // The current ActivityThread is obtained through its static accessor, and the flag is
            // then set on that instance.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述: 判断是否在短时间内被连续调用
     */
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // lastCheckTime moves only when a call is accepted, so the window counts from the last
        // accepted call, not the last attempt. Calls 400ms and 700ms after an accepted call return
        // true and then false.
        boolean isShortTime = (currentTime - lastCheckTime) < THROTTLE_INTERVAL_MS; //不小于600ms时，更新lastCheckTime
        if (!isShortTime) lastCheckTime = currentTime;
        return isShortTime;
    }
}

/*
 * Reports a fast click when under 500 ms have passed since the last accepted call; one static
 * timestamp serves all callers, and only accepted calls, including zero or negative gaps, reset
 * it.
 */
package com.gardenor.raccoon.common.utils;

public class ClickThrottle {
    /**
     * 记录上一次点击事件
     */
    private static long lastClickTime;

    /**
     * @return 是否是一个快速的点击事件
     * @Description: 是否是一个快速的点击事件
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();   //获取当前系统时间
        long timeInterval = time - lastClickTime; //当前系统时间与上一次点击事件时间的间隔
        if (0 < timeInterval && timeInterval < 500) {
            return true;   //在规定时间内返回true
        } else {
            lastClickTime = time; //记录点击事件
        }
        return false;
    }
}

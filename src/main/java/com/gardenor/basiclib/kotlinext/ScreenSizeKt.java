/*
 * Gives the screen width and height in pixels from ScreenUtils. They are queried on every call
 * with the application context from AppDeviceInfo, and nothing is cached.
 */
package com.gardenor.basiclib.kotlinext;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;

/**
 * 屏幕尺寸（像素）
 */
public final class ScreenSizeKt {
    public static final int getScreenWidth() {
        return ScreenUtils.getScreenWidth(AppDeviceInfo.getAppContext());
    }

    public static final int getScreenHeight() {
        return ScreenUtils.getDisplayHeight(AppDeviceInfo.getAppContext());
    }
}

// Stand-in for Tencent TUICallKit's DeviceUtils: lets a call's page show over the lock screen and wake the screen.
package com.tencent.qcloud.tuikit.tuicallkit.common.utils;

import android.view.Window;
import android.view.WindowManager;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static void setScreenLockParams(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

/*
 * Answers two gating questions: whether the running Android API level reaches a given level, and
 * whether three app-wide conditions hold together.
 */
package com.gardenor.basiclib.util;

import android.os.Build;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;

public class BuildUtils {

    /**
     * @return true if Build.VERSION.SDK_INT >= versionCode
     */
    public static boolean experimentalVersionGE(int versionCode) {
        int currentVersionCode = Build.VERSION.SDK_INT;
        return (currentVersionCode >= versionCode);
    }

    public static boolean experimentalFeatureGE() {
        // True only when BadDeviceUtils flags the device, buy mode is off and the junior-lenient
        // preference is set; evaluation stops at the first false.
        return BadDeviceUtils.isBadDevice() && !GlobalParams.isBuyMode() && UserPrefs.isJuniorLenient();
    }
}

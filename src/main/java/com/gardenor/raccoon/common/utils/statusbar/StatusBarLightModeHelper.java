package com.gardenor.raccoon.common.utils.statusbar;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Dark or light status bar icons.
 */
public class StatusBarLightModeHelper {

    /** isLightMode: dark icons on a light status bar. */
    public static void setLightMode(Window window, boolean isLightMode) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(isLightMode);
    }
}

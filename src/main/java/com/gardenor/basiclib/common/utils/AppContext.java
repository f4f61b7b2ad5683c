package com.gardenor.basiclib.common.utils;

import android.content.Context;

/**
 * The application context, as set on AppDeviceInfo at start.
 */
public class AppContext {

    public static Context getContext() {
        return AppDeviceInfo.getAppContext();
    }

    public static Context getAppContext() {
        return AppDeviceInfo.getAppContext();
    }

    public static Context i() {
        return AppDeviceInfo.getAppContext();
    }

    public static Context instance() {
        return AppDeviceInfo.getAppContext();
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDebugEnabled(Context context) {
        return context != null && AppDeviceInfo.isDebuggable(context);
    }
}

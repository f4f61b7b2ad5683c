/*
 * Sends named events, with or without a Bundle of parameters, to the Facebook app-events logger.
 * Callers reach it through a lazily created shared instance. Each call builds a fresh
 * AppEventsLogger from the application context that AppDeviceInfo holds.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

/**
 * @Description: 第三方平台数据统计
 */
public class AnalyticsLogger {

    private static AnalyticsLogger instance;
    private Context context;

    public static AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    /**
     * facebook 事件跟踪
     */
    public void logEvent(String action) {
        AppEventsLogger facebookLogger = AppEventsLogger.newLogger(AppDeviceInfo.getAppContext());
        facebookLogger.logEvent(action);
    }



    // FB事件带Bundle数据的
    public void logEventWithBundle(String action, Bundle event) {
        AppEventsLogger facebookLogger = AppEventsLogger.newLogger(AppDeviceInfo.getAppContext());
        facebookLogger.logEvent(action, event);
    }


}

/*
 * Sends analytics events through the Firebase Analytics instance for the app context. A lazily
 * created shared instance is the entry point.
 */
package com.gardenor.basiclib.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    public static AnalyticsHelper getInstance() {
        if(instance==null){
            instance=new AnalyticsHelper();
        }
        return instance;
    }



    public void logEvent(String eventAction, Bundle params){
        // The user id is set again on every call, so each event carries whatever
        // GlobalParams.lastMessage holds at that moment.
        FirebaseAnalytics.getInstance(AppDeviceInfo.getAppContext()).setUserId(GlobalParams.lastMessage);
        FirebaseAnalytics.getInstance(AppDeviceInfo.getAppContext()).logEvent(eventAction, params);
    }

}

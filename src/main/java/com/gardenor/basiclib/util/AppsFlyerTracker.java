package com.gardenor.basiclib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.Map;
import java.util.UUID;

/**
 * Install attribution (AppsFlyer): an install id kept for this installation, sent with sign-in
 * code requests as appsflyer_id, the signed-in user as customer id, and in-app events. No AppsFlyer
 * SDK is in the build, so events go to the app log.
 */
public class AppsFlyerTracker {

    private static final String PREFS = "appsflyer";
    private static volatile AppsFlyerTracker instance;

    private String customerUserId = "";

    public static AppsFlyerTracker getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerTracker();
                }
            }
        }
        return instance;
    }

    /**
     * At start: makes sure the install id exists and takes the signed-in user as customer id.
     */
    public void init(Context context) {
        getAppsFlyerUid(context);
        initWithUid(context);
    }

    /**
     * Takes the current user (GlobalParams.lastMessage) as customer id.
     */
    public void initWithUid(Context context) {
        customerUserId = GlobalParams.lastMessage == null ? "" : GlobalParams.lastMessage;
        if (context != null) {
            prefs(context).edit().putString("customer_user_id", customerUserId).apply();
        }
    }

    /**
     * After a registration: the new user becomes the customer id.
     */
    public void syncUserInfo(Context context) {
        initWithUid(context);
        logEvent("sync_user_info", null);
    }

    /**
     * The install id of this installation, made on first use; "" without a context.
     */
    public String getAppsFlyerUid(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = prefs(context);
        String uid = sp.getString("uid", "");
        if (TextUtils.isEmpty(uid)) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void logEvent(String eventName, Map<String, Object> values) {
        AppLog.info("AppsFlyer", "event " + eventName + " user=" + customerUserId + " values=" + values);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

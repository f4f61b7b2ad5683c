package com.gardenor.international.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;

import activity.stack.ActivityStack;

/**
 * Sign-out and its kin. The session is what LoginBean.save() writes: the "login", "userstage" and
 * "token" preferences and their copies in GlobalParams.
 */
public class LogoutHelper {

    /**
     * At start: loads the saved session (login flag, user id, stage flags) into GlobalParams.
     */
    public static void initGlobalKey() {
        UserPrefs.loadUserInfo(AppDeviceInfo.getAppContext());
    }

    /**
     * Signs out: the saved session and its GlobalParams copies are cleared, and the app's
     * notifications removed.
     */
    public static void logout(Activity activity) {
        GlobalParams.isSyncing = false;
        GlobalParams.lastMessage = GlobalParams.userId = "";
        GlobalParams.roomId = "";
        GlobalParams.payState = "";
        SpUtil.putBoolean("login", "isLogin", false);
        SpUtil.putString("login", "user_id", "");
        SpUtil.putString("userstage", "userIsBuy", "");
        SpUtil.putString("userstage", "userIsCheck", "");
        SpUtil.putString("userstage", "isTrail", "");
        SpUtil.putString("token", "talk_token", "");
        logoutKeepSession(activity);
    }

    /**
     * Leaves the current account's runtime state (notifications, booking cache) but keeps the saved
     * session, as a family account switch needs after saving the new account.
     */
    public static void logoutKeepSession(Activity activity) {
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
        clearBespokeCache(activity);
    }

    /**
     * Signs out and clears the user's preferences as well.
     */
    public static void clearAllData(Activity activity) {
        logout(activity);
        SpUtil.clear("login");
        SpUtil.clear("userstage");
        SpUtil.clear("token");
        SpUtil.clear("UserInfo");
    }

    /**
     * Drops the booking search history, so the booking pages load afresh.
     */
    public static void clearBespokeCache(Context context) {
        SpUtil.clear("sp_bespoke_search");
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exitApp() {
        ActivityStack.getInstance().exitApp();
    }
}

/*
 * Keeps the last reported notification state both in memory and in preferences, so a state
 * reported in an earlier run is not sent again once initialize has reloaded it. Call initialize
 * before checkAndReport. Until then the cached value is -1, which matches neither state, so the
 * first check always reports.
 */
package com.gardenor.basiclib.logsdk.userevent;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;

/**
 * Reports whether notifications are enabled each time that state differs from the last one
 * reported, while the eligibility provider allows it (a signed-in session).
 */
public final class NotificationPermissionStatusTracker {

    public interface EligibilityProvider {
        boolean isEligible();
    }

    private static final String SP_FILE = "notification_permission_status";
    private static final String KEY_LAST = "last_reported";
    private static final String ACTION = "notification_permission_status";

    private static EligibilityProvider eligibilityProvider;
    /** -1 never reported, 0 disabled, 1 enabled. */
    private static int lastReported = -1;

    private NotificationPermissionStatusTracker() {
    }

    public static void setEligibilityProvider(EligibilityProvider provider) {
        eligibilityProvider = provider;
    }

    public static void initialize() {
        lastReported = SpUtil.getInt(SP_FILE, KEY_LAST, -1);
        checkAndReport(AppDeviceInfo.getAppContext());
    }

    public static void checkAndReport(Context context) {
        // With no provider set, reporting is allowed; with a provider, reporting happens only
        // while it returns true.
        if (context == null || (eligibilityProvider != null && !eligibilityProvider.isEligible())) {
            return;
        }
        int status = NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
        if (status == lastReported) {
            return;
        }
        lastReported = status;
        // The new state is saved before the event is sent, and the event value is "1" or "0".
        SpUtil.putInt(SP_FILE, KEY_LAST, status);
        DataCollect.onSTEvent(context, ACTION, String.valueOf(status));
    }
}

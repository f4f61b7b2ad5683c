package com.gardenor.basiclib.util;

import android.app.Activity;
import android.content.Context;

import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.SpUtil;

/**
 * Calendar permission for the timetable: held or not, the dialog that explains it, and the way to
 * the system settings once the system won't ask again.
 */
public final class PermissionUtils {

    private static final String KEY_CALENDAR_REQUESTED = "calendar_permission_requested";

    private PermissionUtils() {
    }

    public static boolean isCalendarPermissionGranted() {
        return PermissionUtil.hasCalendarPermission();
    }

    /** True until the user has once been sent to the settings for it. */
    public static boolean shouldShowPermissionRationale() {
        return !SpUtil.getBoolean(KEY_CALENDAR_REQUESTED);
    }

    public static void savePermissionRequested(boolean requested) {
        SpUtil.put(KEY_CALENDAR_REQUESTED, requested);
    }

    public static void showPermissionDialog(Context context, String message) {
        PermissionUtil.showCalendarPermissionDialog(context, message);
    }

    public static void openAppSettings(Activity activity) {
        FileUriUtils.openAppSettings(activity);
    }
}

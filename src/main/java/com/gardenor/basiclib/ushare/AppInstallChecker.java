/*
 * Checks whether QQ is installed by asking the PackageManager for its package. It has four
 * equivalent entry points and also keeps a cached answer in the static field qqInstalled.
 */
package com.gardenor.basiclib.ushare;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * QQ 是否安装
 */
public final class AppInstallChecker {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private AppInstallChecker() {
    }

    public static boolean isQqInstalled(Context context) {
        // A null context counts as not installed, not as an error.
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the false case.
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQInstalled(Context context) {
        return isQqInstalled(context);
    }

    public static boolean isInstalled(Context context) {
        return isQqInstalled(context);
    }

    public static boolean isAppInstalled(Context context) {
        return isQqInstalled(context);
    }

    /** Whether QQ was installed when the last page that offers sharing was opened. */
    public static boolean qqInstalled;

    public static void register(Context context) {
        // The cache holds whatever was checked at the last register call and is false before the
        // first one.
        qqInstalled = isQqInstalled(context);
    }
}

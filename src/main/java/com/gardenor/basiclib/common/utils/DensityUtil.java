/*
 * Hands dp, px and sp conversions, screen size queries and soft keyboard calls to ScreenUtils;
 * only getScreenInches computes anything itself. dipToPx and dp2px call the same ScreenUtils
 * method, so they always agree.
 */
package com.gardenor.basiclib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * dp/px 换算与屏幕信息，与 ScreenUtils 同一套计算
 */
public class DensityUtil {

    public static int dipToPx(float dp) {
        return ScreenUtils.dipToPx(dp);
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dipToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int pxToDip(float px) {
        // The cast drops the fraction ScreenUtils returns, so 10.8 comes back as 10, not 11.
        return (int) ScreenUtils.pxToDip(px);
    }

    public static int spToPxFromApp(float sp) {
        return ScreenUtils.spToPxFromApp(sp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return ScreenUtils.getDisplayHeight(context);
    }

    public static boolean isLargeScreen(Context context) {
        return ScreenUtils.isLargeScreen(context);
    }

    public static void hideSoftInput(Activity activity, View view) {
        ScreenUtils.hideSoftInput(activity, view);
    }

    public static void hideSoftInputUnlessHidden(Activity activity) {
        ScreenUtils.hideSoftInputUnlessHidden(activity);
    }

    public static void showSoftInput2(Activity activity, View view) {
        ScreenUtils.showSoftInput2(activity, view);
    }

    /**
     * Diagonal of the physical display in inches.
     */
    public static double getScreenInches(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealMetrics counts the whole physical display, system bars included, while the
            // resources metrics of the fallback may leave those bars out and give a smaller
            // diagonal.
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        // Pixels divided by dots per inch give each side in inches: 1080 px at 400 xdpi is 2.7 and
        // 1920 px at 400 ydpi is 4.8, and the square root of 7.29 + 23.04 is about 5.51.
        double w = metrics.widthPixels / (double) metrics.xdpi;
        double h = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(w * w + h * h);
    }
}

/*
 * Converts between dp, sp and pixels using the context's display density and scaled density, and
 * reads the screen, status bar and navigation bar sizes. The Rounded variants add 0.5 before
 * truncating, which rounds non-negative values to the nearest integer. spToPx already adds 0.5
 * itself, so spToPxRounded only truncates.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.content.res.Resources;

import com.gardenor.raccoon.common.global.AppGlobals;

import java.lang.reflect.Field;

public class DisplayUtil {

    /**
     * 功能描述: dp值转px值四舍五入
     *
     * @param dpValue
     * @return
     */
    public static int dpToPxApp(float dpValue) {
        Context ctx = AppGlobals.getContext();
        // Uses the application context from AppGlobals, so the app-wide density applies. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpToPx(ctx, dpValue) + 0.5f);
    }

    /**
     * 功能描述: dp值转px值四舍五入
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPxRounded(Context context, float dpValue) {
        return (int) (dpToPx(context, dpValue) + 0.5f);
    }

    public static float dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * 获取底部虚拟按键高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {

        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and looking up id 0 throws
        // Resources.NotFoundException instead of returning 0.
        int height = resources.getDimensionPixelOffset(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        return height;
    }

    /**
     * 获取屏幕高度尺寸：px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度：px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the status bar dimen id by reflection on the internal R class. Any failure is
            // printed and the method returns 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    public static int pxToDpRounded(Context context, float pxValue) {
        // Adding 0.5 and then truncating rounds correctly only for non-negative values; -1.4
        // becomes -0.9, which truncates to 0.
        return (int) (pxToDp(context, pxValue) + 0.5f);
    }

    public static float pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public static int pxToSpRounded(Context context, float pxValue) {
        return (int) (pxToSp(context, pxValue) + 0.5f);
    }

    public static float pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    public static int spToPxRounded(Context context, float spValue) {
        // No 0.5 is added here because spToPx has already added it. For example, 14sp at scaled
        // density 3 gives 42.5, which truncates to 42.
        return (int) spToPx(context, spValue);
    }

    public static float spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (spValue * fontScale + 0.5f);
    }
}

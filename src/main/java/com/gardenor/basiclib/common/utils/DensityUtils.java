/*
 * Converts between dp, sp and pixels using the display metrics of a Context's resources, and reads
 * status bar, navigation bar and screen sizes. The Exact methods return the raw float product or
 * quotient. The int forms add 0.5 and cast, which rounds halves up for positive values. dp and
 * dp2px take their Context from AppContext.getContext(), so callers need not pass one.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

/**
 * dp与像素互换
 */

public class DensityUtils {

    /** dp to px on the application's display (the form the class rooms call). */
    /** Same as dp2px: the pixels of that many dp on this screen. */
    public static int dp(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dp2px(float dpValue) {
        // AppContext.getContext() must return a usable Context, since its resources are read
        // immediately.
        return dpToPx(AppContext.getContext(), dpValue);
    }

    /**
     * dp同px相互转换(四舍五入)
     * dp -> px: (int) (dpVal * density + 0.5f)
     * px -> dp：(int) (pxVal / density + 0.5f);
     */
    public static int dpToPx(Context context, float dpValue) {
        // 10 dp at density 2.75 is 27.5, plus 0.5 gives 28. For negative input the cast truncates
        // toward zero, so -1.6 becomes -1.
        return (int) (dpToPxExact(context, dpValue) + 0.5f);
    }

    public static float dpToPxExact(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    public static int pxToDp(Context context, float pxValue) {
        return (int) (pxToDpExact(context, pxValue) + 0.5f);
    }

    public static float pxToDpExact(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * sp同px相互转换
     */
    public static int spToPx(Context context, float spValue) {
        return (int) (spToPxExact(context, spValue) + 0.5f);
    }

    public static float spToPxExact(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp results change with it while
        // dp results do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

    public static int pxToSp(Context context, float pxValue) {
        return (int) (pxToSpExact(context, pxValue) + 0.5f);
    }

    public static float pxToSpExact(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Reads the status bar dimen id by reflection on the internal R$dimen class. Any
            // failure along the way leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimen is absent, and looking up resource 0 throws; this
        // method does not catch it.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Offset truncates the fractional pixel size rather than rounding it.
        return resources.getDimensionPixelOffset(resourceId);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

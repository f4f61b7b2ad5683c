/*
 * Converts between dp, sp and pixels, reads screen sizes and orientation, and shows or hides the
 * soft keyboard. The methods that take no context go through appMetrics. It uses the application
 * context from AppDeviceInfo and falls back to the system display metrics when that context is not
 * yet set. The other methods read from the context passed in. The keyboard calls look up the
 * InputMethodManager from the activity on every call, and return without acting when the activity,
 * the view or the manager is null.
 */
package com.gardenor.basiclib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕尺寸、dp/sp/px 换算与软键盘工具
 */
public class ScreenUtils {

    /** smallest width (dp) from which a screen counts as large (pad) */
    private static final int LARGE_SCREEN_MIN_DP = 600;

    /** height of the bottom tab bar, saved by saveBottomSpaceLater */
    private static int bottomSpace;

    /**
     * Resources.getSystem() needs no context, so a conversion made before AppDeviceInfo has a
     * context still gets a density instead of failing.
     */
    private static DisplayMetrics appMetrics() {
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            return android.content.res.Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int dipToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28 px rather than 27. For negative dp the cast
        // truncates toward zero, so -10 dp gives -27.
        return (int) (dp * appMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dipToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float pxToDip(float px) {
        // Returns a float without rounding, so pxToDip(28) at density 2.75 gives about 10.18, not
        // 10.
        return px / appMetrics().density;
    }

    public static float spToPx(Context context, float sp) {
        // Unlike spToPxFromApp this keeps the fraction. scaledDensity includes the user's font
        // size setting, so the result grows when system text is enlarged.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int spToPxFromApp(float sp) {
        return (int) (sp * appMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width the system keeps at each side of the app's area in landscape (cutout or navigation
     * bar): half of what the real display is wider than the app's area.
     */
    public static int getHorizontalOffset(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics reports the whole display, system decorations included, while
        // getScreenWidth reports only the app's area. For example, a real width of 2400 and an app
        // width of 2200 gives (2400 - 2200) / 2 = 100 px.
        wm.getDefaultDisplay().getRealMetrics(real);
        // Math.max keeps the result at 0 whenever the app's width is not smaller than the real
        // width.
        return Math.max(0, (real.widthPixels - getScreenWidth(context)) / 2);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the area the app draws in (without the navigation bar).
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full physical height of the display, system bars included.
     */
    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a WindowManager the app's draw height is returned instead, so in that case
            // the result leaves out the system bars.
            return getDisplayHeight(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        // smallestScreenWidthDp is the shorter side in dp and does not change on rotation, so a
        // tablet counts as large in both orientations. Exactly 600 dp counts as large.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= LARGE_SCREEN_MIN_DP;
    }

    public static boolean isPad(Context context) {
        return isLargeScreen(context);
    }

    public static boolean isPortrait() {
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            return false;
        }
        // Returns false for landscape, for an undefined orientation, and when no app context is
        // set yet.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Saves the view's height once it has been laid out.
     */
    public static void saveBottomSpaceLater(final View view) {
        if (view == null) {
            return;
        }
        // Posting defers the read until queued UI work, including a pending layout pass, has run.
        // Reading getHeight at once on a view not yet laid out would give 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                bottomSpace = view.getHeight();
            }
        });
    }

    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding needs only the window token, so any view in the activity's window will do,
            // not just the focused one.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard for the focused view, if it is showing.
     */
    public static void hideSoftInputUnlessHidden(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // The decor view is the fallback, so that a window token is still available when
            // nothing has focus.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument is true when some view is being served by the input method.
        // When it is false there is nothing to hide, so the call is skipped.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftInput2(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus is requested first because the input method opens only for the focused view.
        // SHOW_IMPLICIT is a request the system may decline, for example when a hardware keyboard
        // is present.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

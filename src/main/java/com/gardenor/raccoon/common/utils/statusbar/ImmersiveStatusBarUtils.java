/*
 * Puts an activity's window into sticky immersive mode by setting system UI flags on its decor
 * view. The status and navigation bars are hidden, the layout extends behind them, and the status
 * bar icons are dark. Every public method except setImmersive forwards to onWindowFocusChanged,
 * which acts only when focus is gained.
 */
package com.gardenor.raccoon.common.utils.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * 全屏阅读页的状态栏：窗口获得焦点时进入沉浸式（隐藏状态栏和导航栏，滑出后自动隐藏），
 * 内容铺到状态栏下面，状态栏图标用深色。各页面在 onWindowFocusChanged 里调用。
 */
public class ImmersiveStatusBarUtils {

    /**
     * Protected so that StatusBarHelper and StatusBarUtil can extend it; no instance is ever
     * needed.
     */
    protected ImmersiveStatusBarUtils() {
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        // On focus loss nothing changes; the flags are applied again on the next focus gain.
        if (!hasFocus) {
            return;
        }
        setImmersive(activity);
    }

    public static void setImmersive(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        // setSystemUiVisibility replaces the whole flag set, so any other flags on this decor view
        // are cleared. The three LAYOUT flags let content draw under the bars; HIDE_NAVIGATION and
        // FULLSCREEN hide them; IMMERSIVE_STICKY shows them only briefly after a swipe;
        // LIGHT_STATUS_BAR asks for dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyImmersive(Activity activity, boolean hasFocus) {
        // Same as onWindowFocusChanged, as are all the forwarding methods below.
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void applyStatusBar(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void applyStatusBarMode(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void handleWindowFocus(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void handleWindowFocusChanged(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void onFocusChanged(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void setLightMode(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void setLightStatusBar(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void setStatusBarFocus(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void updateFocus(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void updateForFocus(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }

    public static void updateStatusBar(Activity activity, boolean hasFocus) {
        onWindowFocusChanged(activity, hasFocus);
    }
}

/*
 * Static helpers that change an activity window's status bar: its color, transparency with content
 * laid out behind the bars, icon brightness, and reading its height. Both public color setters go
 * through the Lollipop path, which clears the translucent flag and sets the window color. The
 * KitKat-style paths instead mark the status bar translucent and paint a tagged View into the
 * decor view. They remove any earlier painted view first so views don't stack, then either push
 * the content down once with a tag-guarded top margin or stop it fitting system windows.
 */
package com.gardenor.raccoon.common.utils.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

public class StatusBarUtils {

    /**
     * Lets removeStatusBarView find the painted bar inside the decor view by tag.
     */
    private static final String TAG_STATUS_BAR_VIEW = "statusBarView";
    /**
     * Set on a content view once its margin has been added, which replaces any tag it had before.
     */
    private static final String TAG_MARGIN_ADDED = "marginAdded";

    /**
     * 向当前activity中添加一个View来实现状态栏的效果
     *
     * @param activity     需要设置的activity
     * @param color        状态栏颜色
     * @param statusHeight 状态栏高度
     * @return 添加的状态栏View
     */
    private static View addStatusBarView(Activity activity, int color, int statusHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = new View(activity);
        // The view is exactly the status bar height, and Gravity.TOP pins it over the status bar
        // area. Because it is added last, it draws above the decor's other children.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        statusBarView.setTag(TAG_STATUS_BAR_VIEW);
        decorView.addView(statusBarView);
        return statusBarView;
    }

    /**
     * 为view添加一个topMargin来修正实际顶部边界位置
     *
     * @param view         需要调整的view
     * @param addTopMargin 需要增加的top margin值
     */
    private static void addTopMargin(View view, int addTopMargin) {
        if (view == null) {
            return;
        }
        // Makes the shift one-shot, so calling it again for the same view cannot push the content
        // down twice.
        if (TAG_MARGIN_ADDED.equals(view.getTag())) {
            return;
        }
        // The cast assumes the view's parent lays it out with FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin += addTopMargin;
        view.setLayoutParams(lp);
        view.setTag(TAG_MARGIN_ADDED);
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得通过系统提供的接口获得状态栏高度
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimension, and then the height
        // reported is 0.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 通过反射系统内部R类获取状态栏高度，失败时返回0
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeightFromR(Context context) {
        int statusHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The reflected field holds a resource id, which is read as text, parsed to int, then
            // resolved to pixels. Any failure along the way is caught and leaves the height at 0.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


    /**
     * 删除设置在activity之中的statusbarView
     *
     * @param activity 需要设置的activity
     */
    private static void removeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR_VIEW);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }
    }

    /**
     * 设置window的content是否为fitsSystem
     *
     * @param window       窗口
     * @param systemWindow systemWindow
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void setContentFitsSystemWindows(Window window, boolean systemWindow) {
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        // Only the first child of the content frame is changed, and nothing happens before a
        // layout has been set.
        View mainContentView = content.getChildAt(0);
        if (mainContentView == null) {
            return;
        }
        mainContentView.setFitsSystemWindows(systemWindow);
    }

    /**
     * 设置状态栏透明，布局延伸到状态栏和导航栏下方，并隐藏导航栏
     *
     * @param activity 宿主
     */
    public static void setTranslucentStatusBar(Activity activity){
        // 状态栏颜色设置为透明色
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar.
        // HIDE_NAVIGATION hides the navigation bar, and LAYOUT_HIDE_NAVIGATION lays content out as
        // if it were gone.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    /**
     * 设置透明状态栏的紧凑布局
     *
     * @param activity 宿主
     */
    public static void setTranslucentStatusBarCompact(Activity activity) {
        // 状态栏颜色设置为透明色
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Unlike setTranslucentStatusBar, FULLSCREEN hides the status bar itself and
        // LAYOUT_FULLSCREEN is not set.
        activity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    /**
     * 设置状态栏Icon的亮暗模式
     *
     * @param activity    宿主
     * @param isLightMode 是否为亮色模式
     */
    public static void setStatusBarLightIcons(Activity activity, boolean isLightMode) {
        // Fully qualified because that class shares this class's simple name.
        app.statusbar.StatusBarUtils.setLightStatusBarWindow(activity.getWindow(),isLightMode);
    }


    public static void setStatusBarColor(final Activity activity, @ColorInt int color) {
        setStatusBarColorLollipop(activity, color);
    }


    public static void setStatusBarColorLegacy(final Activity activity, @ColorInt int color) {
        setStatusBarColorLollipop(activity, color);
    }


    /**
     * 设置全屏稳定布局，内容延伸到状态栏下方
     *
     * @param activity 宿主
     */
    public static void setFullScreenStableLayout(Activity activity) {
        // 状态栏颜色设置为透明色
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Content extends under the status bar while the navigation bar stays as it is.
        activity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_VISIBLE |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatusKitKat(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChild = mContentView.getChildAt(0);
        int mStatusBarHeight = getStatusBarHeight(activity);
        // The old painted view is removed first so only one ever sits in the decor view.
        removeStatusBarView(activity);
        addStatusBarView(activity, color, mStatusBarHeight);
        // Shifts the first content child below the painted bar; a null child is ignored inside
        // addTopMargin.
        addTopMargin(mContentChild, mStatusBarHeight);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatusKitKatNoPadding(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChild = mContentView.getChildAt(0);
        int mStatusBarHeight = getStatusBarHeight(activity);
        removeStatusBarView(activity);
        addStatusBarView(activity, color, mStatusBarHeight);
        // Instead of a margin, fitting system windows is turned off, so the content stays under
        // the painted bar.
        if (mContentChild != null) {
            ViewCompat.setFitsSystemWindows(mContentChild, false);
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setStatusBarColorLollipop(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        // Android does not show the color set by setStatusBarColor while the translucent flag is
        // on, so the flag is cleared first. This also undoes the flag the KitKat paths add.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }
}

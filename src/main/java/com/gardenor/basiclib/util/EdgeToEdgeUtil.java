/*
 * Helpers for laying out views when the window draws behind the system bars. The setup methods
 * attach a WindowInsets listener to a view, but only on API 35 and above. Whenever insets are
 * dispatched, each listener rewrites the view's padding or layout height from the current
 * status-bar and navigation-bar insets, and passes the insets on unconsumed. The query methods
 * read the decor view's root insets. When insets are not yet available they fall back to framework
 * dimension resources or fixed dp defaults. Many methods accept null arguments or turn exceptions
 * into a log entry and a neutral result.
 */
package com.gardenor.basiclib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;

/**
 * @Description: 适配 edge to edge 模式
 */
public class EdgeToEdgeUtil {
    private static final String TAG = "EdgeToEdgeUtil";

    // 沉浸式模式配置常量
    public static final int MODE_OFF = 0;        // 关闭沉浸式模式
    public static final int MODE_PARTIAL = 1;   // 部分沉浸式模式（仅导航栏）
    public static final int MODE_FULL = 2;       // 完全沉浸式模式

    /**
     * 在OnCreate中动态设置导航栏占位符高度（用于Edge-to-Edge模式）
     *
     * @param navBarPlaceholder 导航栏占位符View
     */
    public static void setNavBarPlaceholderHeight(View navBarPlaceholder) {
        // A null view is ignored silently, before any version check or listener setup.
        if (navBarPlaceholder == null) {
            return;
        }

        try {
            // 检查是否支持Edge-to-Edge模式（API 35+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Setting a listener replaces any insets listener already on the same view, so
                // only the last of these setup methods called on a view stays active. Unlike
                // initStatusBarPlaceholder, no insets pass is requested here, so the height
                // changes only at the next dispatch.
                ViewCompat.setOnApplyWindowInsetsListener(navBarPlaceholder, (view, insets) -> {
                    syncNavBarPlaceholderHeight(view, insets);

                    // Returning the insets unconsumed lets sibling and child views still receive
                    // them.
                    return insets;
                });
            }
        } catch (Exception e) {
            // 记录错误日志
            AppLog.error("设置导航栏占位符高度异常" + e.getMessage());
        }
    }

    // 设置占位符高度的工具方法
    public static void setPlaceholderHeight(View placeholderView, int height) {
        // A null view throws inside the try and ends only as an error log. The height is in pixels
        // and replaces the current layout height outright.
        try {
            ViewGroup.LayoutParams params = placeholderView.getLayoutParams();
            if (params != null) {
                params.height = height;
                // Reassigning the params is what makes the view lay itself out again; changing the
                // field alone would not.
                placeholderView.setLayoutParams(params);
            } else {
                AppLog.warn("视图LayoutParams为null，无法设置高度");
            }
        } catch (Exception e) {
            AppLog.error("设置状态栏占位符高度异常" + e.getMessage());
        }
    }

    /**
     * 在OnCreate中动态设置状态栏占位符高度
     *
     * @param activity            Activity实例，用于获取状态栏高度
     * @param statusBarPlaceholder 状态栏占位符View
     */
    public static void setStatusBarPlaceholderHeight(Activity activity, View statusBarPlaceholder) {
        try {
            // 1. 检查Activity状态
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                AppLog.warn("Activity状态异常，无法设置状态栏占位符高度");
                return;
            }

            // 2. 获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);
            // Zero or a negative value leaves the placeholder with the height it got from layout.
            if (statusBarHeight <= 0) {
                AppLog.warn("获取状态栏高度失败: " + statusBarHeight);
                return;
            }
            // 3. 设置占位符高度
            ViewGroup.LayoutParams params = statusBarPlaceholder.getLayoutParams();
            if (params != null) {
                params.height = statusBarHeight;
                statusBarPlaceholder.setLayoutParams(params);
                AppLog.info("成功设置状态栏占位符高度: " + statusBarHeight);
            } else {
                AppLog.warn("视图LayoutParams为null，无法设置高度");
            }
        } catch (Exception e) {
            AppLog.error("设置状态栏占位符高度异常"  + e.getMessage());
        }
    }
    /**
     * 在OnCreate中动态设置状态栏占位符高度
     *
     */
    public static void initStatusBarPlaceholder(View statusBarPlaceholder) {
        try {
            AppLog.info("statusBarHeight 状态栏高度111: ");
            if(statusBarPlaceholder == null){
                return;
            }
            AppLog.info("statusBarHeight 状态栏高度222: ");
            // Below API 35 the placeholder keeps the height set in its layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                AppLog.info("statusBarHeight 状态栏高度333: ");
                ViewCompat.setOnApplyWindowInsetsListener(statusBarPlaceholder, (view, insets) -> {
                    syncStatusBarPlaceholderHeight(view, insets);
                    return insets;
                });
                // Requests a fresh insets pass, so the new listener runs even when the view was
                // attached and measured before the listener existed.
                ViewCompat.requestApplyInsets(statusBarPlaceholder);
            }
        } catch (Exception e) {
            AppLog.error("设置导航栏占位符高度异常" + e.getMessage());
        }
    }


    /** Edge to Edge 模式下，根据系统栏（状态栏/导航栏）内边距动态调整目标布局视图的内边距，
     * 使内容区域避开系统栏区域
     *
     * @param activity   当前页面的 Activity 实例
     * @param targetView 需要应用内边距的目标视图（如根布局、内容容器）
     */
    public static void applyEdgeToEdgePadding(Activity activity, View targetView) {
        // Both arguments are checked, although only the view is used after the check.
        if (activity == null || targetView == null) {
            return; // 空指针保护（避免activity/targetView为null导致的崩溃）
        }
        // 仅适配 Android 15（API 35）及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 给目标视图设置WindowInsets监听器，处理窗口内边距（WindowInsets）的变化
            ViewCompat.setOnApplyWindowInsetsListener(targetView, (view, insets) -> {
                // 应用状态栏+导航栏的内边距
                 applyStatusAndNavPadding(view, insets);
                // Padding is set absolutely from the insets rather than added, so repeated
                // dispatches do not accumulate.
                return insets;
            });
        }
    }

    /**
     * Android 15（API 35）及以上版本 设置状态栏和导航栏的边距
     *
     * @param targetView 需要设置的目标视图（如布局根容器、内容容器等）
     */
    public static void applySystemBarPadding(View targetView) {
        if (targetView == null) {
            return; // 空指针保护（避免targetView为null导致的崩溃）
        }
        // Has the same effect as applyEdgeToEdgePadding but needs no Activity. The helper hands
        // back the insets unchanged, so they still propagate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15（API 35）及以上版本：监听系统栏内边距变化，动态调整
            ViewCompat.setOnApplyWindowInsetsListener(targetView, (view, insets) -> {
                // 应用状态栏和导航栏内边距（保留自身已有的左右padding）
                return applyStatusAndNavPaddingCompat(view, insets);
            });
        }
    }
    /**
     * 设置底部内边距适配器（处理底部系统栏的内边距（Insets）变化，适配沉浸式模式下的底部导航区域）
     *
     * @param targetView 需要应用底部内边距的目标视图（如底部按钮容器、内容区域）
     */
    public static void applyBottomInsetListener(View targetView) {
        if (targetView == null) {
            return; // 空指针保护（避免targetView为null导致的崩溃）
        }
        // The try covers only registering the listener; exceptions thrown later inside the
        // listener are not caught here.
        try {
            // 仅适配 Android 15（API 35）及以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ViewCompat.setOnApplyWindowInsetsListener(targetView, (view, insets) -> {
                    applyBottomInsetPadding(view, insets);
                    return insets;
                });
            }
        } catch (Exception e) {
            // 容错处理：出现异常时仅记录日志，不做处理
            AppLog.warn("获取系统状态栏高度异常 >>>>> " + e.toString());
        }
    }
    /**
     * 给目标视图应用状态栏内边距（避免内容被状态栏遮挡）
     * 保持自身已有 padding
     *
     * @param activity   当前页面 Activity 实例（用于获取状态栏高度）
     * @param targetView 需要应用内边距的目标视图（通常是 Toolbar 或 AppBar）
     */
    public static void applyStatusBarPadding(Activity activity, View targetView) {
        // Unlike the listener methods, this runs on every API level and only once, so the top
        // padding reflects the height known at call time. A null activity gives the 30dp default
        // from getStatusBarHeight.
        if (targetView == null) return;
        // 1. 从 Window / Insets 中获取真实状态栏高度
        int statusBarHeight = getStatusBarHeight(activity);
        // 2. 设置内边距（保留自身 start / end / bottom）
        targetView.setPadding(targetView.getPaddingStart(), statusBarHeight,
                targetView.getPaddingEnd(), targetView.getPaddingBottom());
    }
    /**
     * 沉浸式模式左右内边距适配器（通用方法）
     * 处理左右系统栏的内边距（Insets）变化，适配沉浸式模式下的左右安全区域
     *
     * @param activity   当前页面的Activity实例
     * @param targetView 需要应用左右内边距的目标视图（如全屏内容容器）
     */
    public static void applySideInsetListener(Activity activity, View targetView) {
        if (activity == null || targetView == null) {
            return; // 空指针保护
        }
        // 仅适配 Android 15（API 35）及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Left comes from the i-type .a value, right from the i-type .c value and bottom
            // from the g-type .d value; top is kept. setPadding is absolute, so in RTL layouts
            // these are still the physical sides.
            ViewCompat.setOnApplyWindowInsetsListener(targetView, (view, insets) -> {
                applySideInsetPadding(view, insets);
                return  insets;
            });
        }
    }

    /**
     * dp转px（根据屏幕密度转换）
     *
     * @param dp 待转换的dp值
     * @return 转换后的px值
     */
    private static int dpToPx(int dp) {
        Context context = AppDeviceInfo.getAppContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.0,
        // truncated to 28 px.
        return (int) (dp * density + 0.5f);
    }

    // ====== Android 15 Edge-to-Edge 适配工具类 ======

    /**
     * Edge-to-Edge模式信息类
     * 用于存储当前系统的Edge-to-Edge相关信息
     */
    public static class EdgeToEdgeInfo {
        /**
         * Immutable snapshot built by getEdgeToEdgeInfo; it does not follow later changes to the
         * window state.
         */
        public final boolean isEdgeToEdgeEnabled;     // 是否启用了Edge-to-Edge模式
        public final boolean isContentBehindBars;     // 内容是否延伸到系统栏下方
        public final boolean hasStatusBar;            // 是否有状态栏
        public final boolean hasNavigationBar;        // 是否有导航栏

        public EdgeToEdgeInfo(boolean isEdgeToEdgeEnabled,
                              boolean isContentBehindBars,
                              boolean hasStatusBar,
                              boolean hasNavigationBar) {
            this.isEdgeToEdgeEnabled = isEdgeToEdgeEnabled;
            this.isContentBehindBars = isContentBehindBars;
            this.hasStatusBar = hasStatusBar;
            this.hasNavigationBar = hasNavigationBar;
        }

        @NonNull
        @Override
        public String toString() {
            // Intended for log output; the labels are part of the string.
            return "EdgeToEdgeInfo{" +
                    " 是否启用Edge to Edge =" + isEdgeToEdgeEnabled +
                    ", 内容是否延伸到系统栏下方=" + isContentBehindBars +
                    ", 是否有状态栏=" + hasStatusBar +
                    ", 是否有导航栏=" + hasNavigationBar +
                    '}';
        }
    }

    /**
     * 获取当前Activity的Edge-to-Edge模式信息
     *
     * @param activity 当前Activity实例
     * @return Edge-to-Edge模式信息对象
     */
    public static EdgeToEdgeInfo getEdgeToEdgeInfo(Activity activity) {
        if (activity == null) {
            // A null Activity yields a snapshot with every flag false.
            return new EdgeToEdgeInfo(false, false, false, false);
        }

        // 检查是否启用了Edge-to-Edge模式
        boolean isEdgeToEdgeEnabled = isEdgeToEdgeEnabled(activity);

        // 检查内容是否延伸到系统栏下方
        boolean isContentBehindBars = isExtendedToSystemBars(activity);

        // 检查是否有状态栏
        boolean hasStatusBar = getStatusBarHeight(activity) > 0;

        // 检查是否有导航栏
        boolean hasNavigationBar = hasNavigationBar(activity);

        // hasStatusBar can be true even when the bars are hidden, because getStatusBarHeight falls
        // back to the resource dimension when the inset top is 0.
        return new EdgeToEdgeInfo(
                isEdgeToEdgeEnabled,
                isContentBehindBars,
                hasStatusBar,
                hasNavigationBar
        );
    }

    /**
     * 检查是否启用了Edge-to-Edge模式
     *
     * @param activity 当前Activity实例
     * @return 是否启用了Edge-to-Edge模式
     */
    public static boolean isEdgeToEdgeEnabled(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Any exception during the flag checks makes the result false.
        try {
            Window window = activity.getWindow();
            if (window == null) {
                return false;
            }

            // 检查WindowManager.LayoutParams中的FLAG_FULLSCREEN标志
            boolean hasFullscreenFlag = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;

            // Android 11+：检查LayoutInDisplayCutoutMode和系统UI可见性标志
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30 the result is true if any one of these holds: short-edges or always
                // cutout mode; both the LAYOUT_STABLE and LAYOUT_FULLSCREEN UI flags; or
                // FLAG_FULLSCREEN on the window.
                int cutoutMode = window.getAttributes().layoutInDisplayCutoutMode;
                boolean hasCutoutModeExtended = (cutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES ||
                        cutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
                View decorView = window.getDecorView();
                if (decorView != null) {
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    boolean hasLayoutFlags = (systemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0 &&
                            (systemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
                    return hasCutoutModeExtended || hasLayoutFlags || hasFullscreenFlag;
                }
            }

            // 检查系统UI可见性标志
            View decorView = window.getDecorView();
            // This branch runs below API 30, or on newer versions when the decor view above was
            // null. Cutout mode is not consulted here, and the UI-flag test additionally requires
            // LAYOUT_HIDE_NAVIGATION.
            if (decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility();
                boolean hasFullscreenFlags = (systemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0 &&
                        (systemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0 &&
                        (systemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0;
                return hasFullscreenFlags || hasFullscreenFlag;
            }

        } catch (Exception e) {
            // 记录错误日志
            AppLog.error("检查Edge to Edge模式异常: " + e.getMessage());
        }
        return false;
    }

    /**
     * 检查内容是否延伸到系统栏下方
     *
     * @param activity 当前Activity实例
     * @return 内容是否延伸到系统栏下方
     */
    public static boolean isExtendedToSystemBars(Activity activity) {
        if (activity == null) {
            return false;
        }

        try {
            Window window = activity.getWindow();
            if (window == null) {
                return false;
            }

            // 通过WindowInsets检查是否有系统栏覆盖
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
            // Root insets are null until the decor view is attached, and in that case the result
            // is false.
            if (insets != null) {
                int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

                // 如果状态栏或导航栏高度小于实际系统栏高度，说明内容延伸到了系统栏下方
                int systemStatusBarHeight = getStatusBarHeight(activity);
                int systemNavBarHeight = getNavigationBarHeightRes(activity);

                // getStatusBarHeight returns this same inset whenever it is positive. The status
                // side is therefore true only when the inset top is 0 and the resource is
                // positive, for example 0 against 63.
                boolean statusBarExtended = statusBarHeight < systemStatusBarHeight;
                // The navigation side compares the inset directly with the resource. A bottom
                // inset of 42 against a resource of 126 counts as extended, as does 0 when the bar
                // sits at a side.
                boolean navBarExtended = navBarHeight < systemNavBarHeight;

                return statusBarExtended || navBarExtended;
            }
        } catch (Exception e) {
            // 记录错误日志
            AppLog.error("检查内容是否延伸到系统栏异常: " + e.getMessage());
        }
        return false;
    }

    /**
     * 获取状态栏高度
     *
     * @param activity 当前Activity实例
     * @return 状态栏高度（像素），activity为null时使用默认值30dp
     */
    public static int getStatusBarHeight(Activity activity) {
        // The 30dp default is returned only for a null Activity. A non-null one can still get 0
        // when both the insets and the resource lookup give nothing.
        int defStatusBarHeight = ScreenUtils.dipToPx(30.0F);
        if (activity == null) {
            return defStatusBarHeight;
        }
        // 从WindowInsets中获取高度
        int insetsHeightWithSystem = getStatusBarHeightFromInsets(activity);
        if (insetsHeightWithSystem > 0) {
            return insetsHeightWithSystem;
        }
        // 从系统资源中获取高度
        return getStatusBarHeightRes(activity);
    }

    /**
     * 从系统资源中获取状态栏高度
     *
     * @return 状态栏高度（像素），获取失败时返回0
     */
    private static int getStatusBarHeightRes(Context context) {
        int statusBarHeight = 0;
        try {
            Resources resources = context.getResources();
            // Looks up the framework dimen by name at runtime. getIdentifier returns 0 when the
            // name is absent, which leaves the result at 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * 从WindowInsets获取状态栏高度（考虑刘海屏、挖孔屏等）
     *
     * @param activity 当前Activity实例
     * @return 状态栏高度（像素），获取失败时返回0
     */
    private static int getStatusBarHeightFromInsets(Activity activity) {
        if (activity == null) {
            return 0;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return 0;
        }

        View decorView = window.getDecorView();
        if (decorView == null) {
            return 0;
        }

        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        // Root insets exist only after the decor view is attached. Calls made earlier return 0 and
        // make getStatusBarHeight fall back to the resource.
        if (insets != null) {
            // 获取状态栏insets
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
           AppLog.info("insets 状态栏高度 >>>>> " + statusBarHeight);
            return statusBarHeight;
        }
        return 0;
    }

    /**
     * 安全地获取状态栏高度（带空指针保护）
     *
     * @param activity 当前Activity实例
     * @return 状态栏高度（像素），安全失败时返回0
     */
    public static int getStatusBarHeightSafe(Activity activity) {
        if (activity == null) {
            return 0;
        }

        try {
            Window window = activity.getWindow();
            // Reads only the insets, with no resource fallback. A null window throws here, and the
            // catch turns that into 0.
            View decorView = window.getDecorView();
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);

            if (insets != null) {
                int statuHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
               AppLog.error("获取状态栏高度23: " + statuHeight);
                return statuHeight;
            }

            return 0;
        } catch (Exception e) {
            // 记录错误日志
            AppLog.error("获取状态栏高度异常: " + e.getMessage());
            return 0;
        }
    }

    /**
     * 获取导航栏（底部虚拟键或手势区域）高度
     *
     * @param activity 当前Activity实例
     * @return 导航栏高度（像素），失败时返回默认值45dp
     */
    public static int getNavigationBarHeight(Activity activity) {
        // The 45dp default applies only when the Activity is null, insets are unavailable, or an
        // exception occurs.
        int height = ScreenUtils.dipToPx(45.0F); // 默认值
        if (activity == null) {
            return height;
        }

        try {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);

            if (insets != null) {
                // With insets present the bottom inset is returned as is, including 0 when the bar
                // is hidden or placed at a side.
                return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            }
        } catch (Exception e) {
            // 记录错误日志
            AppLog.error("获取导航栏高度异常: " + e.getMessage());
        }

        return height;
    }

    /**
     * 从系统资源中获取导航栏高度
     *
     * @return 导航栏高度（像素），获取失败时返回0
     */
    private static int getNavigationBarHeightRes(Context context) {
        try {
            Resources resources = context.getResources();
            // Uses the same by-name lookup as the status bar, so the value is the resource size,
            // not the current inset.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 检查是否有导航栏（底部虚拟键）
     *
     * @param context 上下文
     * @return 是否有导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        // 1. 首先通过系统资源检测
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

            // When the framework bool exists, its value alone decides and the display-metrics
            // check is never reached.
            if (id > 0) {
                return resources.getBoolean(id);
            }
        } catch (Exception e) {
            // A null context throws on getResources and is printed here; hasNavBarByDisplayMetrics
            // then returns false for it.
            e.printStackTrace();
        }

        // 2. 通过显示指标判断
        return hasNavBarByDisplayMetrics(context);
    }

    /**
     * 通过比较显示指标判断是否有导航栏
     *
     * @param context 上下文
     * @return 是否有导航栏
     */
    private static boolean hasNavBarByDisplayMetrics(Context context) {
        if (context == null) {
            return false;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        DisplayMetrics realMetrics = new DisplayMetrics();

        // Real metrics cover the whole panel, while plain metrics cover the area available to the
        // app. For example, 2400 against 2274 means a bar takes 126 px and gives true. Only
        // heights are compared, so a bar on the side in landscape gives false.
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // 比较真实屏幕高度和可用屏幕高度
        return realMetrics.heightPixels > metrics.heightPixels;
    }

    /**
     * 应用底部安全区域内边距（考虑导航栏或手势区域）
     */
    private static WindowInsetsCompat applyBottomInsetPadding(View v, WindowInsetsCompat insets) {
        // Only the bottom padding is replaced with the inset, so any bottom padding from layout is
        // lost while the other three edges are kept.
        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        v.setPadding(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), bottomInset);
        return insets;
    }

    /**
     * Overwrites left, right and bottom padding with inset values and keeps the current top.
     */
    private static WindowInsetsCompat applySideInsetPadding(View v, WindowInsetsCompat insets) {
        int leftInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left;
        int rightInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right;
        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        v.setPadding(leftInset, v.getPaddingTop(), rightInset, bottomInset);
        return insets;
    }

    /**
     * Top and bottom become the status-bar top and navigation-bar bottom insets, discarding the
     * view's own padding on those two edges.
     */
    private static WindowInsetsCompat applyStatusAndNavPadding(View v, WindowInsetsCompat insets) {
        int statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        v.setPadding(v.getPaddingStart(), statusHeight, v.getPaddingEnd(), bottomInset);
        return insets;
    }
    /**
     * Behaves like applyStatusAndNavPadding; applySystemBarPadding returns this result straight
     * from its listener.
     */
    private static WindowInsetsCompat applyStatusAndNavPaddingCompat(View v, WindowInsetsCompat insets) {
        int statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top; // 状态栏高度
        int bottomInset  = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom; // 导航栏高度（底部）
        v.setPadding(v.getPaddingStart(), statusHeight, v.getPaddingEnd(), bottomInset);
        return insets;
    }

    /**
     * 应用导航栏占位符高度
     */
    private static WindowInsetsCompat syncNavBarPlaceholderHeight(View v, WindowInsetsCompat insets) {

        // The local named statusBarHeight holds the navigation-bar bottom inset, and that value
        // becomes the placeholder height.
        int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

        AppLog.info("statusBarHeight 状态栏高度: " + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top);
        ViewGroup.LayoutParams params = v.getLayoutParams();

        if (params != null) {
            // The params are reassigned only when the height differs, so an unchanged insets pass
            // triggers no new layout. Null params leave the view untouched.
            if (params.height != statusBarHeight) {
                params.height = statusBarHeight;
                v.setLayoutParams(params);
                AppLog.info("更新导航栏占位符高度: " + statusBarHeight);
            }
        }
        return insets;
    }
    /**
     * 应用状态栏占位符高度
     */
    private static WindowInsetsCompat syncStatusBarPlaceholderHeight(View v, WindowInsetsCompat insets) {

        // The status-bar top inset becomes the placeholder height, with the same only-on-change
        // update as the navigation placeholder.
        int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

        AppLog.info("statusBarHeight 状态栏高度: " + statusBarHeight);
        ViewGroup.LayoutParams params = v.getLayoutParams();

        if (params != null) {
            if (params.height != statusBarHeight) {
                params.height = statusBarHeight;
                v.setLayoutParams(params);
                AppLog.info("更新状态栏占位符高度: " + statusBarHeight);
            }
        }
        return insets;
    }

    /**
     * 安全区域信息
     */
    public static class SafeAreaInfo {
        /**
         * All values are pixels taken from one insets snapshot: top from statusBars, bottom from
         * navigationBars, and left and right from systemBars.
         */
        public final int statusBarHeight;
        public final int navigationBarHeight;
        public final int leftInset;
        public final int rightInset;

        public SafeAreaInfo(int statusBarHeight,
                            int navigationBarHeight,
                            int leftInset,
                            int rightInset) {
            this.statusBarHeight = statusBarHeight;
            this.navigationBarHeight = navigationBarHeight;
            this.leftInset = leftInset;
            this.rightInset = rightInset;
        }

        @NonNull
        @Override
        public String toString() {
            return "SafeAreaInfo{" +
                    "statusBarHeight=" + statusBarHeight +
                    ", navigationBarHeight=" + navigationBarHeight +
                    ", leftInset=" + leftInset +
                    ", rightInset=" + rightInset +
                    '}';
        }
    }

    /**
     * 工具类：获取当前 Activity 的安全区域
     *
     * @param activity 当前 Activity
     * @return SafeAreaInfo 或 null
     */
    @Nullable
    public static SafeAreaInfo getSafeAreaInfo(Activity activity) {
        // Returns null for a null Activity or window, and also before the decor view is attached,
        // when root insets are not yet available.
        if (activity == null) return null;

        Window window = activity.getWindow();
        if (window == null) return null;

        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
        if (insets == null) return null;

        return new SafeAreaInfo(
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).right
        );
    }
}

/*
 * Caches one floating player view and one full-width bottom player view behind weak references in
 * a lazily created singleton, and attaches them to an activity's content container on request.
 * Each show call checks that the activity is alive and that FMDataManager has a current lesson
 * (unless the long bar is forced). It then obtains the cached view or builds a new one, detaching
 * it from any previous parent, resets its position, adds it with bottom-anchored layout params,
 * and shows or hides it by its own hasLesson result. Remove calls only detach views, while
 * stopAndHideAll stops playback through MiroRelManager, detaches both views and clears
 * FMDataManager, in that order. Because only weak references are kept, a detached view with no
 * other holder may be collected and rebuilt on the next show.
 */
package com.gardenor.mirorel.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.mirorel.view.FMBasePlayerView;
import com.gardenor.mirorel.view.FMFloatingPlayerView;
import com.gardenor.mirorel.view.FMLongBarPlayerView;

import java.lang.ref.WeakReference;

/**
 * FM迷你播放器辅助类
 * 
 * 职责：
 * 1. 管理悬浮球播放器和长条播放器的View创建和缓存
 * 2. 提供获取播放器View的方法
 * 3. 处理播放器的显示和隐藏
 * 
 * 使用单例模式
 */
public class FMMiniPlayerHelper {

    private static final String TAG = "FMMiniPlayerHelper";

    // 单例实例
    private static volatile FMMiniPlayerHelper instance;

    // 悬浮球播放器View（使用WeakReference避免内存泄漏）
    private WeakReference<FMFloatingPlayerView> floatingPlayerRef;

    // 长条播放器View（使用WeakReference避免内存泄漏）
    private WeakReference<FMLongBarPlayerView> longBarPlayerRef;

    /**
     * 私有构造函数，防止外部实例化
     */
    private FMMiniPlayerHelper() {
    }

    /**
     * 获取单例实例
     */
    public static FMMiniPlayerHelper getInstance() {
        // Double-checked locking: the unsynchronized first read keeps the common case lock-free,
        // and the second read inside the lock stops two threads that both saw null from building
        // two helpers. The volatile field makes the fully built instance visible to other threads.
        if (instance == null) {
            synchronized (FMMiniPlayerHelper.class) {
                if (instance == null) {
                    instance = new FMMiniPlayerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取悬浮球播放器View
     * 如果不存在，则创建并缓存；如果已挂载到父布局，则先detach再复用
     * 
     * @param activity 当前Activity，用于创建View
     * @return 悬浮球播放器View
     */
    private FMFloatingPlayerView obtainFloatingPlayer(Activity activity) {
        // A null result means either that nothing was built yet or that the weak reference was
        // cleared; in both cases a new view is built with the given activity as its context. A
        // live view that still has a parent is detached first, because Android's addView throws
        // when the child already has a parent, as happens when it is reused in another activity's
        // content container.
        FMFloatingPlayerView floatingPlayer = floatingPlayerRef != null ? floatingPlayerRef.get() : null;
        if (floatingPlayer == null) {
            LogUtil.debug(TAG, "\u60ac\u6d6e\u7403\u64ad\u653e\u5668\u5df2\u88abGC\u56de\u6536\uff0c\u91cd\u65b0\u521b\u5efa");
            // 创建新的悬浮球播放器View
            floatingPlayer = new FMFloatingPlayerView(activity);
            // The helper keeps only this weak reference, so the view lives on only while a parent
            // or another holder references it.
            floatingPlayerRef = new WeakReference<>(floatingPlayer);
            LogUtil.debug(TAG, "\u521b\u5efa\u65b0\u7684\u60ac\u6d6e\u7403\u64ad\u653e\u5668");
        } else if (floatingPlayer.getParent() != null) {
            LogUtil.debug(TAG, "\u60ac\u6d6e\u7403\u64ad\u653e\u5668\u5df2attached\uff0c\u5148detach\u518d\u590d\u7528");
            detachFromParent(floatingPlayer);
        } else {
            LogUtil.debug(TAG, "\u590d\u7528\u73b0\u6709\u7684\u60ac\u6d6e\u7403\u64ad\u653e\u5668");
        }
        return floatingPlayer;
    }

    /**
     * 获取长条播放器View
     * 如果不存在，则创建并缓存；如果已挂载到父布局，则先detach再复用
     * 
     * @param activity 当前Activity，用于创建View
     * @return 长条播放器View
     */
    private FMLongBarPlayerView obtainLongBarPlayer(Activity activity) {
        // Applies the same create, detach-or-reuse steps as obtainFloatingPlayer to the long bar
        // view and its own reference.
        FMLongBarPlayerView longBarPlayer = longBarPlayerRef != null ? longBarPlayerRef.get() : null;
        if (longBarPlayer == null) {
            LogUtil.debug(TAG, "\u957f\u6761\u64ad\u653e\u5668\u5df2\u88abGC\u56de\u6536\uff0c\u91cd\u65b0\u521b\u5efa");
            // 创建新的长条播放器View
            longBarPlayer = new FMLongBarPlayerView(activity);
            longBarPlayerRef = new WeakReference<>(longBarPlayer);
            LogUtil.debug(TAG, "\u521b\u5efa\u65b0\u7684\u957f\u6761\u64ad\u653e\u5668");
        } else if (longBarPlayer.getParent() != null) {
            LogUtil.debug(TAG, "\u957f\u6761\u64ad\u653e\u5668\u5df2attached\uff0c\u5148detach\u518d\u590d\u7528");
            detachFromParent(longBarPlayer);
        } else {
            LogUtil.debug(TAG, "\u590d\u7528\u73b0\u6709\u7684\u957f\u6761\u64ad\u653e\u5668");
        }
        return longBarPlayer;
    }

    /**
     * 移除悬浮球播放器
     * 从父容器中移除
     */
    public void removeFloatingPlayer() {
        // Detaches without clearing the reference, so the view is reused on the next show if it
        // has not been collected by then. Nothing happens if no floating player was ever created.
        if (floatingPlayerRef != null) {
            FMFloatingPlayerView floatingPlayer = floatingPlayerRef.get();
            if (floatingPlayer != null) {
                detachFromParent(floatingPlayer);
                LogUtil.debug(TAG, "\u5df2\u79fb\u9664\u60ac\u6d6e\u7403\u64ad\u653e\u5668");
            } else {
                LogUtil.info(TAG, "\u60ac\u6d6e\u7403\u64ad\u653e\u5668\u5df2\u88abGC\u56de\u6536");
            }
        }
    }

    /**
     * 移除长条播放器
     * 从父容器中移除
     */
    public void removeLongBarPlayer() {
        if (longBarPlayerRef != null) {
            FMLongBarPlayerView longBarPlayer = longBarPlayerRef.get();
            if (longBarPlayer != null) {
                detachFromParent(longBarPlayer);
                LogUtil.debug(TAG, "\u5df2\u79fb\u9664\u957f\u6761\u64ad\u653e\u5668");
            } else {
                LogUtil.info(TAG, "\u957f\u6761\u64ad\u653e\u5668\u5df2\u88abGC\u56de\u6536");
            }
        }
    }

    /**
     * 从父容器中移除View
     */
    private void detachFromParent(FMBasePlayerView view) {
        if (view != null) {
            // getParent returns a ViewParent; a view added through addView has a ViewGroup parent,
            // which is what removeView needs.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                LogUtil.debug(TAG, "\u4ece\u7236\u5e03\u5c40detach\u64ad\u653e\u5668View");
            }
        }
    }

    /**
     * 移除所有播放器View
     */
    public void removeAllPlayers() {
        // Each removal is independent, so a collected or never-built view on one side does not
        // stop the other view from being detached.
        removeFloatingPlayer();
        removeLongBarPlayer();
        LogUtil.debug(TAG, "\u5df2\u79fb\u9664\u6240\u6709\u64ad\u653e\u5668");
    }

    /**
     * 获取当前缓存的悬浮球播放器
     * 
     * @return 悬浮球播放器View，如果不存在则返回null
     */
    public FMFloatingPlayerView getFloatingPlayer() {
        // Reads the cache without creating anything; null means the view was never built or has
        // already been collected.
        return floatingPlayerRef != null ? floatingPlayerRef.get() : null;
    }

    /**
     * 获取当前缓存的长条播放器
     * 
     * @return 长条播放器View，如果不存在则返回null
     */
    public FMLongBarPlayerView getLongBarPlayer() {
        return longBarPlayerRef != null ? longBarPlayerRef.get() : null;
    }

    /**
     * 显示悬浮球播放器
     * 获取View并添加到Activity的根布局
     * 
     * @param activity 目标Activity
     */
    public void showFloatingPlayer(Activity activity) {
        // A finishing activity is rejected, so no view is added to a screen that is closing.
        if (activity == null || activity.isFinishing()) {
            LogUtil.warn(TAG, "Activity\u65e0\u6548\uff0c\u65e0\u6cd5\u663e\u793a\u60ac\u6d6e\u7403\u64ad\u653e\u5668");
            return;
        }

        // 如果没有播放内容，不显示播放器
        FMDataManager dataManager = FMDataManager.getInstance();
        // Unlike the long bar, the floating player has no force mode, so it is never added while
        // FMDataManager has no current lesson.
        if (dataManager.getCurrentLesson() == null) {
            LogUtil.debug(TAG, "\u6ca1\u6709\u64ad\u653e\u5185\u5bb9\uff0c\u4e0d\u663e\u793a\u60ac\u6d6e\u7403\u64ad\u653e\u5668");
            return;
        }

        FMFloatingPlayerView floatingPlayer = obtainFloatingPlayer(activity);
        if (floatingPlayer == null) {
            return;
        }

        // 重置所有位置和动画相关的属性，确保干净的初始状态
        floatingPlayer.setX(0);
        floatingPlayer.setY(0);
        floatingPlayer.setTranslationX(0);
        floatingPlayer.setTranslationY(0);

        // 获取Activity的根布局
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // If android.R.id.content is missing, the obtained view is left unattached, already
        // detached from any earlier parent.
        if (contentView != null) {
            // 创建布局参数，悬浮球放在左下角
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // Both margins go through dpToPx, so the ball sits 16dp from the bottom and left edges
            // at every density; at density 3.0 that is 48px each.
            params.bottomMargin = dpToPx(activity, 16);
            params.leftMargin = dpToPx(activity, 16);

            // The view is attached first, then its visibility is chosen from its own hasLesson
            // answer. That answer is separate from the FMDataManager check above, so a view can be
            // attached yet hidden.
            contentView.addView(floatingPlayer, params);

            // 设置可见性
            if (floatingPlayer.hasLesson()) {
                floatingPlayer.show();
                LogUtil.debug(TAG, "\u60ac\u6d6e\u7403\u64ad\u653e\u5668\u5df2\u663e\u793a");
            } else {
                // 确保初始状态是隐藏的
                floatingPlayer.hide();
                LogUtil.info(TAG, "\u60ac\u6d6e\u7403\u64ad\u653e\u5668\u5df2\u6dfb\u52a0\u4f46\u9690\u85cf\uff08\u65e0\u64ad\u653e\u5185\u5bb9\uff09");
            }
        } else {
            LogUtil.error(TAG, "\u65e0\u6cd5\u83b7\u53d6Activity\u7684content view");
        }
    }

    /**
     * 显示长条播放器
     * 获取View并添加到Activity的根布局
     * 
     * @param activity 目标Activity
     * @return 长条播放器View，用于后续控制显示
     */
    public FMLongBarPlayerView showLongBarPlayer(Activity activity) {
        // Non-forced variant: applies the current-lesson check and lets hasLesson decide
        // visibility, the same way the floating player does.
        return showLongBarPlayerForced(activity, false);
    }

    /**
     * 显示长条播放器（支持强制模式）
     * 获取View并添加到Activity的根布局
     * 
     * @param activity   目标Activity
     * @param forceShow  true=强制显示（跳过播放内容检查并立即显示）
     * @return 长条播放器View，用于后续控制显示
     */
    public FMLongBarPlayerView showLongBarPlayerForced(Activity activity, boolean forceShow) {
        // Returns null when the activity is missing or finishing, when no lesson exists and
        // forceShow is false, or when the content view cannot be found; otherwise it returns the
        // attached view.
        if (activity == null || activity.isFinishing()) {
            LogUtil.warn(TAG, "Activity\u65e0\u6548\uff0c\u65e0\u6cd5\u663e\u793a\u957f\u6761\u64ad\u653e\u5668");
            return null;
        }

        // 检查是否有播放内容（强制模式下跳过检查，因为播放数据可能正在加载）
        FMDataManager dataManager = FMDataManager.getInstance();
        // forceShow skips the lesson check, so the bar is attached and shown while FMDataManager
        // still has no current lesson.
        if (!forceShow && dataManager.getCurrentLesson() == null) {
            LogUtil.debug(TAG, "\u6ca1\u6709\u64ad\u653e\u5185\u5bb9\uff0c\u4e0d\u663e\u793a\u957f\u6761\u64ad\u653e\u5668");
            return null;
        }

        FMLongBarPlayerView longBarPlayer = obtainLongBarPlayer(activity);
        if (longBarPlayer == null) {
            return null;
        }

        // 重置所有位置和动画相关的属性，确保干净的初始状态
        longBarPlayer.setX(0);
        longBarPlayer.setY(0);
        longBarPlayer.setTranslationX(0);
        longBarPlayer.setTranslationY(0);

        // 获取Activity的根布局
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            // 创建布局参数，长条播放器在底部
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Full width, bottom gravity and no margins, so the bar spans the bottom edge of the
            // content area.
            params.gravity = Gravity.BOTTOM;

            // With forceShow the bar is shown regardless of hasLesson; without it, hasLesson
            // chooses between show and hide.
            contentView.addView(longBarPlayer, params);

            // 设置可见性
            if (forceShow) {
                // 强制模式：先显示，等待数据就位
                longBarPlayer.show();
                LogUtil.debug(TAG, "\u957f\u6761\u64ad\u653e\u5668\u5df2\u663e\u793a\uff08\u5f3a\u5236\u6a21\u5f0f\uff0c\u7b49\u5f85\u6570\u636e\u5c31\u4f4d\uff09");
            } else if (longBarPlayer.hasLesson()) {
                longBarPlayer.show();
                LogUtil.debug(TAG, "\u957f\u6761\u64ad\u653e\u5668\u5df2\u663e\u793a");
            } else {
                // 确保初始状态是隐藏的
                longBarPlayer.hide();
                LogUtil.info(TAG, "\u957f\u6761\u64ad\u653e\u5668\u5df2\u6dfb\u52a0\u4f46\u9690\u85cf\uff08\u65e0\u64ad\u653e\u5185\u5bb9\uff09");
            }
            // This helper holds the view only weakly, so once it is detached, only references held
            // elsewhere, such as by the caller, keep it from being collected.
            return longBarPlayer;
        } else {
            LogUtil.error(TAG, "\u65e0\u6cd5\u83b7\u53d6Activity\u7684content view");
            return null;
        }
    }

    /**
     * dp转px
     */
    private int dpToPx(Activity activity, int dp) {
        // Rounds to the nearest pixel: 16dp at density 1.5 gives 24px, and at density 2.625 gives
        // 42px.
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * 停止播放并隐藏所有播放器
     */
    public void stopAndHideAll() {
        // Playback is stopped before the views are detached, and the data manager is cleared last.
        // After the clear, showFloatingPlayer and non-forced showLongBarPlayer return without
        // attaching anything whenever getCurrentLesson reports no lesson.
        LogUtil.debug(TAG, "\u505c\u6b62\u64ad\u653e\u5e76\u9690\u85cf\u6240\u6709\u64ad\u653e\u5668");

        // 停止播放
        MiroRelManager.getInstance().stopPlayback();

        // 移除所有播放器View
        removeAllPlayers();

        // 清除数据管理器缓存
        FMDataManager.getInstance().clear();
    }
}

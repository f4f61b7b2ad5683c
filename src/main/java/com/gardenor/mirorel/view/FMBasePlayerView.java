/*
 * Keeps a mini player view in step with the shared playback manager. The constructor takes the
 * manager singleton and builds the cover rotation. It then calls the subclass's inflateLayout, and
 * bindViews looks up the cover, play button and vinyl view. Extra views and listeners are bound
 * only on attach. Attaching registers the view with the manager and pulls the current lesson and
 * play state through refreshUi, while detaching unregisters it and stops the rotation. Manager
 * callbacks are posted to the view's queue before they update the cover, controls and rotation,
 * and lastCoverUrl and isAnimating keep repeated updates from reloading the cover or restarting
 * the spin.
 */
package com.gardenor.mirorel.view;

import android.content.Context;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.bean.FMModels;
import com.gardenor.mirorel.manager.MiroRelManager;

import listener.HybridRequestParams;

import fm.util.FMHelper;

/**
 * FM Player View 抽象基类
 * <p>
 * 提供播放器视图的通用功能和生命周期管理
 * <p>
 * 子类只需要实现:
 * - inflateLayout() 加载布局
 * - bindExtraViews() 绑定额外的视图组件
 * - bindListeners() 设置监听器
 */
public abstract class FMBasePlayerView extends FrameLayout implements HybridRequestParams {

    protected static final String TAG = "FMBasePlayerView";

    // 核心组件
    protected MiroRelManager playerManager;

    // 通用UI组件
    protected ImageView playButton;
    protected WebImageView coverView;
    protected LottieAnimationView vinylAnimation;
    // 动画
    protected RotateAnimation rotateAnimation;

    // 状态追踪
    protected boolean isAnimating = false;
    /**
     * Set on attach and cleared on detach; loadCover does nothing while it is false, so a posted
     * callback that runs after detaching loads no cover.
     */
    protected boolean isAttached = false;
    /**
     * URL of the last cover handed to displayImage2 without an exception; updateCover compares the
     * next URL with it to skip reloads.
     */
    protected String lastCoverUrl = null;

    public FMBasePlayerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化View
     */
    private void init(Context context) {
        // 获取播放器管理器实例
        playerManager = MiroRelManager.getInstance();

        // 初始化动画
        initAnimations();

        // 加载布局
        inflateLayout();
        // 绑定视图
        bindViews();
    }

    /**
     * Runs from the base constructor, before the subclass's own field initializers, and must
     * inflate a layout holding the ids bindViews looks up; a missing id leaves that field null,
     * which every later use checks.
     */
    protected abstract void inflateLayout();

    /**
     * 初始化动画
     */
    protected void initAnimations() {
        // Built before the layout exists; startRotation does nothing while this is null.
        rotateAnimation = FMHelper.createRotateAnimation();
    }

    /**
     * 绑定视图组件
     */
    protected void bindViews() {
        coverView = findViewById(R.id.iv_cover);
        playButton = findViewById(R.id.btn_play_pause);
        vinylAnimation = findViewById(R.id.iv_vinyl_texiao);
    }

    /**
     * 绑定额外的视图组件（子类重写）
     */
    protected abstract void bindExtraViews();

    /**
     * 加载封面图（统一处理）
     */
    protected void loadCover(FMModels.LessonInfo lesson, String coverUrl) {
        if (coverView == null || !isAttached) {
            return;
        }

        if (lesson == null) {
            coverView.setImageResource(R.drawable.icon_encorner_cd_bg);
            return;
        }

        try {
            // 加载封面图（使用 displayImage2 带占位图）
            coverView.displayImage2(coverUrl, R.drawable.icon_encorner_cd_bg);
            // Recorded only after displayImage2 returns normally; after an exception the old URL
            // stays, so a later update for the new URL tries again.
            lastCoverUrl = coverUrl;
        } catch (Exception e) {
            LevelLogger.logError(TAG, "加载封面异常: " + e.getMessage());
            // 设置占位图
            try {
                // The placeholder is set in its own try, so a second failure is only logged and
                // never leaves this method.
                coverView.setImageResource(R.drawable.icon_encorner_cd_bg);
            } catch (Exception ex) {
                LevelLogger.logError(TAG, "设置占位图失败: " + ex.getMessage());
            }
        }
    }

    /**
     * 设置事件监听器（子类重写）
     */
    protected abstract void bindListeners();

    /**
     * 是否有课程可播放
     */
    public boolean hasLesson() {
        return playerManager.getCurrentLesson() != null;
    }

    /**
     * 显示播放器
     */
    public void show() {
        setVisibility(VISIBLE);
        // refreshUi reads the lesson and play state from the manager directly instead of relying
        // on earlier callbacks.
        refreshUi();
    }

    /**
     * 隐藏播放器
     */
    public void hide() {
        // Only changes visibility; the listener stays registered and the rotation keeps its state
        // until detach.
        setVisibility(GONE);
    }

    /**
     * 刷新当前课程信息
     */
    public void refreshCurrentLesson() {
        FMModels.LessonInfo currentLesson = playerManager.getCurrentLesson();
        if (currentLesson != null) {
            // 强制刷新封面
            updateCover(currentLesson, true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isAttached must be true before refreshUi, or loadCover would return early and no cover
        // would appear; isAnimating is cleared so startRotation is not skipped.
        isAttached = true;
        isAnimating = false;

        // 主动绑定视图
        bindExtraViews();

        // 设置监听器
        bindListeners();

        // 添加监听器
        playerManager.addListener(this);

        // 刷新UI
        refreshUi();

        LevelLogger.logInfo(TAG, getClass().getSimpleName() + " attached to window");
    }

    @Override
    public void onCurrentLessonChanged(FMModels.LessonInfo newLesson) {
        LevelLogger.logInfo(TAG, "[Callback] 当前课程改变: " + (newLesson != null ? newLesson.getTitle() : "null"));
        // post runs the update later on the main thread, whichever thread the manager calls from;
        // if the view has detached by then, loadCover still returns early.
        this.post(() -> this.postLessonUpdate(newLesson));
    }

    /**
     * 课程更新内部实现（已在主线程）
     */
    private void postLessonUpdate(FMModels.LessonInfo newLesson) {
        updateLesson(newLesson);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;

        // 移除监听器
        playerManager.removeListener(this);
        // Clears the cover animation and resets isAnimating, so the next attach can start the spin
        // again.
        stopRotation();

        LevelLogger.logInfo(TAG, getClass().getSimpleName() + " detached from window");
    }

    @Override
    public void onPlayingStateChanged(boolean isPlaying) {
        LevelLogger.logInfo(TAG, "[Callback] 播放状态改变: " + isPlaying);
        this.post(() -> this.applyPlayState(isPlaying));
    }

    /**
     * 根据播放状态更新UI（已在主线程）
     */
    private void applyPlayState(boolean isPlaying) {
        updateControls(isPlaying);
        if (isPlaying) {
            startRotation();
        } else {
            stopRotation();
        }
    }

    @Override
    public void onProgressUpdate(long positionMs, long totalMs) {
        // 子类可重写
    }

    @Override
    public void onPlayModeChanged(int newMode) {
        // 子类可重写
    }

    @Override
    public void onPlaybackError(String errorMsg) {
        LevelLogger.logInfo(TAG, "[Callback] 播放错误: " + errorMsg);
    }

    @Override
    public void onPlaybackComplete() {
        LevelLogger.logInfo(TAG, "[Callback] 播放完成");
    }

    /**
     * 开始旋转动画
     */
    protected void startRotation() {
        // isAnimating stops repeated play callbacks from restarting the rotation from its starting
        // angle; a null cover or animation leaves the flag false.
        if (isAnimating || coverView == null || rotateAnimation == null) {
            return;
        }
        coverView.clearAnimation();
        coverView.startAnimation(rotateAnimation);
        isAnimating = true;
    }

    /**
     * 停止旋转动画
     */
    protected void stopRotation() {
        if (!isAnimating || coverView == null) {
            return;
        }
        coverView.clearAnimation();
        isAnimating = false;
    }

    /**
     * 更新当前课程信息
     */
    protected void updateLesson(FMModels.LessonInfo lesson) {
        // forceUpdate is false, so a callback for a lesson with the same cover keeps the current
        // image.
        updateCover(lesson, false);
    }

    /**
     * 更新封面图（增量更新，相同封面不重新加载）
     *
     * @param lesson 课程信息
     * @param forceUpdate 是否强制更新（忽略缓存）
     */
    protected void updateCover(FMModels.LessonInfo lesson, boolean forceUpdate) {
        // A null lesson changes nothing, so the previous cover and texts stay on screen.
        if (lesson == null) {
            return;
        }

        // 获取当前课程的封面图（带兜底）
        String coverUrl = lesson.getCoverImageWithFallback();

        // 检查是否需要更新封面
        if (coverView != null) {
            // 封面相同且不是强制更新，则跳过
            boolean sameCoverUrl = coverUrl != null && coverUrl.equals(lastCoverUrl);
            boolean hasDrawable = coverView.getDrawable() != null;

            // Reload when forced, when the URL differs, or when the view has no drawable. Example:
            // lastCoverUrl "a", new URL "a", drawable present and not forced skips; the same case
            // forced reloads. A null URL never counts as the same, so it always reaches loadCover.
            if (forceUpdate || !sameCoverUrl || !hasDrawable) {
                this.loadCover(lesson, coverUrl);
            }
        }

        // 钩子：更新内容显示
        onLessonBound(lesson);
    }

    /**
     * 钩子方法：课程绑定后更新UI（子类可重写）
     */
    protected void onLessonBound(FMModels.LessonInfo lesson) {
        // 子类实现
    }

    /**
     * 更新控制按钮状态
     */
    protected void updateControls(boolean isPlaying) {
        // Selected state follows isPlaying; the vinyl animation is shown and played only while
        // playing, and cancelled and hidden otherwise.
        if (playButton != null) {
            playButton.setSelected(isPlaying);
        }
        if (vinylAnimation != null) {
            if (isPlaying) {
                vinylAnimation.setVisibility(VISIBLE);
                vinylAnimation.playAnimation();
            } else {
                vinylAnimation.cancelAnimation();
                vinylAnimation.setVisibility(GONE);
            }
        }
    }

    /**
     * 刷新UI显示
     */
    protected void refreshUi() {
        // With no current lesson updateLesson does nothing, but the controls and rotation still
        // follow isPlaying.
        FMModels.LessonInfo currentLesson = playerManager.getCurrentLesson();
        boolean isPlaying = playerManager.isPlaying();

        LevelLogger.logInfo(TAG, "更新UI, 当前Lesson: " + (currentLesson != null ? currentLesson.getTitle() : "null"));

        updateLesson(currentLesson);
        updateControls(isPlaying);
        if (isPlaying) {
            startRotation();
        } else {
            stopRotation();
        }
    }
}

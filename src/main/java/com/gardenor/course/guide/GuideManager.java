/*
 * Runs a first-use guide that lays a full-size cover view over a window. A single shared instance
 * holds the on/off flag and the one cover currently shown. The step reached is kept in GuideState,
 * and the should* checks read that step. Callers obtain a Guide, set its target and bottom
 * padding, then call show with the step it stands for.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 新手约课引导：在窗口上盖一层 {@link GuideCoverView}，把目标按钮露出来。
 * 引导是否开启由 {@link #setGuideEnabled(boolean)} 决定，进行到的步骤记在 {@link GuideState}。
 */
public class GuideManager {

    private static final GuideManager INSTANCE = new GuideManager();

    private boolean guideEnabled = false;
    private GuideCoverView currentCover;

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    /**
     * Turning the guide off also removes the current cover, but leaves the stored step untouched.
     */
    public void setGuideEnabled(boolean enabled) {
        guideEnabled = enabled;
        if (!enabled) {
            release();
        }
    }

    /**
     * With the guide on, steps 0 to 5 return true and step 6 returns false.
     */
    public boolean shouldGuide() {
        return guideEnabled && GuideState.getStep() < 6;
    }

    /** 第一步（约课按钮）之后露出目标按钮 */
    public boolean shouldShowTargetGuide() {
        return guideEnabled && GuideState.getStep() <= 1;
    }

    public boolean shouldMarkGuideStep() {
        return guideEnabled && GuideState.getStep() == 2;
    }

    /** 引导在预约后结束（步骤 6）时提示预约成功 */
    public boolean shouldShowAppointSuccessGuide() {
        // Unlike the other checks, this one ignores guideEnabled and depends only on the step.
        return GuideState.getStep() == 6;
    }

    /** 第一步：露出课表里的约课按钮 */
    public void showGuide(View target) {
        if (!shouldGuide() || target == null || target.getRootView() == null) {
            return;
        }
        View root = target.getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        new Guide((ViewGroup) root).setTargetView(target).show(1);
    }

    public Guide createTargetGuide(Window window) {
        return new Guide(decor(window));
    }

    public Guide createDefaultGuide(Window window) {
        return new Guide(decor(window));
    }

    public Guide createAppointSuccessGuide(Window window) {
        return new Guide(decor(window));
    }

    public Guide createPreviewAppointGuide(Window window) {
        return new Guide(decor(window));
    }

    /** 去掉当前的遮罩 */
    public void release() {
        if (currentCover != null && currentCover.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentCover.getParent()).removeView(currentCover);
        }
        currentCover = null;
    }

    private static ViewGroup decor(Window window) {
        return (ViewGroup) window.getDecorView();
    }

    /**
     * 一次引导：盖在 host 上，目标视图（可无）露出
     */
    public class Guide {
        private final ViewGroup host;
        private View targetView;
        private int paddingBottom;

        Guide(ViewGroup host) {
            this.host = host;
        }

        public Guide setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Guide setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * @param step 展示后引导所处的步骤
         */
        public void show(int step) {
            // Removing the old cover first keeps currentCover pointing at the only cover this
            // manager added, so at most one tracked cover exists.
            release();
            GuideState.setStep(step);
            GuideCoverView cover = new GuideCoverView(host.getContext());
            cover.setPadding(0, 0, 0, paddingBottom);
            host.addView(cover, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (targetView != null) {
                cover.setViews(targetView);
            }
            currentCover = cover;
        }
    }
}

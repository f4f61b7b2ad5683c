/*
 * Base for dialog entrance effects, built around one AnimatorSet per instance. start() first
 * centres the view's pivot, then lets the subclass add animators to that set, then starts it.
 * Subclasses can read mDuration, which defaults to 700 ms.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 弹窗出现时的动画效果。子类在 {@link #setupAnimation(View)} 里往 {@link #getAnimatorSet()} 加动画。
 */
public abstract class BaseEffects {

    private static final int DURATION = 700;

    protected long mDuration = DURATION;

    private final AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    /**
     * 以 view 的中心为轴播放动画
     */
    public void start(View view) {
        // The pivot comes from the measured size. A view not yet measured gets pivot 0,0, so it
        // animates about its top-left corner.
        reset(view);
        setupAnimation(view);
        mAnimatorSet.start();
    }

    public void reset(View view) {
        view.setPivotX(view.getMeasuredWidth() / 2.0f);
        view.setPivotY(view.getMeasuredHeight() / 2.0f);
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }
}

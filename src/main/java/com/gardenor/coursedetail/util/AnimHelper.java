/*
 * Plays one-shot entrance animations on Android views: a scale-up that overshoots and then settles
 * on a spring, a slide down from above, a fade combined with an upward slide, and plain scale-ups.
 * The methods keep no reference to the animators they start, so nothing here can cancel or chain
 * them. Callers that need to know when an animation ends pass an AnimatorListenerAdapter where one
 * is offered. The fade-slide entry points defer their work with View.post, while the other methods
 * start at once.
 */
package com.gardenor.coursedetail.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.gardenor.basiclib.common.utils.DensityUtil;

public class AnimHelper {

    /**
     * 弹性动画
     */
    public static void scaleInWithBounce(View view) {
        // The scale is set to zero before the view becomes visible, so the first frame does not
        // show the view at its previous size.
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        // The view overshoots to 1.2 in 300 ms with the default interpolator, and the spring then
        // pulls it back to 1.0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.2f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> applyAnimatedScale(view, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The springs start from the 1.2 scale left by the value animator, so the bounce
                // begins at the overshoot.
                SpringAnimation scaleX = new SpringAnimation(view, DynamicAnimation.SCALE_X,  1.0f);
                SpringAnimation scaleY = new SpringAnimation(view, DynamicAnimation.SCALE_Y,  1.0f);

                // A damping ratio of 0.2 is well below 1, so the scale oscillates around 1.0
                // before it rests, and the stiffness sets how fast. Both axes share one
                // SpringForce with the same start value, so X and Y move in step.
                SpringForce spring = new SpringForce(1.0f)
                        .setDampingRatio(0.2f)
                        .setStiffness(200.0f);

                scaleX.setSpring(spring);
                scaleY.setSpring(spring);

                scaleX.start();
                scaleY.start();
            }
        });
        animator.start();
    }

    private static void applyAnimatedScale(View view, ValueAnimator animation) {
        // The cast holds because the animator was built with ofFloat.
        float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }

    public static void slideDownIn(View view, AnimatorListenerAdapter adapter){
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        // The view starts one full height above its resting place. If it has not been laid out
        // yet, its height is 0 and it appears without moving.
        float startY = -view.getHeight();
        view.setTranslationY(startY);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, 0f);
        objectAnimator.setDuration(600);
        if (adapter != null){
            objectAnimator.addListener(adapter);
        }
        objectAnimator.start();
    }

    /**
     * view淡入  向上滑动
     */
    private static void fadeSlideUp(View v, AnimatorListenerAdapter listener) {
        // 25 dp is converted to pixels, so the slide covers the same physical distance at any
        // screen density.
        float slideDistance = DensityUtil.dpToPx(v.getContext(), 25f);

        v.setTranslationY(slideDistance);
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator slide = ObjectAnimator.ofFloat(v, "translationY", slideDistance, 0f);
        slide.setDuration(500);

        ObjectAnimator fade = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        fade.setDuration(500);

        // The listener is attached to the set, so its end callback fires once, after both the
        // slide and the fade have ended.
        if (listener != null) {
            set.addListener(listener);
        }

        set.playTogether(slide, fade);
        set.start();
    }

    /**
     * The scale always starts from 0, whatever the current scale, and visibility is left
     * untouched, so the view must already be visible to be seen.
     */
    public static void scaleInBoth(View view) {
        // X轴：0.0 → 1.0
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        // Y轴：0.0 → 1.0
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        // 动画时长 500ms
        scaleX.setDuration(500);
        scaleY.setDuration(500);

        // 使用缓动插值器
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

        // 开始动画
        scaleX.start();
        scaleY.start();
    }

    /**
     * Works like scaleInBoth, but uses the caller's duration in milliseconds.
     */
    public static void scaleInBothWithDuration(View view, long duration) {
        // X轴：0.0 → 1.0
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        // Y轴：0.0 → 1.0
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        // 动画时长
        scaleX.setDuration(duration);
        scaleY.setDuration(duration);

        // 使用缓动插值器
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

        // 开始动画
        scaleX.start();
        scaleY.start();
    }

    /**
     * view淡入  向上滑动
     */
    public static void fadeSlideUpDefault(View v) {
        // No listener is passed, so nothing is notified when the animation ends.
        postFadeSlideUp(v, null);
    }

    /**
     * view淡入  向上滑动
     */
    public static void postFadeSlideUp(View v, AnimatorListenerAdapter listener) {
        // The animation is queued with View.post and does not start synchronously inside the
        // caller.
        v.post(() -> fadeSlideUp(v, listener));
    }

}

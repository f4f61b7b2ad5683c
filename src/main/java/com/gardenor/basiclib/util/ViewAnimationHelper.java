/*
 * Builds view animations and starts them when a view is given: scale about the centre, alpha
 * fades, endless linear rotation, translation, a slide-up fade-out that hides the view, and a
 * two-step image pulse. The scale, alpha, rotate and translate builders accept a null view; they
 * still configure and return the animation but do not start it, which fadeOutAndHide uses to
 * compose a set. Short overloads fill in defaults and delegate to the longest overload of the same
 * kind.
 */
package com.gardenor.basiclib.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class ViewAnimationHelper {

    /**
     * Defaults: 500 ms, no fill-after, no repeat.
     */
    public static ScaleAnimation createScaleAnimation(View v, float i, float j) {
        return createScaleAnimation(v, i, j, 500,false);
    }

    public static ScaleAnimation createScaleAnimation(View v, float from,
                                                      float to, int duration,boolean fillAfter) {
        return createScaleAnimation(v,from,to,duration,fillAfter, 0);
    }

    public static ScaleAnimation createScaleAnimation(View v, float from,
                                                      float to, int duration,boolean fillAfter, int repeatCount) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }

        // A pivot of 0.5 relative to itself scales around the view's centre, and from/to apply to
        // both axes; for example, 0.8 to 1.0 grows the view evenly from 80%.
        ScaleAnimation sloganAnimation = new
                ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sloganAnimation.setDuration(duration);
        // The repeat count is the number of extra runs after the first, so 0 plays once.
        sloganAnimation.setRepeatCount(repeatCount);
        // Without fill-after, the view returns to its unscaled look when the animation ends.
        sloganAnimation.setFillAfter(fillAfter);

        if (v == null) {
            return sloganAnimation;
        }

        v.startAnimation(sloganAnimation);
        return sloganAnimation;
    }

    public static void fadeOutAndHide(final View v){
        if (v == null) {
            return;
        }

        // Both parts are built with a null view, so they are only configured here: the view moves
        // up 100 px while alpha goes from 1 to 0, and the two run together through the set.
        TranslateAnimation translateAnimation = createTranslateAnimation(null, 0.0f, -100.0f, 800, false, 0);
        AlphaAnimation alphaAnimation = createAlphaAnimation(null,false, 1.0f, 0.0f, 0, 800, false);
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        // The set pushes this 800 ms duration down to both children.
        animationSet.setDuration(800);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.clearAnimation();
                // The view ends GONE, so callers must make it visible again, for example through
                // fadeIn, which sets VISIBLE, before it can be seen.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        v.startAnimation(animationSet);
    }

    public static AlphaAnimation fadeIn(View v) {
        // Fades from fully transparent to opaque in 400 ms, after making the view VISIBLE.
        return createAlphaAnimation(v, false,0.0f, 1.0f, 0, 400, false);
    }

    public static AlphaAnimation fadeIn(View v, float from, float to) {
        return createAlphaAnimation(v, false,from, to, 0, 400, false);
    }

    /**
     * @param repeatCount 重复次数
     */
    public static AlphaAnimation fadeAnimation(View v, float fromAlpha, float toAlpha, int repeatCount, int duration) {
        // The caller supplies the repeat count and duration; repeats restart from fromAlpha
        // because reverse mode is off.
        return createAlphaAnimation(v, false,fromAlpha, toAlpha, repeatCount, duration, false);
    }

    public static AlphaAnimation fadeAnimation(View v, boolean fillAfter,
                                               float from, float to) {
        return createAlphaAnimation(v, fillAfter,from, to, 0, 400, false);
    }
    /**
     * Every fade helper ends up in this builder. isReverse switches the repeat mode to REVERSE, so
     * with repeat 1 the fade runs there and back once; the switch has an effect only when repeat
     * is above 0.
     */
    public static AlphaAnimation createAlphaAnimation(View v, boolean fillAfter,
                                                      float from,
                                                      float to, int repeat, long duration,boolean isReverse) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setRepeatCount(repeat);
        if (isReverse)
            animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(fillAfter);
        if (v == null) {
            return animation;
        }
        v.startAnimation(animation);
        return animation;
    }

    /**
     * imageView is used without a null check. The image grows to 120% in 200 ms; when that ends,
     * it switches to resIdTo and scales from 90% back to 100% in 267 ms.
     */
    public static void pulseImage(final ImageView imageView, final int resIdFrom, final int resIdTo) {
        Animation enlarge = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        enlarge.setDuration(200);
        imageView.startAnimation(enlarge);

        // The listener is set after startAnimation, but onAnimationEnd is called during a later
        // drawing pass, so it is still received.
        enlarge.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fill-after the enlarged frame is already gone here, so the swap and the
                // 0.9 start give a quick pop from slightly below full size.
                imageView.setImageResource(resIdTo);

                Animation shrinkDown = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                shrinkDown.setDuration(267);
                imageView.startAnimation(shrinkDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    public static RotateAnimation createRotateAnimation(View v) {
        // Default: one full turn every 15 s.
        return createRotateAnimation(v, 15000);
    }

    public static RotateAnimation createRotateAnimation(View v, int duration) {
        Animation rotateAnimation =  new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        // Repeats without end at constant speed until the caller cancels it or clears the view's
        // animation.
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        if (v != null) {
            v.startAnimation(rotateAnimation);
        }

        return (RotateAnimation) rotateAnimation;
    }




    public static TranslateAnimation createTranslateAnimation(View v, float fromYDelta,
                                                              float toYDelta) {
        // Defaults: 200 ms, no fill-after, no repeat, and no X movement.
        return createTranslateAnimation(v, fromYDelta, toYDelta, 200, false, 0);
    }


    public static TranslateAnimation createTranslateAnimation(View v, float formX, float toX, float fromYDelta,
                                                              float toYDelta, long duration,boolean fillAfter, int repeatCount) {
        // Deltas are absolute pixels relative to the view's own position; for example, fromY 0 and
        // toY -100 move the view 100 px up.
        TranslateAnimation animation = new TranslateAnimation(formX, toX, fromYDelta, toYDelta);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        animation.setRepeatCount(repeatCount);
        if (v == null) {
            return animation;
        }
        v.startAnimation(animation);
        return animation;
    }

    public static TranslateAnimation createTranslateAnimation(View v, float fromYDelta,
                                                              float toYDelta, long duration,boolean fillAfter, int repeatCount) {
        // Only this Y-only overload makes the view VISIBLE before delegating; the full X/Y
        // overload leaves visibility as it is.
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
        return createTranslateAnimation(v, 0, 0, fromYDelta, toYDelta, duration, fillAfter, repeatCount);
    }

}

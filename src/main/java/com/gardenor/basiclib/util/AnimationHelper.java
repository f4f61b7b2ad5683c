package com.gardenor.basiclib.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * View animations of the AI room: a gem popping in and where a view sits on screen.
 */
public class AnimationHelper {

    /** Scales the view from {@code from} to {@code to} around its centre, showing it first. */
    public static void animateIn(View view, float from, float to, long duration) {
        view.setVisibility(View.VISIBLE);
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /** The view's top-left corner on screen, as {x, y}. */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** Hears the end of a flight (flyView). */
    public interface AnimationStepCallback {
        void onEnd();
    }

    /** Hears the end of a move (moveView). */
    public interface AnimationEndCallback {
        void onEnd();
    }

    /** Same as getViewLocation: the view's top-left corner on screen, as {x, y}. */
    public static int[] getLocation(View view) {
        return getViewLocation(view);
    }

    /**
     * Moves the view's top-left corner from (startX, startY) to (endX, endY) on screen while
     * scaling it from fromScale to toScale; end runs when done.
     */
    public static void moveAndScaleView(float startX, float startY, float endX, float endY, float fromScale,
                                        float toScale, View view, final Runnable end, long duration) {
        view.setX(startX);
        view.setY(startY);
        view.setScaleX(fromScale);
        view.setScaleY(fromScale);
        view.animate().x(endX).y(endY).scaleX(toScale).scaleY(toScale).setDuration(duration)
                .withEndAction(end).start();
    }

    /** Moves the view from (startX, startY) to (endX, endY) over duration; callback hears the end. */
    public static void moveView(float startX, float startY, float endX, float endY, View view,
                                final AnimationEndCallback callback, long duration) {
        view.setX(startX);
        view.setY(startY);
        view.animate().x(endX).y(endY).setDuration(duration).withEndAction(() -> {
            if (callback != null) {
                callback.onEnd();
            }
        }).start();
    }

    /** A particle's flight from (startX, startY) to (endX, endY) over duration; callback hears the end. */
    public static void flyView(float startX, float startY, float endX, float endY, View view,
                               final AnimationStepCallback callback, long duration) {
        moveView(startX, startY, endX, endY, view, callback == null ? null : callback::onEnd, duration);
    }
}

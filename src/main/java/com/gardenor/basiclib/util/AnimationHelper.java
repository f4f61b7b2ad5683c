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
}

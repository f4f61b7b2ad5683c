/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by any
 * registry): runs the 0-to-1 value of a selection animation and reports each step.
 */
package com.rd.animation.controller;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ValueController {

    public interface UpdateListener {
        /** @param progress how far the selection has moved, 0 to 1 */
        void onValueUpdated(float progress);
    }

    private static final long DURATION_MS = 350;

    private final UpdateListener listener;
    private ValueAnimator animator;

    public ValueController(UpdateListener listener) {
        this.listener = listener;
    }

    /** Animates from this progress to 1. */
    void start(float from) {
        cancel();
        animator = ValueAnimator.ofFloat(from, 1f);
        animator.setDuration((long) (DURATION_MS * (1f - from)));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> listener.onValueUpdated((float) a.getAnimatedValue()));
        animator.start();
    }

    void set(float progress) {
        cancel();
        listener.onValueUpdated(progress);
    }

    void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}

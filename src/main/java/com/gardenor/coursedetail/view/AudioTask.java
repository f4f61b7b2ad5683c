package com.gardenor.coursedetail.view;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Moves a progress bar from empty to full over the length of the audio being played. stop() is
 * for a track that played to its end (the bar is left full); cancel() is for a user stop (the bar
 * goes back to empty).
 */
public class AudioTask {

    private ObjectAnimator animator;
    private ProgressBar bar;

    public void start(ProgressBar bar, int durationMs) {
        cancel();
        this.bar = bar;
        bar.setProgress(0);
        animator = ObjectAnimator.ofInt(bar, "progress", 0, bar.getMax());
        animator.setDuration(Math.max(0, durationMs));
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (bar != null) {
            bar.setProgress(bar.getMax());
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (bar != null) {
            bar.setProgress(0);
        }
    }
}

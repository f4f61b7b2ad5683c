/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by any
 * registry): moves an Indicator's selection from its last to its current position, either as an
 * animation (basic), by a given progress (interactive, e.g. while a page is dragged), or straight
 * to the end (end). Each step is stored in the Indicator and reported to the listener.
 */
package com.rd.animation.controller;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

public class AnimationController {

    private final Indicator indicator;
    private final ValueController valueController;

    public AnimationController(@NonNull Indicator indicator, @NonNull ValueController.UpdateListener listener) {
        this.indicator = indicator;
        this.valueController = new ValueController(progress -> {
            indicator.setProgress(progress);
            listener.onValueUpdated(progress);
        });
    }

    /** Animates the selection from the last position to the current one. */
    public void basic() {
        valueController.start(0f);
    }

    /** Shows the selection this far (0 to 1) on its way, without animating. */
    public void interactive(float progress) {
        valueController.set(Math.max(0f, Math.min(1f, progress)));
    }

    /** Stops any animation with the selection at its current position. */
    public void end() {
        valueController.set(1f);
    }
}

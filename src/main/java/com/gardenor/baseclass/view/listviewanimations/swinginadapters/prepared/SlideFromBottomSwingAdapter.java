/*
 * Slides each list item upward into place by animating its vertical translation. The shorter
 * constructors default the delay to 100 ms and the duration to 300 ms. Both values are held in
 * final fields, so they are fixed at construction and read back by the timing getters.
 */
package com.gardenor.baseclass.view.listviewanimations.swinginadapters.prepared;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.baseclass.view.listviewanimations.swinginadapters.SingleAnimationAdapter;

/**
 * A SingleAnimationAdapter for a {@link android.widget.ListView}.
 * Each item is swung in from below, settling into place.
 */
public class SlideFromBottomSwingAdapter extends SingleAnimationAdapter {

    private final long delay;
    private final long duration;

    public SlideFromBottomSwingAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, 100, 300);
    }

    public SlideFromBottomSwingAdapter(BaseAdapter baseAdapter, final long delay) {
        this(baseAdapter, delay, 300);
    }

    public SlideFromBottomSwingAdapter(BaseAdapter baseAdapter, final long delay, final long duration) {
        super(baseAdapter);
        this.delay = delay;
        this.duration = duration;
    }

    @Override
    protected long getAnimationDelayMillis() {
        return delay;
    }

    @Override
    protected long getAnimationDurationMillis() {
        return duration;
    }

    @Override
    protected Animator getAnimator(ViewGroup parent, View view) {
        // The start offset is a fixed 500 pixels below the resting spot and is not tied to the
        // parent's height. In a tall list an item can therefore begin inside the visible area.
        return ObjectAnimator.ofFloat(view, "translationY", 500, 0);
    }
}

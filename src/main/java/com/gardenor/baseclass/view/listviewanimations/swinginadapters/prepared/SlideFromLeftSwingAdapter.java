/*
 * Slides each list item in from the left by animating its horizontal translation from minus the
 * parent's width to zero. The shorter constructors default the delay to 100 ms and the duration to
 * 300 ms. Both values are held in final fields that the timing getters read back.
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
 * Each item is swung in from the left, settling into place.
 */
public class SlideFromLeftSwingAdapter extends SingleAnimationAdapter {

    private final long delay;
    private final long duration;

    public SlideFromLeftSwingAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, 100, 300);
    }

    public SlideFromLeftSwingAdapter(BaseAdapter baseAdapter, final long delay) {
        this(baseAdapter, delay, 300);
    }


    public SlideFromLeftSwingAdapter(BaseAdapter baseAdapter, final long delay, final long duration) {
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
        // The width is read from the parent when the animator is created, so a parent 1080 pixels
        // wide starts the item at -1080. If the parent has not been laid out yet, its width is 0
        // and the item does not move.
        return ObjectAnimator.ofFloat(view, "translationX", 0 - parent.getWidth(), 0);
    }
}

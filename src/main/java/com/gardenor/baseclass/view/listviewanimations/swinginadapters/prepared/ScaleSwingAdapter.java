/*
 * Supplies a swing-in effect in which each list item grows from a starting scale to full size on
 * both axes at once. The constructors chain down to the three-argument form, which fills in 0.8
 * for the scale, a 100 ms delay and a 300 ms duration. The two timing getters hand those stored
 * values to the base adapter.
 */
package com.gardenor.baseclass.view.listviewanimations.swinginadapters.prepared;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.baseclass.view.listviewanimations.swinginadapters.AnimationAdapter;

/**
 * An AnimationAdapter for a {@link android.widget.ListView}.
 * Each item is scaled from the given scale (0.8 by default) to 1.0.
 */
public class ScaleSwingAdapter extends AnimationAdapter {

    private static final float DEFAULT_SCALE = 0.8f;
    private float scale;
    private long delay;
    private long duration;

    public ScaleSwingAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, DEFAULT_SCALE);
    }

    public ScaleSwingAdapter(BaseAdapter baseAdapter, final float scale) {
        this(baseAdapter, scale, 100, 300);
    }


    public ScaleSwingAdapter(BaseAdapter baseAdapter, final float scale, final long delay, final long duration) {
        super(baseAdapter);
        this.scale = scale;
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
    public Animator[] getAnimators(ViewGroup parent, View view) {
        // Both animators start from the same stored scale, so with 0.8 an item begins at 80% of
        // its width and height and ends at 1.0. A scale above 1.0 would make the item shrink into
        // place instead.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f)
        };
    }
}

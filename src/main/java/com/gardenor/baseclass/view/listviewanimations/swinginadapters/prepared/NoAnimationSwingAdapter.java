package com.gardenor.baseclass.view.listviewanimations.swinginadapters.prepared;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.baseclass.view.listviewanimations.swinginadapters.AnimationAdapter;

/**
 * An AnimationAdapter for a {@link android.widget.ListView} that does
 * not animate list items.
 * <p/>
 * This animation adapter is essentially a "null-object" wrapper.
 *
 */
public class NoAnimationSwingAdapter extends AnimationAdapter {

    public NoAnimationSwingAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    protected long getAnimationDelayMillis() {
        return 100;
    }

    @Override
    protected long getAnimationDurationMillis() {
        return 300;
    }

    @Override
    public Animator[] getAnimators(ViewGroup parent, View view) {
        // An empty array gives each item no animators, so the delay and duration returned above
        // have nothing to time and items appear as laid out.
        return new Animator[0];
    }
}

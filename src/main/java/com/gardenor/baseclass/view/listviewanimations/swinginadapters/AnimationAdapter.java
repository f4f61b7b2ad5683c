/*
 * Wraps another BaseAdapter and animates each list item the first time it appears. Counts, items,
 * ids and view types all come from the wrapped adapter, and its data-change events are passed on
 * to this adapter's own observers. getView takes the wrapped adapter's view and animates it only
 * when its position is higher than any position animated before. Items that appear in one burst
 * are staggered: each starts getAnimationDelayMillis after the previous one and runs for
 * getAnimationDurationMillis.
 */
package com.gardenor.baseclass.view.listviewanimations.swinginadapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Wraps a list's adapter and plays the subclass's animators on each item the first time it is
 * shown; items shown together start one delay apart.
 */
public abstract class AnimationAdapter extends BaseAdapter {

    private final BaseAdapter decoratedBaseAdapter;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates. It is never
     * reset, so scrolling back or a data change does not replay animations.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Start time of the current stagger batch, or -1 before the first animation.
     */
    private long firstAnimationMillis = -1;
    /**
     * Number of animations scheduled in the current batch; each one is pushed back by one delay
     * step.
     */
    private int animatedCount;

    public AnimationAdapter(BaseAdapter baseAdapter) {
        decoratedBaseAdapter = baseAdapter;
        // Passes on the wrapped adapter's change events, so a list bound to this adapter refreshes
        // when the wrapped data changes.
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        return decoratedBaseAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decoratedBaseAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decoratedBaseAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return decoratedBaseAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return decoratedBaseAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = decoratedBaseAdapter.getView(position, convertView, parent);
        // Rebinds and scrolling back to a lower position return the view unanimated.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            animate(parent, view);
        }
        return view;
    }

    private void animate(ViewGroup parent, View view) {
        Animator[] animators = getAnimators(parent, view);
        // With no animators the batch counter is left unchanged, so the next item does not wait an
        // extra delay step.
        if (animators.length == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A new batch starts when there is none yet, or when the next item's slot has already
        // passed. Example with a 100 ms delay, a batch started at 1000 and 3 items in it: the next
        // slot is 1300. At now=1250 the item waits 50 ms; at now=1350 a new batch starts with no
        // delay.
        if (firstAnimationMillis == -1 || firstAnimationMillis + animatedCount * getAnimationDelayMillis() < now) {
            firstAnimationMillis = now;
            animatedCount = 0;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // Math.max keeps the start delay from going negative.
        set.setStartDelay(Math.max(0, firstAnimationMillis + animatedCount * getAnimationDelayMillis() - now));
        set.setDuration(getAnimationDurationMillis());
        set.start();
        animatedCount++;
    }

    protected abstract long getAnimationDelayMillis();

    protected abstract long getAnimationDurationMillis();

    public abstract Animator[] getAnimators(ViewGroup parent, View view);
}

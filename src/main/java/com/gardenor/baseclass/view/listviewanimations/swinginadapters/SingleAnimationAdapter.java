/*
 * Covers the case where each newly shown item plays a single animator: getAnimators wraps
 * getAnimator's result in a one-element array. AnimationAdapter then applies its stagger delay and
 * duration to that animator.
 */
package com.gardenor.baseclass.view.listviewanimations.swinginadapters;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** An AnimationAdapter whose items each play one animator. */
public abstract class SingleAnimationAdapter extends AnimationAdapter {

    public SingleAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[]{getAnimator(parent, view)};
    }

    protected abstract Animator getAnimator(ViewGroup parent, View view);
}

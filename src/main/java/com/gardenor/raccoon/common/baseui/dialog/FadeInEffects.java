/*
 * Fades a view in by animating its alpha from 0 to 1, added to the base effect's animator set with
 * its configured duration.
 */
package com.gardenor.raccoon.common.baseui.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.gardenor.basiclib.baseui.dialog.BaseEffects;

/**
 *
 * FadeIn effect
 *
 */

public class FadeInEffects extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration));
    }

}

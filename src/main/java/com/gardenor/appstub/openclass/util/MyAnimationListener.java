/*
 * Builds the star view animations. One version shrinks the star while moving it by an offset and
 * keeps it there; the other shrinks it quickly, then moves it and lets it spring back. The empty
 * callbacks let callers override only the events they need.
 */
package com.gardenor.appstub.openclass.util;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class MyAnimationListener implements Animation.AnimationListener {

    public static final long STAR_ANIM_DURATION = 500;

    /**
     * Same as the three-argument version with no listener attached.
     */
    public static Animation startAnimStar(int startX, int startY) {

        return startAnimStar(startX, startY, null);
    }

    /**
     * startX and startY are the distances moved from the view's own place, not a start position,
     * because they become the end deltas of the translation.
     */
    public static Animation startAnimStar(int startX, int startY, MyAnimationListener l) {

        AnimationSet set = new AnimationSet(false);
        // The set's duration is given to each child, so the scale and the move both take 500 ms.
        set.setDuration(STAR_ANIM_DURATION);//动画时间
        if (l != null) {
            set.setAnimationListener(l);
        }
        set.setInterpolator(new LinearInterpolator());//匀速
        // Fill-after keeps the star shrunk to 0.4 at the offset once the animation ends.
        set.setFillAfter(true);

        Animation animScaleStar = new ScaleAnimation(
                1, 0.4f, 1, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(animScaleStar);
        TranslateAnimation anim = new TranslateAnimation(0, startX, 0, startY);
        set.addAnimation(anim);
        // start() only marks the set to begin on its first frame; it runs after a view is given
        // it.
        set.start();
        return set;
    }

    public static Animation showStarAnim(int startX, int startY, MyAnimationListener l) {
        // Shrinks to 0.15 around the center in 100 ms, before the moves begin.
        Animation scaleAnim = new ScaleAnimation(1, 0.15f, 1, 0.15f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(100);
        TranslateAnimation translateanim = new TranslateAnimation(0, startX, 0, 0);
        translateanim.setDuration(STAR_ANIM_DURATION);
        translateanim.setInterpolator(new LinearInterpolator());
        // The 100 ms offset starts the moves after the shrink, so the whole set lasts about 600
        // ms.
        translateanim.setStartOffset(100);
        translateanim.setRepeatCount(0);

        TranslateAnimation translateOutAnim = new TranslateAnimation(
                0, 0, 0, startY);
        // Tension 1 makes the vertical move pass startY slightly and settle back, while the
        // horizontal move stays linear.
        translateOutAnim.setInterpolator(new OvershootInterpolator(1f));
        translateOutAnim.setRepeatCount(0);
        translateOutAnim.setStartOffset(100);
        translateOutAnim.setDuration(STAR_ANIM_DURATION);

        AnimationSet set = new AnimationSet(false);

        set.addAnimation(scaleAnim);
        // With fill-after off, the view goes back to its normal size and place when the set ends.
        set.setFillAfter(false);
        set.addAnimation(translateanim);
        set.addAnimation(translateOutAnim);

        return set;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

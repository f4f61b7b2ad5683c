package com.gardenor.coursedetail.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Runs a frame animation (an animation-list drawable) on an audio icon while audio plays, and
 * stops it on the first frame.
 */
public final class PlayAnimUtils {

    private PlayAnimUtils() {
    }

    public static void startAnimation(ImageView view, int animRes) {
        if (view == null) {
            return;
        }
        view.setImageResource(animRes);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void stopAnimation(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.stop();
            anim.selectDrawable(0);
        }
    }
}

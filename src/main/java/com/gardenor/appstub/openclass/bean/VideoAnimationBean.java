/*
 * Wraps a View so ObjectAnimator.ofInt can drive its "x" and "y" properties through int getters
 * and setters.
 */
package com.gardenor.appstub.openclass.bean;

import android.view.View;

public class VideoAnimationBean {
    private View mTarget;

    public VideoAnimationBean(View target) {
        mTarget = target;
    }

    public int getX() {
        // The float position is cast to int, so fractional pixels are dropped, for example 12.7
        // becomes 12.
        return (int) mTarget.getX();
    }

    public int getY() {
        return (int) mTarget.getY();
    }

    public void setX(int x) {
        mTarget.setX(x);
    }

    public void setY(int y) {
        mTarget.setY(y);
    }
}

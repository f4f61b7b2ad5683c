/*
 * A ScrollView whose scrolling can be switched off. While scrollEnabled is false, both intercept
 * and touch handling return false, so the view neither takes gestures from its children nor
 * consumes its own touches. It starts enabled.
 */
package com.gardenor.basiclib.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    private boolean scrollEnabled = true;

    public ScrollViewExtend(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public boolean onInterceptTouchEvent(MotionEvent motionevent) {
        if(scrollEnabled)
            return super.onInterceptTouchEvent(motionevent);
        else
            return false;
    }

    public boolean onTouchEvent(MotionEvent motionevent) {
        if(scrollEnabled)
            return super.onTouchEvent(motionevent);
        else
            return false;
    }

    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }
}

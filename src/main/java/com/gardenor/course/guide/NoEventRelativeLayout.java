/*
 * A RelativeLayout that claims touches itself instead of passing them on.
 */
package com.gardenor.course.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 引导遮罩：吞掉落在自身上的触摸，不传给下层
 */
public class NoEventRelativeLayout extends RelativeLayout {

    public NoEventRelativeLayout(Context context) {
        super(context);
    }

    public NoEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN keeps the whole gesture here. Children still see touches first
        // through normal dispatch.
        return true;
    }
}

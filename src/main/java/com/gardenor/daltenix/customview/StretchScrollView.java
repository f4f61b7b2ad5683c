/*
 * A ScrollView that takes over a touch sequence from its children once the finger has moved
 * vertically farther than the system touch slop from where it went down. Horizontal movement never
 * causes the interception, so children can still handle sideways gestures. All other cases defer
 * to ScrollView's own interception logic.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 竖向滑动距离超过 touchSlop 时拦截触摸事件，交由自身滚动处理
 */

public class StretchScrollView extends ScrollView {

    /**
     * Read from ViewConfiguration in each constructor so the threshold scales with screen density.
     */
    private int touchSlop;
    private int downRawX, downRawY;

    public StretchScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public StretchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the distance stays correct even if this
                // view scrolls during the gesture.
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int yDistance = (int) ev.getRawY() - downRawY;
                // With a slop of 8 px, a move 10 px up or down from the down point gives an
                // absolute distance of 10, which exceeds 8, so the view intercepts. A move of
                // exactly 8 px does not.
                if (Math.abs(yDistance) > touchSlop) {
                    return true;
                }
        }
        // Below the slop, and for every other action, ScrollView decides, which keeps its normal
        // fling and drag handling.
        return super.onInterceptTouchEvent(ev);
    }
}

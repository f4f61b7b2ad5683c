/*
 * Lets the banner ask whether the user is dragging horizontally, without changing how the pager
 * handles touches. onInterceptTouchEvent records a dragging flag for each gesture, isDragging
 * exposes it, and every event is still passed on to ViewPager's own interception.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * @desc banner使用的ViewPager，记录触摸拖动状态
 */

public class BannerViewPager extends ViewPager {

    private float downX, downY;
    private int touchSlop;
    private boolean dragging;
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public BannerViewPager(Context context) {
        super(context);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Uses the platform paging touch slop, scaled for screen density.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);
    }


    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance2X = ev.getX();
                float distance2Y = ev.getY();

                float xMoveDistance = Math.abs(downX - distance2X);
                float yMoveDistance = Math.abs(downY - distance2Y);
                // Recomputed on every move from the down point. With a slop of 16, moving 20px
                // across and 5px down counts as dragging; 20px across and 30px down does not.
                if (xMoveDistance > touchSlop && xMoveDistance > yMoveDistance) {
                    dragging = true;
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

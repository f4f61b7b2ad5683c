/*
 * ViewPager whose swiping can be switched off, either in XML through the pagingEnabled attribute
 * or at runtime through setPagingEnabled.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.gardenor.baseclass.R;

/**
 * 自定义可设置是否支持左右滑动的ViewPager
 * 1.不可左右滑动：app:pagingEnabled="false"
 */

public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Only attributes actually set in XML are visited, so pagingEnabled stays true unless the
        // layout sets it; the TypedArray is recycled afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CustomViewPager_pagingEnabled) {
                pagingEnabled = a.getBoolean(i, true);
            }
        }
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging disabled, both touch methods return false without reaching the ViewPager
        // logic. No swipe is then intercepted or handled, and touches stay with the children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}

/*
 * Plain ViewPager subclass that adds only the two standard constructors, so it behaves exactly as
 * ViewPager does.
 */
package com.gardenor.basiclib.view.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面容器 ViewPager
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

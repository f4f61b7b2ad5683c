/*
 * A LinearLayout with no behaviour beyond its superclass; the two shorter constructors chain into
 * the three-argument one, passing null attributes and a zero default style.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HomeRecommendModuleTitleBar extends LinearLayout {
    public HomeRecommendModuleTitleBar(Context context) {
        this(context, null);
    }

    public HomeRecommendModuleTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRecommendModuleTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



}

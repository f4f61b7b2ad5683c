/*
 * Level card that inherits `ExpLevelView`'s data and click handling and only replaces the inflated
 * layout.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.gardenor.course.R;

public class ExpYaSiView extends ExpLevelView {

    public ExpYaSiView(Context context) {
        this(context, null);
    }

    public ExpYaSiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpYaSiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.item_yasi_view, this);
        ButterKnife.bind(this);
    }
}

/*
 * Text view that always reports itself as focused, so marquee scrolling set on it keeps running
 * even while the view does not actually hold input focus.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;

public class MarqueTextView extends BaseTextView {

    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否获取焦点，因为设置了跑马灯而改变
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

/*
 * A text view that, in every constructor, sets its text direction from the locale and applies the
 * shared typeface from FontManager. This replaces any textDirection from XML, because it runs
 * after the superclass has read the attributes.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.basiclib.util.FontManager;

public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context) {
        super(context);
        initView();
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 设置文字排列方向
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // 设置字体
        FontManager.INSTANCE.applyTypeface(this);
    }
}

/*
 * A button that, in every constructor, sets its text direction from the locale and applies the
 * shared typeface from FontManager. Buttons inflated from XML and buttons built in code therefore
 * look the same.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.gardenor.basiclib.util.FontManager;

public class BaseButtonView extends AppCompatButton {
    public BaseButtonView(Context context) {
        super(context);
        initView();
    }

    public BaseButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This runs after the superclass constructor has read the XML attributes, so the direction set
     * here replaces any textDirection given in the layout.
     */
    private void initView() {
        // 设置文字排列方向
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // 设置字体
        FontManager.INSTANCE.applyTypeface(this);
    }

    /**
     * This passes the text and buffer type straight to the superclass, so the text is shown
     * unchanged.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}

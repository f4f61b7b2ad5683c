/*
 * An edit text whose constructors all align text to the view's start and take the text direction
 * from the locale. Any alignment or direction set in XML is replaced by these.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context) {
        super(context);
        initAlignment();
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAlignment();
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAlignment();
    }

    /**
     * The alignment follows the view's layout direction and the direction follows the locale, so
     * both flip together for right-to-left locales.
     */
    private void initAlignment() {
        // 设置文字头部对齐
        setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        // 设置文字排列方向
        setTextDirection(TEXT_DIRECTION_LOCALE);
    }
}

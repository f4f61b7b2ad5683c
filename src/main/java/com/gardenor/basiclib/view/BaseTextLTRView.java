/*
 * A text view that always lays out its text left to right, whatever the locale. Its alignment
 * still sticks to the start edge of the view, which is applied after the XML attributes in every
 * constructor.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BaseTextLTRView extends AppCompatTextView {
    public BaseTextLTRView(Context context) {
        super(context);
        initLtrDirection();
    }

    public BaseTextLTRView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLtrDirection();
    }

    public BaseTextLTRView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLtrDirection();
    }

    /**
     * VIEW_START depends on the view's layout direction, not the text direction. In a
     * right-to-left layout, the left-to-right text is placed against the right edge.
     */
    private void initLtrDirection() {
        // 设置文字头部对齐
        setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // 设置文字排列方向
        setTextDirection(View.TEXT_DIRECTION_LTR);
    }
}

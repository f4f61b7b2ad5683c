package com.gardenor.raccoon.common.view.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card frame with a drop shadow (the elevation its layouts set).
 */
public class CustomShadowLayout extends FrameLayout {

    public CustomShadowLayout(Context context) {
        super(context);
    }

    public CustomShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

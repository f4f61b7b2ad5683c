/*
 * A RelativeLayout that only forwards its three constructors; any shadow comes from attributes
 * such as elevation, not from code here.
 */
package com.gardenor.raccoon.common.view.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A card with a drop shadow (the elevation its layouts set).
 */
public class CustomShadowRelativeLayout extends RelativeLayout {

    public CustomShadowRelativeLayout(Context context) {
        super(context);
    }

    public CustomShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

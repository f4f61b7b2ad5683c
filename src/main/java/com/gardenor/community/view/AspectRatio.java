/*
 * Forces the measured height from the width whenever the parent gives a bounded width, with a 16:9
 * frame as the default.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width by a fixed ratio (height = width * ratio), for the
 * message box's pictures.
 */
public class AspectRatio extends FrameLayout {

    /**
     * Default 9/16: a frame 320 px wide measures 180 px tall.
     */
    private float mRatio = 9f / 16f;

    public AspectRatio(Context context) {
        super(context);
    }

    public AspectRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width the size means nothing, and a ratio of zero or less would give
        // no height, so in both cases the parent's height spec is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && mRatio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Sizes an ImageView by a width-to-height ratio: after setRatio accepts two positive sides,
 * measuring derives the height from the spec width, otherwise ImageView measures normally.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {

    private boolean hasRatio;

    /**
     * 宽高比例，测量时高度按宽度乘以 ratioHeight / ratioWidth 计算
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public RatioImageView(Context context) {
        super(context);

    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Non-positive sides are ignored and the ratio can't be unset; no layout is requested here, so
     * it applies at the next measure.
     */
    public void setRatio(int ratioWidth, int ratioHeight) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            hasRatio = true;
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (hasRatio) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (ratioWidth > 0) {
                // The height spec is ignored; e.g. width 300 at 4:3 gives 225, and the cast
                // truncates fractions.
                height = (int) (width * ((float) ratioHeight / ratioWidth));
            }

            setMeasuredDimension(width, height);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}

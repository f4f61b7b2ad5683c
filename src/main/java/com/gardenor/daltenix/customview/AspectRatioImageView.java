/*
 * Keeps an image at a fixed width-to-height ratio inside the space its parent offers, turning one
 * dimension into an EXACTLY spec and letting the other follow; with no ratio set it measures like
 * a plain ImageView.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; the default 0 switches the ratio logic off.
     */
    private float aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(aspectRatio != 0f) {
             //最大宽度或最大高度 对应父布局的宽和高
            int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec); // 父布局A分配的可用宽度
            int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec); // 父布局A分配的可用高度
            // E.g. 1000x800 at ratio 1.5: 1.25 < 1.5, so height becomes 666. An unspecified height
            // always derives height from width; a bounded maxHeight of 0 makes width 0.
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                    || maxWidth * 1.0f / maxHeight < aspectRatio) {
                // 控件的宽度较小
                // 让控件的高度根据宽度和比例，计算出来
                int width = maxWidth;
                // Height is truncated toward zero, e.g. 1000 / 1.5 gives 666.
                int height = (int) (width/aspectRatio);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height , View.MeasureSpec.EXACTLY);
            } else {
                //控件的高度较小
                // 让控件的宽度根据高度和比例，计算出来
                int height = maxHeight;
                // E.g. 1600x800 at ratio 1.5: 2 is not below 1.5, so width becomes 1200 and the
                // height spec stays as the parent gave it.
                int width = (int) (height * aspectRatio);
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width , View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect at the next measure pass; nothing here requests a new layout.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}

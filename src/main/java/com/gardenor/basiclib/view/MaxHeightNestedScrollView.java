/*
 * A scroll view that limits its own measured height. A fixed maxHeight in pixels takes priority.
 * Otherwise maxHeightRatio is applied as a fraction of the parent's current height. Both values
 * come from XML attributes, defaulting to 0, which means no limit. They are checked on every
 * measure pass, and setMaxHeight triggers a new layout when the pixel limit changes.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.gardenor.basiclib.R;

/**
 * 可限制最大高度的 NestedScrollView
 * <p>
 * maxHeight 高于 maxHeightRatio
 */
public class MaxHeightNestedScrollView extends NestedScrollView {
    private int maxHeight;
    private float maxHeightRatio;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * This returns 0 when there is no limit. For example, with maxHeight 0, ratio 0.5 and a parent
     * 1000 px tall, it returns 500.
     */
    private int computeMaxHeight() {
        if (maxHeight > 0) {
            return maxHeight;
        } else if (maxHeightRatio > 0 && getParent() instanceof ViewGroup) {
            // getHeight gives the parent's size from its last layout. On the first measure pass
            // the parent may still be 0 tall, which gives a 0 limit and leaves that pass
            // unlimited.
            return (int) (((ViewGroup) getParent()).getHeight() * maxHeightRatio);
        }
        return 0;
    }

    /**
     * When built in code, attrs is null, so both values fall back to 0. The TypedArray is recycled
     * in finally even if reading fails.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        try {
            maxHeight = attributes.getDimensionPixelSize(
                    R.styleable.MaxHeightNestedScrollView_maxHeight,
                    0);
            maxHeightRatio = attributes.getFloat(
                    R.styleable.MaxHeightNestedScrollView_maxHeightRatio,
                    0);

        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = computeMaxHeight();
        // While a limit applies, the parent's height spec is replaced by AT_MOST with the limit.
        // The content can then be shorter than the limit but never taller, and it scrolls inside.
        if (maxHeight > 0) {
            // 限制最大高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置最大高度
     *
     * @param maxHeight 最大高度
     */
    public void setMaxHeight(int maxHeight) {
        // Nothing happens when the value is unchanged. A value of 0 or less turns the fixed limit
        // off, and the ratio, if set, applies again.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }
}

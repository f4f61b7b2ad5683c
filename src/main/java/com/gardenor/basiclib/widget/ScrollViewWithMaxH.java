package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.gardenor.basiclib.R;

/**
 * A ScrollView whose height is capped by the max_h attribute.
 */
public class ScrollViewWithMaxH extends ScrollView {
    
    private int maxHeight;

    public ScrollViewWithMaxH(Context context) {
        this(context, null);
    }

    public ScrollViewWithMaxH(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewWithMaxH(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxH);
        int count = array.getIndexCount();
        int idx;
        for (int i = 0; i < count; ++i) {
            idx = array.getIndex(i);
            if (idx == R.styleable.ScrollViewWithMaxH_max_h) {
                // The dimension is converted to pixels and truncated. If the attribute is absent
                // or 0, maxHeight stays 0 and there is no cap.
                maxHeight = (int) array.getDimension(i, 0f);
            }
        }
        array.recycle();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Only a spec larger than the cap is replaced, and the replacement is EXACTLY only for
            // an EXACTLY spec, else AT_MOST. For example, with max_h 500 a wrap_content spec of at
            // most 800 becomes at most 500, while 400 or 0 passes through unchanged.
            if (height > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * A LinearLayout that draws a one-pixel light-grey divider along its bottom edge after its normal
 * drawing. The divider is inset 15dp from the left and runs to the right edge. Paint and inset are
 * set up once in init(), which every constructor reaches through the chained this(...) calls.
 */
package com.gardenor.appstub.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gardenor.appstub.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;

/**
 * 底部带分割线的LinearLayout
 */
public class LinearLayoutWithBottomLine extends LinearLayout {
    private int mLinePaddingLeft = 0;
    private Paint mPaint;

    public LinearLayoutWithBottomLine(Context context) {
        this(context, null);
    }

    public LinearLayoutWithBottomLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutWithBottomLine(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_E3E3E3));
        mPaint.setStrokeWidth(1);
        // The inset is converted from dp once, so the line starts at the same physical distance
        // from the left on any screen density.
        mLinePaddingLeft = ScreenUtils.dpToPx(getContext(), 15.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing at getHeight() - 1 keeps the 1px stroke inside the view; at getHeight() it would
        // fall just outside the bounds and be clipped.
        canvas.drawLine(mLinePaddingLeft, getHeight() - 1, getWidth(),
                getHeight() - 1, mPaint);
    }
}

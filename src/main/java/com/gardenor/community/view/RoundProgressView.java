/*
 * Draws a round-capped stroke arc over the image, starting at the top (270 degrees) and growing
 * clockwise as progress rises. computeDegree maps progress over maxProgress onto 0 to 180 degrees,
 * so a full count covers half a circle. setProgress stores the value and calls postInvalidate,
 * which can be used from a non-UI thread; setMaxProgress does not redraw on its own.
 */
package com.gardenor.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.basiclib.common.utils.ScreenUtils;

public class RoundProgressView extends AppCompatImageView {
    /**
     * ARGB color: semi-transparent white.
     */
    private int progressColor = 0XAAFFFFFF;
    private int progress;
    private Paint mDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;//总进度
    private int mBorderSize = ScreenUtils.dipToPx(5);//边框大小
    private RectF mRectF;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int computeDegree() {
        // Float division, then truncation to int: progress 50 of 100 gives 90 degrees, and 33 of
        // 100 gives 59.
        return (int) (progress * 1f / maxProgress * 180);
    }

    private void init() {
        mDefaultPaint.setColor(progressColor);
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setStrokeWidth(mBorderSize);
        mDefaultPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float sweepAngle = computeDegree();
        // The rectangle is inset by half the stroke width so the stroke stays inside the view. It
        // is built once from the first draw's size, so later size changes do not move the arc.
        if (mRectF == null) {
            mRectF = new RectF(mBorderSize / 2, mBorderSize / 2, w - mBorderSize / 2, h - mBorderSize / 2);
        }
        canvas.drawArc(mRectF, 270, sweepAngle, false, mDefaultPaint);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}

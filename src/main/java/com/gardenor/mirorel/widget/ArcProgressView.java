/*
 * Draws a circular progress ring: a full background circle, then an arc whose sweep is progress
 * divided by maxProgress, times 360 degrees, starting at one of four quarter positions. Colors,
 * width, maximum, progress and start angle come from the CircularProgressBar attributes, and the
 * three paints are built once from them in the constructor. onSizeChanged fits the ring inside the
 * view, inset by half the stroke. The setters update state and call invalidate to redraw.
 */
package com.gardenor.mirorel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.mirorel.R;

public class ArcProgressView extends View{
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint centerPaint;
    private RectF arcRect;

    private int maxProgress = 100;
    private int progress = 0;

    private int circleBackgroundColor = Color.GRAY;
    private int circleCenterColor = Color.WHITE;
    private int progressColor = Color.GREEN;

    /**
     * Stroke width in pixels; the XML value is a dimension converted to pixels.
     */
    private int circleWidth = 20; // 圆环宽度

    /**
     * Holds only 0, 90, 180 or 270, counted clockwise from the top; onDraw maps it to a canvas
     * angle.
     */
    private int startAngle = 0; // 进度条开始角度

    public int getProgress() {
        return progress;
    }

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Attributes are read only when inflated from XML; a view made in code keeps the gray
            // and green field defaults, not the defaults passed below.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);
            try {
                maxProgress = array.getInt(R.styleable.CircularProgressBar_maxProgress, 100);
                progress = array.getInt(R.styleable.CircularProgressBar_progress, 0);
                circleBackgroundColor = array.getColor(R.styleable.CircularProgressBar_circleBackgroundColor, 0xffe3e3e3);
                circleCenterColor = array.getColor(R.styleable.CircularProgressBar_circleCenterColor, Color.WHITE);
                progressColor = array.getColor(R.styleable.CircularProgressBar_progressColor, 0xffffc212);
                circleWidth = array.getDimensionPixelSize(R.styleable.CircularProgressBar_circleWidth, 20);
                int progress_start_angle = array.getInt(R.styleable.CircularProgressBar_startAngle, 0);
                // Any value other than the four quarter angles falls back to 0, so 45 becomes 0.
                switch (progress_start_angle){
                    case 0:
                        startAngle = 0;
                        break;
                    case 90:
                        startAngle = 90;
                        break;
                    case 180:
                        startAngle = 180;
                        break;
                    case 270:
                        startAngle = 270;
                        break;
                    default:
                        startAngle = 0;
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                array.recycle();
            }
        }

        backgroundPaint = new Paint();
        backgroundPaint.setColor(circleBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(circleWidth);
        backgroundPaint.setAntiAlias(true);

        centerPaint = new Paint();
        centerPaint.setColor(circleCenterColor);
        centerPaint.setStyle(Paint.Style.STROKE);
        // Two pixels wider than the ring, with round caps; drawn beneath the progress arc, it
        // leaves a one-pixel rim on each side.
        centerPaint.setStrokeWidth(circleWidth+2);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(circleWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        arcRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 整圆
        canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);

        // Float math keeps fractions: 25 of 100 gives 90 degrees, and 1 of 3 gives 120.
        float progressSweepAngle = progress * 360f / maxProgress;

        // 起始角度偏移
        float begin = -90;
        // Canvas angles start at 3 o'clock and grow clockwise, so startAngle 0 maps to -90 (12
        // o'clock), 90 to 0, 180 to 90 and 270 to 180.
        switch (startAngle) {
            case 90:
                begin = 0;
                break;
            case 180:
                begin = 90;
                break;
            case 270:
                begin = 180;
                break;
            default:
                begin = -90;
        }
        // 绘制边框
        if (progress > 0 && progress < maxProgress) {
            // The rim reaches 4 degrees past each end of the progress arc; at 0 it would still
            // draw an 8-degree stub, so it is drawn only for partial progress.
            canvas.drawArc(arcRect, begin-4, progressSweepAngle + 8, false, centerPaint);
        }
        // 绘制进度
        canvas.drawArc(arcRect, begin, progressSweepAngle, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke is centred on its path, so the bounds are inset by half its width; with width
        // 20, a 200x200 view gets bounds from 10 to 190.
        int padding = circleWidth / 2;
        arcRect.set(padding, padding, w - padding, h - padding);
    }

    public void setCircleCenterColor(int circleCenterColor) {
        this.circleCenterColor = circleCenterColor;
        centerPaint.setColor(circleCenterColor);
        invalidate();
    }

    /**
     * Fractions are truncated, so 99.9 becomes 99; the current progress is not clamped again to
     * the new maximum.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = (int) maxProgress;
        invalidate();
    }

    /**
     * Clamps to 0..maxProgress and truncates: with a maximum of 100, 150 gives 100, -5 gives 0 and
     * 42.7 gives 42.
     */
    public void setProgress(float progress) {
        if (progress > maxProgress)
            this.progress = maxProgress;
        else
            this.progress = (int) Math.max(progress, 0.0f);
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }
}

/*
 * Draws a background rectangle over the whole view, then a progress rectangle from the left edge
 * whose width is the progress share of the view width. Progress is clamped to 0..100, and each
 * change redraws the view and notifies the listener.
 */
package com.gardenor.basiclib.baseui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 矩形进度条（0..100）
 */
public class RectangleProgressBar extends View {

    public interface ProgressListener {
        void progress(int progress);
    }

    private static final int MAX = 100;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private ProgressListener listener;

    public RectangleProgressBar(Context context) {
        this(context, null);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0x33000000);
        progressPaint.setColor(0xFFFDE700);
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        // Changes only the progress colour; the background keeps its own.
        progressPaint.setColor(color);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..MAX: 150 becomes 100 and -5 becomes 0.
        int value = Math.max(0, Math.min(MAX, progress));
        // Unchanged values, clamped ones included, neither redraw nor reach the listener.
        if (value == this.progress) {
            return;
        }
        this.progress = value;
        invalidate();
        if (listener != null) {
            listener.progress(value);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(rect, backgroundPaint);
        // At width 300 and progress 40, 300 * 40 / 100f = 120, so the bar covers the left 120 px;
        // the float divisor keeps fractions of a pixel.
        rect.right = getWidth() * progress / (float) MAX;
        canvas.drawRect(rect, progressPaint);
    }
}

/*
 * Draws a circular download indicator. A light grey ring comes first, then a yellow arc over it
 * that grows clockwise from the top in proportion to progress over maxProgress, then an optional
 * thumb drawable over the whole view. Starting values can come from XML attributes. setProgress
 * and setmBitmapThumb change them later and request a redraw.
 */
package com.gardenor.account.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.account.R;
import com.gardenor.basiclib.common.utils.DensityUtil;

public class DownloadProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ring thickness in pixels, also subtracted from the radius so the stroke stays inside the
     * view.
     */
    private final int strokeWidth = DensityUtil.dipToPx(2.0F);
    private long maxProgress = 100;
    private long progress = 0;
    private Drawable thumb;

    public DownloadProgressBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Only attributes actually present in the XML are visited, so missing ones keep the field
     * defaults. With no attribute set at all, the method returns before reading anything.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressBar);
        int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
            int styleableId = arr.getIndex(i);
            if (styleableId == R.styleable.DownloadProgressBar_max_progress) {
                maxProgress = arr.getInteger(i, 0);
            } else if (styleableId == R.styleable.DownloadProgressBar_download_progress) {
                progress = arr.getInteger(i, 0);
            } else if (styleableId == R.styleable.DownloadProgressBar_download_thumb) {
                thumb = arr.getDrawable(i);
            }
        }
        // The TypedArray must be recycled after reading so Android can reuse it.
        arr.recycle();
    }

    public long getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();

        // For example, a 100 px wide view with no padding and a 6 px stroke gives a radius of 50 -
        // 6 - 0 = 44 px. Both centre coordinates below are taken from the width.
        int radius = width / 2 - strokeWidth - getPaddingLeft();

        paint.setColor(0xFFE3E3E3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dipToPx(2.0F));
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, width / 2, radius, paint);

        paint.setColor(0xFFFFDD23);
        RectF oval = new RectF(width / 2 - radius, width / 2 - radius, width / 2 + radius, width / 2 + radius);
        // The sweep starts at -90 degrees, the top, and uses long integer division. Progress 25 of
        // 100 gives 25 * 360 / 100 = 90 degrees, a quarter turn. setMax rejects values at or below
        // zero, which keeps this divisor positive on that path.
        canvas.drawArc(oval, -90, progress * 360 / maxProgress, false, paint);

        if (thumb == null) {
            return;
        }
        // The thumb is stretched to the full view bounds and drawn last, so it covers both rings.
        thumb.setBounds(0, 0, getWidth(), getHeight());
        thumb.draw(canvas);
    }

    /**
     * Non-positive values are ignored, and no redraw is requested, so a new maximum shows only on
     * the next draw.
     */
    public void setMax(long max) {
        if (max <= 0) {
            return;
        }
        this.maxProgress = max;
    }

    /**
     * Stored as given, with no range check against the maximum.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setmBitmapThumb(Drawable drawable) {
        thumb = drawable;
        invalidate();
    }

}

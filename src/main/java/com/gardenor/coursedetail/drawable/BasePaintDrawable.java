/*
 * Base drawable that gives subclasses one shared Paint and a RectF copy of the bounds; draw is
 * empty here, so subclasses supply the painting. Alpha and color filter go straight to the paint,
 * and the Drawable.Callback methods forward a child's invalidate and scheduling requests to this
 * drawable's own callback.
 */
package com.gardenor.coursedetail.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BasePaintDrawable extends Drawable implements Drawable.Callback {
    protected Paint paint = new Paint();
    protected RectF rect = new RectF();

    /**
     * 不透明、半透明还是全透明的:PixelFormat.OPAQUE(-1)、PixelFormat.TRANSPARENT(-2)和PixelFormat.TRANSLUCENT(-3)
     *
     * @return PixelFormat-1 没有任何像素含有透明度
     * PixelFormat-2 所有像素都含有透明度
     * PixelFormat-3 有的像素含有透明度，有的像素则不
     */
    @Override
    public int getOpacity() {
        // Always reported as translucent whatever is drawn, so views never treat it as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 设置透明度
     *
     * @param alpha 0~255
     */
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * 设置颜色滤波器
     *
     * @param colorFilter ColorFilter
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps rect equal to the current bounds; a subclass that reads rect in its own
        // onBoundsChange must call super first.
        rect.set(bounds);
    }

    public void draw(Canvas canvas) {
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        super.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        super.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        super.unscheduleSelf(what);
    }
}

/*
 * Draws a page bitmap stretched to the drawable's bounds, then draws the shapes on top using
 * coordinates relative to the bounds' top-left corner.
 */
package com.gardenor.basiclib.pdfcore.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件页面背景：页面位图铺满，涂鸦图形画在上面
 */
public class ShapeDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private List<BaseShape> shapes = new ArrayList<>();

    public ShapeDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setShapes(List<BaseShape> shapes) {
        // The given list itself is stored, not a copy, so later changes to it show up on the next
        // draw; null becomes an empty list.
        this.shapes = shapes == null ? new ArrayList<>() : shapes;
    }

    /**
     * 图形变化后重绘
     */
    public void invalidateShapes() {
        invalidateSelf();
    }

    public void refresh() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bitmap != null && !bitmap.isRecycled()) {
            // A null source rectangle scales the whole bitmap into the bounds; a recycled bitmap
            // is skipped, because drawing it would throw.
            canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        }
        int save = canvas.save();
        // Shapes are given the page width and height and draw from the page's own origin instead
        // of the canvas origin.
        canvas.translate(bounds.left, bounds.top);
        for (BaseShape shape : shapes) {
            shape.draw(canvas, bounds.width(), bounds.height());
        }
        // Undoes the translation so later drawing on the same canvas is not shifted.
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter affect only the bitmap, not the shapes.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the framework there is no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }
}

/*
 * Replaces a text range with a drawable sized to the font's ascent-to-descent height, keeping the
 * drawable's aspect ratio and centring it vertically in the line.
 */
package com.gardenor.basiclib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * 把一段文字替换为图片，图片按文字高度等比缩放并垂直居中
 */
public class DrawableSpan extends ReplacementSpan {

    private final Drawable drawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    private int[] size(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int height = fm.descent - fm.ascent;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // E.g. font height 40 and a 60×30 drawable give width 80; without an intrinsic size the
        // image is drawn square.
        int width = (w > 0 && h > 0) ? height * w / h : height;
        return new int[]{width, height};
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (drawable == null) {
            return 0;
        }
        // fm is not changed, so the span contributes only its width.
        return size(paint)[0];
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            return;
        }
        int[] wh = size(paint);
        int drawTop = top + (bottom - top - wh[1]) / 2;
        drawable.setBounds(0, 0, wh[0], wh[1]);
        // The translate is undone afterwards so later spans draw at their own positions.
        int save = canvas.save();
        canvas.translate(x, drawTop);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}

/*
 * Draws a filled triangle with its base on one edge of the current bounds and its tip at the
 * midpoint of the opposite edge, using one anti-aliased paint. draw rebuilds the path from
 * getBounds on every call, so the shape follows whatever bounds were last set, and empty bounds
 * draw nothing visible. Alpha and color filter calls go straight to that paint.
 */
package com.gardenor.bigclass.popupwindow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Filled triangle that fills its bounds and points the given way: 12 up, 13 down, 14 start (left),
 * 15 end (right).
 */
public class TriangleDrawable extends Drawable {
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int direction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int direction, int color) {
        this.direction = direction;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // Any direction other than 12, 14 or 15 falls through to the downward case. Example:
        // bounds (0,0,20,10) with TOP give the points (0,10), (20,10) and (10,0).
        switch (direction) {
            case TOP:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.exactCenterY());
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.right, b.exactCenterY());
                break;
            case BOTTOM:
            default:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
                break;
        }
        // close adds the third edge back to the start point so the fill is a full triangle.
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha, because the triangle leaves the corners of
        // its bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}

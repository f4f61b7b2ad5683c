/*
 * A FrameLayout that clips its children to a rounded rectangle the size of the layout. The radius
 * defaults to 12 dp converted to pixels and can be replaced in pixels with setRadius.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角容器：子 View 按圆角裁剪
 */
public class RoundLayout extends FrameLayout {

    private static final float DEFAULT_RADIUS_DP = 12f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns dp into pixels: at density 3.0 the default radius is 36 px.
        radius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /**
     * Takes pixels, unlike the dp default. invalidate makes the next draw use the new radius.
     */
    public void setRadius(float radiusPx) {
        radius = radiusPx;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A radius of zero or less draws the children without clipping.
        if (radius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The bounds are rebuilt on every draw so the clip follows size changes. The Path and
        // RectF fields are reused so no objects are allocated while drawing.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Only the children are clipped: the background is drawn before dispatchDraw.
        // restoreToCount removes the clip, so nothing drawn later on this canvas is clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

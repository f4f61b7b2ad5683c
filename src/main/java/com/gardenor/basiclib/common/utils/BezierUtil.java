package com.gardenor.basiclib.common.utils;

import android.graphics.PointF;

/**
 * Points on a quadratic Bezier curve, for views moved along a curved path.
 */
public class BezierUtil {

    /** The point at t (0..1) of the curve from start through control to end; null when a point is missing. */
    public static PointF getPoint(PointF start, PointF control, PointF end, float t) {
        if (start == null || control == null || end == null) {
            return null;
        }
        float u = 1 - t;
        float x = u * u * start.x + 2 * t * u * control.x + t * t * end.x;
        float y = u * u * start.y + 2 * t * u * control.y + t * t * end.y;
        return new PointF(x, y);
    }
}

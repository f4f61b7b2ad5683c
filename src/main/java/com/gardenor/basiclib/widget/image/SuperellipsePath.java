/*
 * Builds a closed Android Path that traces the superellipse |x/r|^2.5 + |y/r|^2.5 = 1, centred on
 * the origin. The radius r is the smaller of the two half-sizes, truncated to int. One point is
 * sampled at each integer x from 0 to r in the first quadrant and mirrored into the other three
 * quadrants. The points are ordered into one continuous loop and joined with straight segments.
 * Callers must move the canvas origin to the shape's centre before drawing.
 */
package com.gardenor.basiclib.widget.image;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc: 基于超椭圆实现圆角处理
 */
public class SuperellipsePath {

    /**
     * An exponent of 2 would give a circle, and larger values give flatter sides, so 2.5 gives
     * corners squarer than a circle's.
     */
    private static final float EXPONENT = 2.5f;

    /**
     * Returns null when a is below 1 or b is not positive. Otherwise the returned path starts at
     * (0, r) and is closed by a final segment back to that point.
     */
    public static Path buildSuperellipsePath(float a, float b) {
        if (a <= 0 || b <= 0 || a < 1) {
            return null;
        }
        List<Point2> patches = buildSuperellipsePoints(a, b);
        if (patches == null) {
            return null;
        }
        Path path = new Path();
        Point2 p0 = patches.get(0);
        path.reset();
        path.moveTo(p0.pointX, p0.pointY);
        int length = patches.size();
        for (int i = 1; i < length; i++) {
            Point2 pointf = patches.get(i);
            path.lineTo(pointf.pointX, pointf.pointY);
        }
        // Closes the polyline explicitly, back to the first sampled point.
        path.lineTo(p0.pointX, p0.pointY);
        patches.clear();
        return path;
    }

    private static List<Point2> buildSuperellipsePoints(float a, float b) {
        if (a <= 0 || b <= 0 || a < 1) {
            return null;
        }
        // Both half-sizes collapse to one integer radius, so the result is always symmetric rather
        // than elliptical. For example, a = 50.7 and b = 40.2 give mA = mB = 40.
        int mA = (int) Math.min(a, b);
        int mB = mA;
        // 一象限点
        List<Point2> numQ1 = new ArrayList<>();
        // 四象限点
        List<Point2> numQ4 = new ArrayList<>();
        // 三象限点
        List<Point2> numQ3 = new ArrayList<>();
        // 二象限点
        List<Point2> numQ2 = new ArrayList<>();
        // 保存最后所有的点
        List<Point2> total = new ArrayList<>();
        // Produces mA + 1 points per quadrant, so mA = 40 gives 164 points in total. The points on
        // the axes appear twice where the quadrants meet.
        for (int i = 0; i <= mA; ++i) {
            Point2 p1 = new Point2(i, superellipseY(i, EXPONENT, mA, mB));
            numQ1.add(p1);
            Point2 p4 = new Point2(p1.pointX, -p1.pointY);
            numQ4.add(p4);
            Point2 p3 = new Point2(-p1.pointX, -p1.pointY);
            numQ3.add(p3);
            Point2 p2 = new Point2(-p1.pointX, p1.pointY);
            numQ2.add(p2);
        }
        total.addAll(numQ1);
        // Reversing Q4 makes the loop continue from (r, 0) to (0, -r). Q3 already runs from (0,
        // -r) to (-r, 0), and reversing Q2 brings the loop back to (0, r).
        Collections.reverse(numQ4);
        total.addAll(numQ4);
        total.addAll(numQ3);
        Collections.reverse(numQ2);
        total.addAll(numQ2);
        return total;
    }

    private static float superellipseY(float x, float radius, float a, float b) {
        // Solves the superellipse equation for y >= 0 as y = (b^n * (1 - (x/a)^n))^(1/n). For
        // example, x = 0 gives y = b, and x = a gives y = 0.
        return (float) nthRoot((float) (Math.pow(b, radius) * (1 - (Math.pow(x / a, radius)))), radius);
    }

    private static double nthRoot(float number, float n) {
        return Math.pow(number, (1 / n));
    }

    /**
     * A mutable coordinate pair. Its clone copies both fields through Object.clone.
     */
    private static class Point2 implements Cloneable {
        public float pointX, pointY;

        public Point2(float x, float y) {
            this.pointX = x;
            this.pointY = y;
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}

/*
 * Strokes one dashed line for each rectangle in a color map, using a single stroke paint whose
 * color is reset for every entry.
 */
package com.gardenor.coursedetail.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import java.util.HashMap;

/**
 * 绘制虚线
 */
public class DashedLineDrawable extends BasePaintDrawable {
    private int defaultColor;
    /**
     * Each key is one line to draw with its color, and Color.TRANSPARENT as a value means use the
     * constructor color. The map starts empty, so nothing is drawn until setColorMap.
     */
    private HashMap<Rect, Integer> colorByRect = new HashMap<>();

    public DashedLineDrawable(@ColorInt int color, @Px int width) {
        paint.setStyle(Paint.Style.STROKE);
        //10px虚线 10px空白
        //第二个参数为偏移量，即从虚线什么地方开始
        paint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
        paint.setAntiAlias(true);
        //宽度
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        defaultColor = color;
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    public void setColorMap(HashMap<Rect, Integer> map) {
        // The caller's map is kept, not copied, so later edits to it show on the next redraw;
        // invalidateSelf asks for that redraw now.
        colorByRect = map;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        for (Rect key: colorByRect.keySet()) {
            int c = colorByRect.get(key);
            // A fully transparent value counts as unset and falls back to defaultColor.
            paint.setColor(c == Color.TRANSPARENT ? defaultColor : c);
            // draw line
            Path path =new Path();
            path.moveTo(key.left, key.right);
            path.lineTo(key.top, key.bottom);
            canvas.drawPath(path, paint);
        }
    }
}

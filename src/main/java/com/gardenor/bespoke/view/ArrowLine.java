/*
 * Draws a thin horizontal line. When position is zero or less, the line runs straight across the
 * middle of the view; when position is positive, it bends up into a peak at that fraction of the
 * width. onDraw picks the shape from position, computeArrowPoints turns the fraction into three
 * peak vertices, and drawArrow joins the left edge, the vertices and the right edge with four
 * segments. The paint, peak size and position come from initPaint and the public setters, and each
 * setter triggers a redraw or a relayout.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;

/**
 * @Description : 箭头跟随滑动的直线(线条上方箭头)
 */
public class ArrowLine extends View {

    // 箭头构成边等长
    int triangleSize;

    // 箭头位置百分比
    float position;
    // 顶部留出的空间
    int topMargin;
    // 开始位置需要上移的高度
    int bottomMargin;
    // 直线画笔
    Paint linePaint;
    // 线条颜色
    int lineColor;

    public ArrowLine(Context context) {
        this(context, null);
    }

    public ArrowLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }


    /**
     * 绘制底线
     */
    private void drawBaseLine(Canvas canvas) {
        // Used when position is zero or negative: one flat line through the vertical middle, from
        // edge to edge.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, linePaint);
    }

    /**
     * 绘制带箭头的线条
     */
    private void drawArrow(int[] points, Canvas canvas) {
        // computeArrowPoints returns null before the view has a size or when triangleSize is zero,
        // so in that case nothing at all is drawn.
        if (points == null) {
            return;
        }

        // Four segments in order: left edge to the left base point, up to the apex, down to the
        // right point, then on to the right edge at the same bottomMargin-based height the line
        // started from.
        canvas.drawLine(0,
                getHeight() - bottomMargin,
                points[0],
                points[1],
                linePaint);
        canvas.drawLine(points[0],
                points[1],
                points[2],
                points[3],
                linePaint);
        canvas.drawLine(points[2],
                points[3],
                points[4],
                points[5],
                linePaint);
        canvas.drawLine(points[4],
                points[5],
                getWidth(),
                getHeight() - bottomMargin,
                linePaint);
    }

    /**
     * 计算三角形线段的顶点
     *
     * @param xPercent 箭头位置
     * @return 三角形三个顶点坐标
     */
    private int[] computeArrowPoints(float xPercent) {
        // start is the side's horizontal and vertical projection. For example, triangleSize 14
        // gives start 9 (14 / 1.414 = 9.9, truncated). With width 600 and xPercent 0.5 the points
        // are then (291, height - bottomMargin), (300, topMargin) and (309, 9 + topMargin).
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || triangleSize == 0) {
            return null;
        }
        // 边长在水平/垂直方向上的投影：边长 / √2
        int start = (int) (triangleSize / Math.sqrt(2));
        int[] points = new int[6];
        float pos = getWidth() * xPercent;
        //三角形x1
        points[0] = (int) (pos - start);
        points[1] = getHeight() - bottomMargin;
        //三角形x2
        points[2] = (int) (getWidth() * xPercent);
        points[3] = topMargin;
        //三角形x3
        points[4] = (int) (getWidth() * xPercent + start);
        points[5] = start + topMargin;

        return points;
    }


    /**
     * 画笔特性初始化
     */
    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(ScreenUtils.dipToPx(0.5f));
        linePaint.setColor(Color.parseColor("#E3E3E3"));

        // Default peak side of 7dp, set in the constructor path so the first measure already has a
        // non-zero triangle size.
        triangleSize = ScreenUtils.dipToPx(7f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Positive values are read as a fraction of the width; for example, 0.25 on a 400px view
        // puts the apex at x = 100.
        if (position <= 0f) {
            drawBaseLine(canvas);
        } else {
            drawArrow(computeArrowPoints(position), canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 根据三角形长边算长度 上下留出空间
        int height = 0;
        // Height is the side's projection plus both margins; when triangleSize is zero the height
        // stays 0 and the margins are ignored too.
        if (triangleSize != 0) {
            height = (int) (triangleSize / Math.sqrt(2)) + topMargin + bottomMargin;
        }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 设置线条颜色
     *
     * @param lineColor 颜色值
     */
    public void setmLineColor(int lineColor) {
        this.lineColor = lineColor;
        // The new color reaches the shared paint and shows on the next draw, which invalidate
        // schedules.
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setmPaint(Paint mPaint) {
        // Replaces the paint object outright, so the anti-aliasing, stroke width and color set in
        // initPaint no longer apply.
        this.linePaint = mPaint;
        invalidate();
    }

    public void setmPos(float mPos) {
        // Only a redraw is needed, because position changes the shape but not the measured size.
        this.position = mPos;
        invalidate();
    }

    /**
     * 三角形边长
     *
     * @param mTriangleSize 三角形边长
     */
    public void setmTriangleSize(int mTriangleSize) {
        this.triangleSize = mTriangleSize;
        // requestLayout is used because the triangle size feeds the height computed in onMeasure.
        requestLayout();
    }
}

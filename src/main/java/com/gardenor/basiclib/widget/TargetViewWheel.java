/*
 * Draws a ruler of evenly spaced vertical tick lines and tracks which line matches a given center
 * position. Drawing records each line's x in posXList. setPaddingL fills the same list without
 * drawing, so the lookups can run before the first draw. findNearestTarget and getOffsetForTarget
 * turn a scroll position into the signed distance from the center to a line, and store that
 * 1-based line in curTarget. onMeasure keeps the view at least as wide as all the lines plus
 * padding.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class TargetViewWheel extends View {
    private Paint paint;
    // 线默认颜色
    private int lineColor;
    // 线高度
    private int lineHeight;
    // 线间距
    private int lineSpacing;
    // 线宽度
    private int itemWidth;
    // 绘制最多多少条线
    private int maxCount;
    // 当前绘制了多少条线
    private int lineCount;
    // 间隔内边距
    private int startPadding;
    private int endPadding;
    // 当前对准的线（从1开始）
    private int curTarget;

    private ArrayList<Integer> posXList;

    public TargetViewWheel(Context context) {
        this(context, null);
    }

    public TargetViewWheel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TargetViewWheel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int getContentWidth() {
        // With the defaults and zero padding: 10 lines of width 1 with 25 px spacing give 10 +
        // 9*25 = 235 px.
        return itemWidth * lineCount + lineSpacing * (lineCount - 1) + startPadding + endPadding;
    }

    private void drawLines(Canvas canvas) {
        if (lineCount <= 0) {
            return;
        }
        int startPadding = this.startPadding;
        // The list is rebuilt on every draw so it follows the current padding and spacing.
        if (posXList.size() > 0) {
            posXList.clear();
        }
        for (int i = 0; i < lineCount; ++i) {
            int curPosX = startPadding + i * lineSpacing;
            canvas.drawLine(curPosX,
                    0,
                    curPosX, lineHeight, paint);
            posXList.add(curPosX);
        }
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        lineColor = Color.parseColor("#BEBEBE");// 行线颜色
        paint.setColor(lineColor);
        lineHeight = dipToPx(30); // 行线高度
        lineSpacing = dipToPx(25); // 行线间隔
        itemWidth = 1; // 行线宽度
        maxCount = 10;
        lineCount = 10;
        posXList = new ArrayList<>();
    }

    public int dipToPx(float dip) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 25 dip at density 2.0 gives 50.
        return (int) (dip * density + 0.5f) ;
    }

    /**
     * 查找当前对准的线
     * @param viewCenterX 中线位置
     * @param viewPosX 滑动位置
     */
    public int findNearestTarget(int viewCenterX, int viewPosX) {
        // With an empty list this returns 0 and leaves curTarget unchanged.
        int nearest = 0;
        for (int i = 0; i < posXList.size(); ++i) {
            int itemPosX = posXList.get(i);
            // Signed distance from the center to the line after shifting by viewPosX; positive
            // means the line sits left of the center.
            int xItem = viewCenterX - (itemPosX - viewPosX);
            if (i == 0) {
                nearest = xItem;
                curTarget = i + 1;
                continue;
            }
            // The strict comparison keeps the earlier line on ties, so distances -10 and 10 pick
            // the first.
            if (Math.abs(nearest) > Math.abs(xItem)) {
                nearest = xItem;
                curTarget = i + 1;
            }
        }
        return nearest;
    }

    // 根据线条位置计算中线位置需要的偏移
    public int getOffsetForTarget(int viewCenterX, int target, int viewPosX) {
        // Out-of-range targets return 0 and keep the previous curTarget.
        if (target < 1 || target > posXList.size()) {
            return 0;
        }
        curTarget = target;
        int itemPosX = posXList.get(target - 1);
        return viewCenterX - (itemPosX - viewPosX);
    }

    public int getCurTarget() {
        return curTarget;
    }

    public ArrayList<Integer> getPosXList() {
        return posXList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The view is never smaller than its content or the spec size: content 235 in a 1080 spec
        // gives 1080.
        setMeasuredDimension(Math.max(getContentWidth(), viewWidth), Math.max(lineHeight, viewHeight));
    }


    /**
     * 设置内边距
     * @param padding
     */
    public void setPaddingL(int padding) {
        this.startPadding = padding;
        this.endPadding = padding;
        if (posXList.size() > 0) {
            posXList.clear();
        }
        for (int i = 0; i < lineCount; ++i) {
            int curPosX = padding + i * lineSpacing;
            posXList.add(curPosX);
        }
        // A new layout pass is needed so onMeasure sees the new padding.
        requestLayout();
    }

    public void setmPaint(Paint paint) {
        this.paint = paint;
    }
}

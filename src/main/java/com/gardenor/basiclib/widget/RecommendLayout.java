/*
 * Wraps children into rows within the padded width and centres each row. onLayout makes two passes
 * with the same wrap test: the first stores each row's centring offset keyed by its first child's
 * index, the second places children and adds that offset at each row start.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class RecommendLayout extends SequentialLayout {

    private HashMap<Integer, Integer> rowOffsets = null;

    public RecommendLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public RecommendLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int defaultWidth = (r - l) - paddingLeft - paddingRight;
        int left;
        int top = paddingTop;

        int width;
        int height;
        int lineTotalWidth = defaultWidth;

        if (rowOffsets == null) {
            rowOffsets = new HashMap<Integer, Integer>();
        }

        // 第一遍：计算每行剩余宽度的一半，作为该行首个子 View 的横向偏移，使每行居中
        View childAt;
        int startIdx = 0;
        for (int i = 0; i < childCount; i++) {
            childAt = this.getChildAt(i);
            width = childAt.getMeasuredWidth();
            // The remaining width has had one trailing spacing subtracted too, so adding it back
            // before halving splits the row's free space evenly; e.g. width 100, spacing 10,
            // children 30, 30, 30 leave 20 after two, the third wraps and row 0 gets (20 + 10) / 2
            // = 15.
            if (lineTotalWidth < width) {
                rowOffsets.put(startIdx, (lineTotalWidth + horizontalSpacing) / 2);
                startIdx = i;
                lineTotalWidth = defaultWidth;
            }
            lineTotalWidth -= width + horizontalSpacing;
        }

        // Records the last row, which no wrap closes.
        rowOffsets.put(startIdx, (lineTotalWidth + horizontalSpacing) / 2);
        int lineMaxHeight = 0;
        int startX = paddingLeft;
        lineTotalWidth = defaultWidth;
        left = startX;
        for (int i = 0; i < childCount; i++) {
            childAt = this.getChildAt(i);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
            // Must match the first pass's wrap test, or offsets would land on children that don't
            // start a row.
            if (lineTotalWidth < width) {
                top = top + lineMaxHeight + verticalSpacing;

                left = startX;
                lineMaxHeight = 0;
                lineTotalWidth = defaultWidth;
            }

            if (null != rowOffsets && rowOffsets.containsKey(i)) {
                left += rowOffsets.get(i);
            }

            lineMaxHeight = Math.max(lineMaxHeight, height);
            childAt.layout(left, top, left + width, top + height);
            left += width + horizontalSpacing;
            lineTotalWidth -= width + horizontalSpacing;
        }

        // Cleared so stale row starts can't shift children in the next layout.
        rowOffsets.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // Adds the vertical padding to the height measured by SequentialLayout.
        setMeasuredDimension(width, height + paddingTop + paddingBottom);
    }

}

/*
 * Lays out children in a grid with a fixed number of equal-width columns, numColumn, two by
 * default, set from XML or setNumColumn. The spacing values come from SequentialLayout. onMeasure
 * measures each child no wider than its column and adds up row heights. onLayout then places each
 * child centered in its cell, row by row. Both passes count one vertical spacing above every row,
 * including the first, so the measured height and the layout agree.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.basiclib.R;

/**
 * @desc 两列或者两列以上的自适应布局
 */

public class ColumnLayout extends SequentialLayout {
    // 列数目默认两列，可以设置其他列数
    private int numColumn = 2;

    public ColumnLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
        initAttributes(context, attr);
    }

    public ColumnLayout(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);
        initAttributes(context, attr);
    }

    public ColumnLayout(Context context) {
        this(context, null, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // 这里要设置成从左到右
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Reads only numColumn; an attribute that is present but has no value gives 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ColumnLayout);
        int n = array.getIndexCount();
        for (int i=0; i<n; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.ColumnLayout_numColumn) {
                numColumn = array.getInteger(i, 0);
            }
        }
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int curTop = getPaddingTop();
        // Space left for the columns after horizontal padding.
        int viewWidth = r - l - getPaddingLeft() - getPaddingRight();

        int curLeft = getPaddingLeft();
        // 保存一行里面的view 的最高高度
        int rawMaxHeight = 0;
        // 每一列可分配的宽度
        int perWidth = (viewWidth - (numColumn - 1) * horizontalSpacing) / numColumn;

        for (int i=0; i<count; i++) {
            View view = getChildAt(i);
            int subWidth = view.getMeasuredWidth();
            int subHeight = view.getMeasuredHeight();
            // 说明换行布局
            int childLeft;
            // The first child of each row moves curTop down by the previous row's tallest child
            // plus a spacing, then centers in column 0: a 100px child is offset by 22.
            if (i % numColumn == 0) {
                childLeft = getPaddingLeft();
                curTop += rawMaxHeight + verticalSpacing;
                rawMaxHeight = 0;
                // 居中布局 分配的宽度-实际 子view的宽度
                childLeft += (perWidth - subWidth) / 2;
            } else {
                // Later columns start one spacing after the previous cell's right edge, plus their
                // own centering offset.
                childLeft = curLeft + horizontalSpacing + (perWidth - subWidth) / 2;
            }

            rawMaxHeight = Math.max(rawMaxHeight, subHeight);
            view.layout(childLeft, curTop, childLeft + subWidth, curTop + subHeight);
            // Moves back from the child's centered left edge to the cell's right edge: 22 + 144 −
            // 22 = 144 past the row's start.
            curLeft = childLeft + perWidth - (perWidth - subWidth) / 2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalHeight = 0;
        final int count = getChildCount();
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // 放置子view的起点Y坐标
        int curTop = getPaddingTop();
        // 存放一行子view中的最高高度
        int maxRawHeight = 0;
        // 行数计数
        int rawCount = 1;
        // 每一列可分配的宽度
        int perWidth = (width - getPaddingLeft() - getPaddingRight() - (numColumn - 1) * horizontalSpacing) / numColumn;

        for (int i=0; i<count; i++) {
            View child = getChildAt(i);
            int childMeashure = 0;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Children with a fixed positive width or MATCH_PARENT are measured exactly at the
            // column width; any other width is capped at it. Height is unbounded.
            if (params.width > 0 || params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childMeashure = MeasureSpec.EXACTLY;
            } else {
                childMeashure = MeasureSpec.AT_MOST;
            }
            child.measure(MeasureSpec.makeMeasureSpec(perWidth, childMeashure), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (i % numColumn == 0) {
                curTop += maxRawHeight;
                maxRawHeight = 0;
                // Starts at 1 and grows once per row, so rawCount − 1 is the number of rows; 5
                // children in 2 columns give 3.
                rawCount++;
            }

            maxRawHeight = Math.max(maxRawHeight, childHeight);
        }

        // Rows before the last add to curTop, then the last row's height, one spacing per row and
        // the bottom padding are added.
        totalHeight = curTop + maxRawHeight + (rawCount - 1) * verticalSpacing + getPaddingBottom();
        setMeasuredDimension(width, totalHeight);
    }

    public void setNumColumn(int numColumn) {
        this.numColumn = numColumn;
    }
}

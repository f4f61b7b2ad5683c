/*
 * Lays children out in rows like wrapped text. Each child is placed left to right and moves to a
 * new row when the space left in the current row is less than its width. onMeasure counts rows and
 * sums their heights, stopping once maxLines rows are full. onLayout then positions children with
 * the same wrapping rule and spacing. truncated is set when the row limit stops measuring before
 * the last child is reached.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gardenor.basiclib.util.RtlUtils;

public class SequentialLayout extends LinearLayout {

    /** vertical container margin */
    int verticalSpacing = 20;
    /** horizontal container margin */
    int horizontalSpacing = 1;

    /** max lines */
    int maxLines = 0;
    /** actual lines */
    int lineCount = 1;

    /** truncated or not */
    boolean truncated = false;

    public boolean isTruncated() {
        return truncated;
    }

    public SequentialLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public SequentialLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Instances of ColumnLayout skip the RTL flip applied below.
        if ((this instanceof ColumnLayout)) {
            // do nothing here
            return;
        }
        RtlUtils.flipViewIfRtl(this);
    }

    public void setSpacing(final int x, final int y) {
        // A negative argument keeps that spacing, so setSpacing(-1, 30) changes only the row gap.
        verticalSpacing = y >= 0 ? y : verticalSpacing;
        horizontalSpacing = x >= 0 ? x : horizontalSpacing;
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onLayout(boolean changed, final int left, final int top, final int right, final int bottom) {
        int childCount = getChildCount();
        int parentWidth = right - left;
        int lineHeight = 0;
        int positionX = 0;
        int positionY = 0;
        int remainingSpace = parentWidth;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // new line
            if (remainingSpace < width) {
                // A new row starts below the tallest child of the previous row plus
                // verticalSpacing.
                positionY += lineHeight + verticalSpacing;
                lineHeight = 0;
                positionX = 0;
                remainingSpace = parentWidth;
            }
            lineHeight = Math.max(lineHeight, height);
            child.layout(positionX, positionY, positionX + width, positionY + height);

            positionX += width + horizontalSpacing;
            // Spacing is charged after every child. Example: width 100, spacing 1 and children 50
            // wide leave 49 after the first child, so the second child wraps.
            remainingSpace -= (width + horizontalSpacing);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        int childCount = getChildCount();
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int remainingSpace = maxWidth;
        int realHeight = 0;
        int curHeight = 0;
        lineCount = 1;
        truncated = false;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            RtlUtils.flipViewIfRtl(child);
            // Each child may use at most the full width minus one spacing, with unbounded height.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth - horizontalSpacing, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            if (remainingSpace < width) {
                // Once the row limit is reached, measuring stops and later children add no height.
                if (maxLines > 0 && lineCount >= maxLines) {
                    if (i != childCount - 1) truncated = true; // means other views are omitted.
                    break;
                }
                lineCount++;
                realHeight += curHeight;
                curHeight = 0;
                remainingSpace = maxWidth;
            }

            curHeight = Math.max(curHeight, height);

            remainingSpace -= width + horizontalSpacing;
        }

        realHeight += curHeight;
        // Rows are separated by gaps, one fewer than the row count. Example: three rows of 40, 40
        // and 30 with spacing 20 give 150.
        realHeight += (lineCount - 1) * verticalSpacing;

        // The width always takes the spec size, whatever the children need.
        setMeasuredDimension(maxWidth, realHeight);
    }

    /**
     * Max lines
     * 0 means show all, default is 0
     */
    public void setMaxLines(int maxlines) {
        this.maxLines = maxlines;
        // A new layout pass is needed so onMeasure applies the new limit.
        requestLayout();
    }
}

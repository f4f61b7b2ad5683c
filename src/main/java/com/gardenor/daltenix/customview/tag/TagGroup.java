/*
 * Lays out child views in rows that fill from left to right inside the padding, starting a new row
 * when the next child would pass the right edge or when its index was marked with addLineBreak.
 * onMeasure and onLayout walk the children with the same wrapping rule, so the measured size
 * matches where the children end up. Each row is as tall as its tallest child, and GONE children
 * take no space. addLineBreak and resetTags change the shared set of break indexes, and each one
 * asks for a fresh layout.
 */
package com.gardenor.daltenix.customview.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A group that lays its tags out in rows, left to right, wrapping to a new row when one is full.
 */
public class TagGroup extends ViewGroup {

    /** A tag in the group. */
    public interface TagView {
        boolean isEditable();

        void setChecked(boolean checked);

        boolean isChecked();

        void endEdit();

        int getState();

        void setText(String text);
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int state, String text);

        void onTagChanged(String tag);
    }

    private OnTagClickListener onTagClickListener;
    /** Child indexes that start a new row. */
    private final java.util.Set<Integer> lineBreaks = new java.util.HashSet<>();

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** The tag added at position (the current child count) starts a new row. */
    public void addLineBreak(int position) {
        // A set is used, so adding the same position twice has no extra effect.
        lineBreaks.add(position);
        // A break moves children between rows, so both measure and layout must run again.
        requestLayout();
    }

    /** Forgets the row breaks (the tags themselves are removed with removeAllViews). */
    public void resetTags() {
        lineBreaks.clear();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, nothing wraps for width and only break indexes start new rows.
        // Otherwise the limit is the spec size minus the horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped here and in onLayout, so a break stored on a GONE child's
            // index is never applied.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The rowWidth > 0 test keeps a row's first child on that row even when it alone is
            // wider than maxWidth, and stops a break on index 0 from adding an empty row. Example:
            // with maxWidth 300 and widths 120, 120, 120, the rows are [120, 120] and [120],
            // giving a content width of 240.
            if (rowWidth > 0 && (rowWidth + w > maxWidth || lineBreaks.contains(i))) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Padding is added once, after the widest row is known. The last row is only folded in
        // here because the loop closes a row only when a later child opens the next one.
        width = Math.max(width, rowWidth) + getPaddingLeft() + getPaddingRight();
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given. Otherwise resolveSize limits the widest row to an
        // AT_MOST size; height is resolved the same way.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                        : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is in the group's own coordinates, because child.layout positions are
        // relative to this view.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same rule as in onMeasure, with x past the left padding standing in for
            // a non-empty row, so the rows match the measured height.
            if (x > getPaddingLeft() && (x + w > maxRight || lineBreaks.contains(i))) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Each child is placed at its measured size, and every child in a row shares the row's
            // top edge.
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}

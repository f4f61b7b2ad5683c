/*
 * Lays out tag views in one left-to-right row and hides the ones that do not fit. onMeasure marks
 * every non-gone child invisible, measures each one, and shows a child again only while the
 * running total of widths plus margins stays within the available width. onLayout then places the
 * non-gone children side by side, each in a full-height slot positioned by its own gravity. Both
 * passes skip children at most 8dp wide.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.gardenor.course.R;

@RemoteViews.RemoteView
public class TagLinearLayout  extends ViewGroup {
    private int lineCount;

    /**
     * Reused scratch rectangles: childRect holds a child's slot and gravityRect the position
     * Gravity.apply chooses within it.
     */
    private final Rect childRect = new Rect();
    private final Rect gravityRect = new Rect();

    public TagLinearLayout(Context context) {
        this(context, null);
    }

    public TagLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    public TagLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // 为空或宽度不超过 8dp 的子View不参与排列
    private boolean isOverflowChild(View view) {
        if (view == null) {
            return true;
        }

        // 8dp converted to pixels and rounded; at density 2.0 this is (int)16.5 = 16, so a child
        // measured 16px wide or less is left out.
        final int left = (int)(8 * getResources().getDisplayMetrics().density + 0.5f);
        return view.getMeasuredWidth() <= left;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams    generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other param types makes addView call generateLayoutParams(lp), which keeps the
        // LayoutParams casts in onMeasure and onLayout valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        // postLeft is the running x cursor; each slot ends after the child's end margin, so the
        // next child starts exactly there.
        int postLeft = getPaddingLeft();
        int posRight = getPaddingRight();
        int postTop = getPaddingTop();
        int posBottom = b - t - getPaddingBottom();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (isOverflowChild(child)) {
                continue;
            }
            
            // INVISIBLE children, which onMeasure uses for those that did not fit, are still laid
            // out and keep their place in the row.
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            childRect.left = postLeft + lp.getMarginStart();
            childRect.right = postLeft + lp.getMarginStart() + width + lp.getMarginEnd();
            postLeft = childRect.right;
            childRect.top = postTop + lp.topMargin;
            // The slot runs from top padding plus top margin down to bottom padding minus bottom
            // margin, so vertical gravity can move a shorter child within the row.
            childRect.bottom = posBottom - lp.bottomMargin;

            Gravity.apply(lp.gravity, width, height, childRect, gravityRect);

            child.layout(gravityRect.left, gravityRect.top, gravityRect.right,
                    gravityRect.bottom);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        int width = 0;
        int measuredChildWidth = 0;

        lineCount = 0;
        // Every child that is not gone starts hidden, and only the ones that fit are shown again below.
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.setVisibility(INVISIBLE);
            }
        }
        int maxHeight = 0;
        int spec = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    heightMeasureSpec, 0);
            TagLinearLayout.LayoutParams lp = (TagLinearLayout.LayoutParams) child.getLayoutParams();
            // Row height follows the tallest non-gone child plus its vertical margins, including
            // children later left invisible or skipped as too narrow.
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);

            measuredChildWidth = child.getMeasuredWidth();
            if (!isOverflowChild(child)) {
                measuredChildWidth += lp.getMarginStart() + lp.getMarginEnd();

                width += measuredChildWidth;
                // The last child's end margin may overhang the edge. Example: width 300 and
                // children 100 wide with 10px margins give totals 120, 240, 360; the checks 110
                // and 230 pass, 350 fails, so the third stays invisible. With non-negative margins
                // the total only grows, so every child after the first failure fails too.
                if (width - lp.getMarginEnd() <= widthSize) {
                    // 超过直接不显示了
                    child.setVisibility(VISIBLE);
                }
            }
            spec = combineMeasuredStates(spec, child.getMeasuredState());
        }

        int height = Math.max(maxHeight, getSuggestedMinimumHeight());

        // Reported width is that total clamped to the spec size, 300 in the example, then raised
        // to the suggested minimum.
        width = Math.max(Math.min(width, widthSize), getSuggestedMinimumWidth());


        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, spec),
                resolveSizeAndState(height, heightMeasureSpec,
                        spec << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }


    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Places the child inside its slot in onLayout; top-start applies when no layout_gravity
         * is given.
         */
        public int gravity = Gravity.TOP | Gravity.START;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.CustomLayoutLP);
            gravity = a.getInt(R.styleable.CustomLayoutLP_android_layout_gravity, gravity);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }
    }
}

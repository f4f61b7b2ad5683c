/*
 * Lays out tag child views in wrapping rows below an optional title, aligns each row by a gravity
 * value, and toggles a tag's selected state when it is clicked. onMeasure measures every tag at
 * its natural size, packs the tags greedily into TagRow objects and sums the row heights into its
 * own height. onLayout then walks the same rows from top to bottom and asks each row to place its
 * children. A title, when present, must be child 0, and addTitleView places it itself.
 */
package com.gardenor.raccoon.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择器
 *
 */
@NBSInstrumented
public class TagSelectView extends ViewGroup implements View.OnClickListener {
    public final static int GRAVITY_END = -1;   //向右居右
    public final static int GRAVITY_CENTER = 0; //居中
    public final static int GRAVITY_START = 1; //向左居左
    /**
     * Static, so setGravityStatus on any instance changes the alignment of every TagSelectView at
     * its next layout.
     */
    public static int gravityStatus = GRAVITY_START; //默认向左对齐
    /**
     * Rebuilt from scratch on each measure pass and read by onLayout.
     */
    private List<TagRow> rows = new ArrayList<>();

    private int horizontalSpace; //水平间距
    private int verticalSpace; //竖直间距
    /**
     * titleHeight is the title's measured height plus its bottom spacing, and is 0 until
     * addTitleView runs; it offsets the rows and tells onMeasure to skip child 0.
     */
    private int contentWidth, titleHeight;
    //    点击时是否切换选中状态
    private boolean selectable = true;
    private OnTagClickListener tagClickListener;

    public TagSelectView(@NonNull Context context) {
        super(context);
        readSpacingDimens();
    }

    public TagSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readSpacingDimens();
    }

    public TagSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readSpacingDimens();
    }

    /**
     * 读取标签间的间隔
     */
    private void readSpacingDimens() {
        Resources resources = getResources();
        String pkg = getContext().getPackageName();
        // The dimens are looked up by name in the app's package at runtime; if a name is not
        // defined, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        horizontalSpace = resources.getDimensionPixelSize(resources.getIdentifier("tag_select_horizontal_space", "dimen", pkg));
        verticalSpace = resources.getDimensionPixelSize(resources.getIdentifier("tag_select_vertical_space", "dimen", pkg));
    }

    /**
     * 添加标题
     */
    public void addTitleView(View titleView) {
        // Measured with unspecified specs, so the title takes its natural size whatever this
        // view's width.
        titleView.measure(0, 0);
        int titleSpace = getResources().getDimensionPixelSize(getResources().getIdentifier("tag_select_title_bottom_space", "dimen", getContext().getPackageName()));
        titleHeight = titleView.getMeasuredHeight() + titleSpace;
        // The title is positioned here, once, at the top left, ignoring padding; onLayout never
        // moves it.
        titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
        // Must be called before any tag is added, since onMeasure treats child 0 as the title once
        // titleHeight is non-zero.
        addView(titleView);
    }

    public void setTagClickCallback(OnTagClickListener callback) {
        tagClickListener = callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // When selectable is false, only the callback runs and the selected state is left alone.
        if (selectable)
            v.setSelected(!v.isSelected());
        if (tagClickListener != null)
            tagClickListener.onTagClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingStart();
        int top = getPaddingTop() + titleHeight;
        for (int i = 0; i < rows.size(); i++) {
            TagRow row = rows.get(i);
            // Centre and end alignment use the full width and ignore padding. rowWidth includes a
            // trailing spacing: tags of 100 and 80 with spacing 10 give 200, so in a 500 px view a
            // centred row starts at 150.
            if (gravityStatus == GRAVITY_CENTER) {
                left = (getWidth() - row.getRowWidth()) / 2;
            } else if (gravityStatus == GRAVITY_END) {
                left = getWidth() - row.getRowWidth();
            } else if (gravityStatus == GRAVITY_START) {
                left = getPaddingStart();
            }
            row.layoutChildren(top, left);
            top += row.rowHeight;
            if (i != rows.size() - 1) {
                top += verticalSpace; // 仅非最后一行添加vertical
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on every pass, so adding or removing tags only needs a new layout
        // request.
        rows.clear();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken from the spec size whatever its mode, and that same size is reported
        // as the measured width below.
        contentWidth = widthSize - getPaddingStart() - getPaddingEnd();
        int childCount = getChildCount();
        TagRow row = null;
        int firstIndex = titleHeight > 0 ? 1 : 0;
        for (int i = firstIndex; i < childCount; i++) {
            View child = getChildAt(i);
            // Each tag is measured unspecified, at its own wrap size, and is not limited by
            // contentWidth.
            child.measure(0, 0);
            // The click listener is reassigned on every measure, replacing any listener set on a
            // tag directly.
            child.setOnClickListener(this);
            if (row == null) {
                row = new TagRow(contentWidth, horizontalSpace);
                row.addChild(child);
                rows.add(row);
            } else {
                // Greedy packing: a tag joins the current row if it fits and otherwise starts a
                // new row, so each row holds at least one tag.
                if (row.canFit(child)) {
                    row.addChild(child);
                } else {
                    row = new TagRow(contentWidth, horizontalSpace);
                    row.addChild(child);
                    rows.add(row);
                }
            }
        }
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            height += rows.get(i).rowHeight;
        }
        // Spacing is counted only between rows; for example, 3 rows of height 40 with
        // verticalSpace 8 add 120 + 16 before padding and title.
        height += Math.max(rows.size() - 1, 0) * verticalSpace;
        height += titleHeight;
        setMeasuredDimension(widthSize, height);
    }

    private static class TagRow {
        private final List<View> children;
        private final int maxWidth;
        private final int spacing;
        /**
         * rowHeight is the tallest child so far. rowWidth adds each child's width plus one
         * spacing, and is capped at maxWidth only for an oversized first child.
         */
        private int rowHeight;
        private int rowWidth;

        public TagRow(int maxWidth, int spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
            this.children = new ArrayList<>();
        }

        public void addChild(View child) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (children.size() == 0) {
                // An oversized first child sets rowWidth to maxWidth, so with a positive spacing
                // canFit refuses any further tag that has width, and this tag sits alone on its
                // row.
                if (childWidth > maxWidth) {
                    rowWidth = maxWidth;
                } else {
                    rowWidth = childWidth + spacing;
                }
                rowHeight = childHeight;
            } else {
                rowWidth += childWidth + spacing;
                rowHeight = Math.max(childHeight, this.rowHeight);
            }
            children.add(child);
        }

        public boolean canFit(View child) {
            if (children.size() == 0) {
                return true;
            }
            // rowWidth already ends with one spacing and this subtracts another: with maxWidth
            // 300, spacing 10 and tags of 100 and 80 (rowWidth 200), the next tag fits only if it
            // is at most 90 wide.
            return child.getMeasuredWidth() <= (maxWidth - rowWidth - spacing);
        }

        public int getRowWidth() {
            return rowWidth;
        }

        public void layoutChildren(int top, int left) {
            int added = maxWidth - rowWidth;
            if (children.size() > 1) {
                added = added / (children.size() - 1);
            }
            for (View child : children) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                // Children are re-measured exactly at their current measured size, so layout keeps
                // the natural sizes found in onMeasure.
                int wSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int hSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                child.measure(wSpec, hSpec);
                int w = child.getMeasuredWidth();
                // Children are aligned to the top of the row; shorter ones are not centred against
                // rowHeight.
                child.layout(left, top, left + w, top + height);
                // left offset
                left += w + spacing;
            }
        }
    }

    /**
     * 设置 tab 标签的间距
     *
     * @param dimens 间距，以像素为单位
     */
    public void setHorizontalSpace(int dimens) {
        // Does not request a new layout; the change applies at the next measure pass.
        this.horizontalSpace = dimens;
    }

    public void setVerticalSpace(int dimens) {
        this.verticalSpace = dimens;
    }

    //    设置点击时是否切换选中状态
    public void setUpdateTabState(boolean selectable) {
        this.selectable = selectable;
    }

    public void setGravityStatus(int status) {
        // Writes the static field through the instance, so it affects every TagSelectView.
        this.gravityStatus = status;
    }

    public interface OnTagClickListener {
        void onTagClick(View view);
    }
}

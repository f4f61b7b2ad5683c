/*
 * Arranges children left to right in rows and starts a new row when the next child no longer fits.
 * It uses configurable gaps between items and between rows, and equal top and bottom padding.
 * onMeasure measures each child and sums the row heights. onLayout applies the same wrap rule to
 * the measured sizes to place the children. When centering is on, onLayout first runs that rule
 * once more to find each row's left offset, stored in childPositions under the index of the row's
 * first child. Both passes must wrap the same way, or the stored offsets land on the wrong
 * children.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.coursedetail.R;

/**
 * 流式标签布局
 */
public class FlowLabelLayout extends ViewGroup {
    private Context context;

    // 上下内边距(默认为25)
    private int paddingTopBottom = 25;
    // 子项之间的垂直间距(默认为25)
    private int verticalSpace = 25;
    // 子项之间的水平间距(默认为25)
    private int horizontalSpace = 25;
    // 是否居中子项(默认为false)
    private boolean layoutCenter = false;
    // 居中方式(CENTER_TYPE_START-起始点，CENTER_TYPE_CENTER-系统方式)
    private int centerType = CENTER_TYPE_CENTER;
    // 居中方式-起始点
    private static final int CENTER_TYPE_START = 0;
    // 居中方式-系统方式
    private static final int CENTER_TYPE_CENTER = 1;

    // SparseIntArray用于存放行头第一个元素的索引值和该行应该有的起始偏移值
    private SparseIntArray childPositions = new SparseIntArray();

    public FlowLabelLayout(Context context) {
        this(context, null);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so readAttributes always runs. The initial 25 values on the
     * fields are always replaced, either by the XML attribute or by the dimension resource.
     */
    public FlowLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        readAttributes(attrs);
    }

    // 读取attributes节点数据
    private void readAttributes(AttributeSet attrs) {
        Resources res = context.getResources();
        TypedArray localTypedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.FlowLabelLayout);
        // getDimension returns pixels as a float, and the cast drops any fraction.
        paddingTopBottom = (int) localTypedArray.getDimension(
                R.styleable.FlowLabelLayout_padding_top_bottom, res.getDimension(R.dimen.flow_label_padding_top_bottom));
        horizontalSpace = (int) localTypedArray.getDimension(R.styleable.FlowLabelLayout_horizontal_space,
                res.getDimension(R.dimen.flow_label_padding_horizontal));
        verticalSpace = (int) localTypedArray.getDimension(R.styleable.FlowLabelLayout_vertical_space,
                res.getDimension(R.dimen.flow_label_padding_vertical_space));
        layoutCenter = localTypedArray.getBoolean(R.styleable.FlowLabelLayout_layout_center, false);
        // centerType only matters when layout_center is true, because only then does onLayout fill
        // childPositions.
        centerType = localTypedArray.getInt(R.styleable.FlowLabelLayout_center_type, CENTER_TYPE_CENTER);
        localTypedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int parentWidth = r - l;
        View childView;
        int childWidth, childHeight;
        // 父容器可用的宽度
        int availableWidth = parentWidth;
        // 父容器实际使用的高度
        int usedHeight = paddingTopBottom; // 由于是相对左上角的起始坐标，默认包括上padding

        // 清空缓存数据
        childPositions.clear();

        int preIndex = 0;
        // -1 means no row has been seen yet; by the end of the first pass it holds the smallest
        // offset of all rows.
        int preOffset = -1;
        int offset;

        if (layoutCenter) {// 判断是否居中子项
            for (int i = 0; i < childCount; i++) {
                childView = getChildAt(i);
                childWidth = childView.getMeasuredWidth();
                // This is the same wrap test as the placement loop below. On a wrap, the finished
                // row's offset is stored under preIndex, its first child's index, and the next row
                // starts at i.
                if (availableWidth < childWidth) {
                    // 计算偏移值
                    offset = (availableWidth + horizontalSpace) / 2;
                    // 获取最小偏移量
                    if (preOffset == -1) {
                        preOffset = offset;
                    } else {
                        preOffset = Math.min(preOffset, offset);
                    }
                    // 重置当前可用宽度
                    availableWidth = parentWidth;
                    // 设置缓存数据
                    childPositions.put(preIndex, offset);
                    preIndex = i;
                }
                availableWidth -= childWidth + horizontalSpace;
            }
            // 为最后一行设置偏移量
            offset = (availableWidth + horizontalSpace) / 2;
            // The last row never triggers a wrap, so its offset is computed here. availableWidth
            // has lost every child of the row plus one trailing gap, so adding horizontalSpace
            // back gives the real leftover, and half of it centers the row. Example: parentWidth
            // 300, gap 25, children 100 and 100 leave 50, so the offset is (50 + 25) / 2 = 37 and
            // the 225-wide row starts 37 px in.
            preOffset = preOffset == -1 ? offset : Math.min(preOffset, offset);
            childPositions.put(preIndex, offset);
            // Reset so the placement loop starts its first row with the full width.
            availableWidth = parentWidth;
        }

        // 当前行的起始位置
        int startLeft = 0;
        // 当前行的最大高度
        int maxHeight = 0;

        for (int i = 0; i < childCount; i++) {
            childView = getChildAt(i);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();

            // A wrap moves down by the tallest child of the finished row plus verticalSpace.
            // usedHeight starts at paddingTopBottom, so the first row sits below the top padding;
            // x starts at 0, with no side padding.
            if (availableWidth < childWidth) {
                // 计算累计的实际高度
                usedHeight += maxHeight + verticalSpace;
                // 重置相关数据
                startLeft = 0;
                availableWidth = parentWidth;
                maxHeight = 0;
            }

            // 行首子项使用该行的起始偏移值
            if (childPositions.get(i) != 0) {
                // get returns 0 for indexes with no entry, so only row starts with a nonzero
                // offset are shifted; a zero offset gives the same result as the startLeft of 0
                // set on wrap. With CENTER_TYPE_START every row uses the smallest offset, so rows
                // share one left edge set by the widest row; otherwise each row is centered on its
                // own.
                if (centerType == CENTER_TYPE_START) {
                    startLeft = preOffset != -1 ? preOffset : childPositions.get(i);
                } else {
                    startLeft = childPositions.get(i);
                }
            }
            // 设置子view所在的位置
            childView.layout(startLeft, usedHeight, startLeft + childWidth, usedHeight + childHeight);

            // 取最大的view高度储存
            maxHeight = Math.max(maxHeight, childHeight);
            // 计算下一个view的开始位置
            startLeft += childWidth + horizontalSpace;
            // 更新剩下的可用宽度
            availableWidth -= childWidth + horizontalSpace;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        // 计算父容器的宽度（包括padding）
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 父容器实际使用的高度
        int usedHeight = 0;

        View childView;
        int childWidth, childHeight;
        // 父容器可用的宽度
        int availableWidth = parentWidth;
        // 当前行的最大高度
        int maxHeight = 0;
        // 当前行数（默认从第一行开始）
        int lineMum = 1;

        for (int i = 0; i < childCount; i++) {
            // Each child is measured at most parentWidth minus one gap wide, so a child that
            // respects this fits on an empty row.
            childView = getChildAt(i);
            // 计算当前子项的view 尺寸
            childView.measure(MeasureSpec.makeMeasureSpec(parentWidth - horizontalSpace, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();

            // Example: parentWidth 300, gap 25, three children of width 100. After two children
            // 300 − 125 − 125 = 50 is left, so the third wraps and lineMum becomes 2.
            if (availableWidth < childWidth) {
                // 计算累计的实际高度
                lineMum++;
                // Only row heights are added here; the (lineMum − 1) row gaps and both paddings
                // are added after the loop. With no children the height is just twice
                // paddingTopBottom, and the width is always the spec's size.
                usedHeight += maxHeight;
                availableWidth = parentWidth;
                maxHeight = 0;
            }

            // 取最大的view高度储存
            maxHeight = Math.max(maxHeight, childHeight);
            // 更新剩下的可用宽度
            availableWidth -= childWidth + horizontalSpace;
        }

        // 计算累计的实际高度
        usedHeight += maxHeight + (lineMum - 1) * verticalSpace;
        // 加上上下的padding
        usedHeight += paddingTopBottom * 2;

        // 父容器尺寸
        setMeasuredDimension(parentWidth, usedHeight);
    }
}

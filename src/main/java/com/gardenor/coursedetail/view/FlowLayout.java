/*
 * Places children left to right in rows, including their margins, and wraps when a row would pass
 * the width; it can also reorder them so rows fill tightly. onMeasure and onLayout use the same
 * wrap rule, with lineSpacing between rows, or all rows at the first row's top when overLay is
 * set. rearrangeChildren first regroups the non-blank children row by row, each time choosing the
 * subset whose total width best fills one line. It then stretches each full row to the line width
 * with BlankView spacers. Both steps read availableWidth and measured sizes, so they give useful
 * results only after a layout pass.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.coursedetail.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private int lineSpacing;
    List<View> overflowViews = new ArrayList<>();
    private Context context;
    private boolean overLay;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Turns params into MarginLayoutParams, the type that measure and layout cast each child's
     * params to.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        a.recycle();
    }


    // 动态规划（0-1背包），每次选出最能填满一行的view组合，剩余的view递归处理
    private void arrangeOptimal(View[] views, int[] widths) {
        // dp[i][j] is the largest total width of a subset of the first i views that is no more
        // than j. The walk back below marks that subset in optimal as the next row, kept in the
        // original order.
        int[][] dp = new int[views.length + 1][availableWidth + 1];

        for (int i = 0; i <= views.length; i++) {
            for (int j = 0; j < availableWidth; j++) {
                dp[i][j] = 0;
            }
        }

        boolean[] optimal = new boolean[views.length];
        for (int i = 0; i < views.length; ++i) {
            optimal[i] = false;
        }

        for (int i = 1; i <= views.length; i++) {
            for (int j = 0; j <= availableWidth; j++) {
                dp[i][j] = j < widths[i - 1] ? dp[i - 1][j] : Math.max(dp[i - 1][j], dp[i - 1][j - widths[i - 1]] + widths[i - 1]);//定义dp[i][j]为前i个item能够存放在j长度上的最大长度
            }
        }

        // Example: availableWidth 100 and widths 60, 50, 40 give dp[3][100] = 100. The 40 is taken
        // because dp[2][60] + 40 = 100, leaving j = 60. The 50 is skipped because dp[1][10] + 50 =
        // 50 ≠ 60. The 60 is taken and j becomes 0. Views 0 and 2 form the row, and the 50 goes to
        // the next call.
        for (int i = views.length, j = availableWidth; i > 0; i--) {
            if (j < widths[i - 1]) {
                continue;
            }

            if (dp[i][j] == dp[i - 1][j - widths[i - 1]] + widths[i - 1]) {
                optimal[i - 1] = true;
                j -= widths[i - 1];
            }
        }

        // A best fill of zero means no view fits. Forcing the first view in gives it a row of its
        // own, so each call removes at least one view and the recursion ends.
        if (views.length > 0 && dp[views.length][availableWidth] == 0) {
            optimal[0] = true;
        }

        // 构建child overflow
        int occcnt = views.length;
        // Chosen views are appended to overflowViews, so over the recursion it collects whole rows
        // in order: the best-filled row first, then the best of what remains.
        for (int i = 0; i < views.length; ++i) {
            if (optimal[i]) {
                overflowViews.add(views[i]);
                occcnt--;
            }
        }

        if (occcnt == 0) {
            return;
        }

        View[] nviews = new View[occcnt];
        int[] nwidths = new int[occcnt];
        int index = 0;

        for (int i = 0; i < views.length; ++i) {
            if (!optimal[i]) {
                nviews[index] = views[i];
                nwidths[index] = widths[i];
                index++;
            }
        }

        arrangeOptimal(nviews, nwidths);
    }

    /**
     * Set by onLayout and 0 before the first layout. A width of 0 forces each view onto its own
     * row in arrangeOptimal.
     */
    private int availableWidth;//可用宽度,不包括左内边距和右内边距

    public void justifyRows() {
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        // 统计非BlankView的view数目
        int occcnt = 0;

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (!(child instanceof BlankView)) {
                occcnt++;
            }
        }

        // 收集每一个view(非BlankView)的宽度
        View[] views = new View[occcnt];
        int[] widths = new int[occcnt];
        int index = 0;

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (!(child instanceof BlankView)) {
                views[index] = child;
                ViewGroup.MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
                // Widths include start and end margins, matching the width onLayout uses for
                // wrapping.
                widths[index] = child.getMeasuredWidth() + mp.getMarginStart() + mp.getMarginEnd();
                ++index;
            }
        }

        // 去除所有view
        removeAllViews();

        int last = 0;
        int curw = 0;
        for (int i = 0; i < occcnt; ++i) {
            if (curw + widths[i] <= availableWidth) {
                curw += widths[i];
                continue;
            }

            // 此时curw + widths[i] > availableWidth, 即当前行放不下第i个view
            // 平分间距
            int spare = availableWidth - curw;
            // Example: availableWidth 300 and widths 100, 80, 90, 50. The first three give curw
            // 270 and the 50 does not fit, so spare = 30 and x = 3 − 1 − 0 = 2 gaps, each spacer
            // 15 wide, and the row ends at 300. Integer division can leave a few pixels of spare
            // unused.
            int x = i - 1 - last;// 间距数
            if (x > 0) {
                int dis = spare / x;
                // These params give each BlankView a width of dis and a height of 0.
                MarginLayoutParams mp = new MarginLayoutParams(dis, 0);
                // last至i - 1为一行
                while (last < i - 1) {
                    addView(views[last]);
                    addView(new BlankView(context), mp);
                    ++last;
                }
            }
            if (x >= 0) {
                // 添加行尾的view
                addView(views[last]);
                // 下一行从第i个view开始
                last = i;
                // Lowering i makes the loop test view i again, now against the new empty row.
                --i;
                curw = 0;
            }
            // 间距数小于0时不做处理
        }

        // 添加尚未加到ViewGroup中的view
        for (int i = last; i < occcnt; ++i) {
            // The last row is added without spacers, so it stays aligned to the start.
            addView(views[i]);
        }
    }

    public void relayoutOptimal() {
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        // 统计非BlankView的view数目
        int occcnt = 0;

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (!(child instanceof BlankView)) {
                occcnt++;
            }
        }

        // 收集每一个view(非BlankView)的宽度
        View[] views = new View[occcnt];
        int[] widths = new int[occcnt];
        int index = 0;

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);

            if (!(child instanceof BlankView)) {
                views[index] = child;
                ViewGroup.MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
                widths[index] = child.getMeasuredWidth() + mp.getMarginStart() + mp.getMarginEnd();
                ++index;
            }
        }

        // After this, overflowViews holds the non-blank views in row order. It is cleared below so
        // the next call starts empty.
        arrangeOptimal(views, widths);

        removeAllViews();

        // 按排好的顺序重新加入views
        for (View view : overflowViews) {
            addView(view);
        }

        overflowViews.clear();
    }

    /**
     * Regrouping runs first because justifyRows wraps by availableWidth in the current child
     * order. The new children only take their places on the next measure and layout.
     */
    public void rearrangeChildren() {
        relayoutOptimal();
        justifyRows();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingStart = getPaddingLeft();
        final int paddingEnd = getPaddingRight();
        final int paddingTop = getPaddingTop();

        final int width = r - l;
        availableWidth = width - paddingStart - paddingEnd;
        int childStart = paddingStart; //所有子元素的开始坐标均为左偏移值
        // curw starts with both paddings, so testing it against the full width r − l is the same
        // as testing the content against availableWidth.
        int curw = paddingEnd + paddingStart;//初始宽度为内边距
        int maxh = 0;
        int childTop = paddingTop; //当前行的头部坐标为内边距

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            // GONE children take no space and do not affect wrapping.
            if (child.getVisibility() == GONE) {
                continue;
            }

            //有些控件可能会在xml中设置margin
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            //可以用于布局的高度为原始高度,上下外边距
            final int childh = childHeight + mp.topMargin + mp.bottomMargin;
            //可以用于布局的宽度为原始宽度，左右外边距
            final int childw = childWidth + mp.getMarginStart() + mp.getMarginEnd();

            //如果当前行宽度超过限制则折行
            if (curw + childw > width) {
                //有叠加则不需要更新childTop否则不叠加
                if (!overLay) {
                    // Without overLay the next row starts below the tallest child, including
                    // margins, plus lineSpacing.
                    childTop = childTop + maxh + lineSpacing;// 更新childTop
                }
                curw = paddingEnd + paddingStart;// 更新curw
                maxh = 0; // 更新maxh
                childStart = paddingStart;// 更新childStart
            }

            //绘制方法为子元素左边元素左边距+当前所有子元素累加的左边距
            child.layout(
                    childStart + mp.getMarginStart(),
                    childTop + mp.topMargin,
                    childStart + mp.getMarginStart() + childWidth,
                    childTop + mp.topMargin + childHeight
            );

            curw += childw;//当前行宽度累加子元素宽度
            maxh = Math.max(maxh, childh);
            childStart += childw;//下一个子元素的起始childStart
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        int curw = paddingLeft + paddingRight; //当前所有子元素宽度
        int maxh = 0;
        int childTop = getPaddingTop(); //当前行的头部坐标为内边距
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // childTop is passed as height already used, so each child's height limit shrinks by
            // the rows above it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, childTop);

            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            //可以用于布局的高度为原始高度,上下外边距
            final int childh = childHeight + mp.topMargin + mp.bottomMargin;
            //可以用于布局的宽度为原始宽度，左右外边距
            final int childw = childWidth + mp.getMarginStart() + mp.getMarginEnd();

            //如果当前行宽度超过限制则折行
            if (curw + childw > widthSize) {
                // Both fields are overwritten at every wrap, so after measuring they describe only
                // the last wrap point.
                lastRowOffset = i * childw;//记录折行处子元素宽度与其索引之积
                lastRowMarginEnd = mp.getMarginEnd();//记录折行处子元素的右外边距
                if (!overLay)
                    childTop = childTop + maxh + lineSpacing;//有叠加则不需要更新高度否则不叠加
                maxh = 0; //更新maxh
                curw = paddingLeft + paddingRight;//更新curw
            }


            maxh = Math.max(maxh, childh);
            curw += childw;//当前行宽度累加子元素宽度
        }

        //默认采用累计的高度，高度为EXACTLY时采用指定高度
        int finalHeight = childTop + maxh + getPaddingBottom();

        // EXACTLY uses the given height; any other mode uses the summed rows plus bottom padding.
        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        }

        setMeasuredDimension(widthSize, finalHeight);
    }

    /**
     * When true, wrapped rows are not moved down, so every row shares the first row's top. The
     * change applies on the next measure and layout.
     */
    public void setOverLay(boolean overLay) {
        this.overLay = overLay;
    }

    /**
     * A spacer child added by justifyRows. It draws nothing, and both rearranging methods skip it
     * when collecting children.
     */
    class BlankView extends View {

        public BlankView(Context context) {
            super(context);
        }
    }

    public int lastRowOffset;//折行处子元素宽度与其索引之积
    public int lastRowMarginEnd;//折行处子元素的右外边距
}

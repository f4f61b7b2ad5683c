/*
 * Lays out its children evenly across its width as nodes and draws line segments between the
 * centres of consecutive nodes. Subclasses supply the node count, create or update each node view,
 * and pick one or two colours for each segment. addChildViews creates missing nodes and caches
 * them in viewMap by index, or updates nodes already there. onDraw reads node centres from that
 * map, so only cached indexes get lines. Detaching clears the map, and the next attach rebuilds it
 * from the current children in child order.
 */
package com.gardenor.course.magic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;

import java.util.HashMap;

abstract class AbstractProgressView extends LinearLayout {

    private Paint paint;
    /**
     * Maps node index to its child view. It is null between detach and the next attach.
     */
    private HashMap<Integer, View> viewMap;
    private int paintWidth;

    public AbstractProgressView(Context context) {
        this(context, null);
    }

    public AbstractProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractProgressView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {

        // The stroke width is 8dp in pixels, read back through getPaintWidth in onDraw.
        paintWidth = ScreenUtils.dipToPx(8.0F) ;

        paint = new Paint();
        // 设置抗锯齿，使线段更光滑
        paint.setAntiAlias(true);
        // 设置线段两端的形状
        //设置圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 保存view
        viewMap = new HashMap<>(5);

        // 调用onDraw方法要添加此行代码
        setWillNotDraw(false);
        // Turning off child clipping lets nodes draw past their own bounds, for example a round
        // line cap or a node larger than its slot.
        setClipChildren(false);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 添加child
     */
    protected void addChildViews() {
        if (viewMap == null) {
            return;
        }
        int totalNum = getTotalNum();
        // With fewer than two nodes there is no segment, so no children are created at all.
        if (totalNum < 2) return;
        for (int i = 0; i < totalNum; i++) {
            View view = viewMap.get(i);
            if (view == null) {
                view = createChildView(i);
                // A null child stops the whole loop, so later indexes stay out of the map and
                // onDraw stops at that gap.
                if (view == null) return;
                addView(view);
                viewMap.put(i, view);
                LevelLogger.logFileOnly("kk", "addViews 添加view");
            }else{
                LevelLogger.logFileOnly("kk", "addViews 使用已存在的view");
                updateChildView(view,i);
            }
        }
    }

    abstract View createChildView(int i);

    abstract void updateChildView(View view, int i);
    abstract int getTotalNum();
    abstract int getProPaddingLeft();
    abstract int[] getLineColors(int lineStartPoint, int lineEndPoint);

    protected int getPaintWidth() {
        return paintWidth;
    }

    /**
     * 获取节点位置
     */
    protected Point getPointByIndex(int index) {
        if (index < 0 || viewMap == null) {
            return null;
        }
        View view = viewMap.get(index);
        if (view == null) {
            return null;
        }
        LevelLogger.logFileOnly("mm", " getPosByIndex 获取节点VIew的位置 getX()");
        // getX is only meaningful after layout. The horizontal centre is the child's left edge
        // plus half its width.
        int x = (int) view.getX() + view.getWidth() / 2;
        // Example: height 100 gives y = 50, the same centre that onLayout uses for the children.
        int y = getHeight() / 2;
        return new Point(x, y);
    }

    protected View getViewByIndex(int index) {
        return viewMap.get(index);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The map is only rebuilt after a detach nulled it. On the first attach, initView has
        // already created it.
        if (viewMap == null) {
            viewMap = new HashMap<>(5);
            for (int i = 0; i < getChildCount(); i++) {
                viewMap.put(i, getChildAt(i));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewMap != null) {
            viewMap.clear();
            viewMap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int totalNum = getTotalNum();
        // This matches addChildViews: fewer than two nodes means nothing is drawn.
        if (totalNum < 2) return;

        // 设置画笔宽度
        paint.setStrokeWidth(getPaintWidth());

        Point lineStartPoint;
        Point lineEndPoint;
        for (int i = 1; i < totalNum; i++) {

            lineStartPoint = getPointByIndex(i - 1);
            lineEndPoint = getPointByIndex(i);
            // The first missing node ends drawing for all later segments, not just this one.
            if (lineStartPoint == null || lineEndPoint == null) break;

            int[] colors = getLineColors(i - 1, i);
            // A null colour array stops all drawing. An array whose length is not 1 or 2 just
            // skips this segment.
            if (colors == null) return;

            if (colors.length == 1) {
                // 设置画笔颜色
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartPoint.x, lineStartPoint.y, lineEndPoint.x, lineEndPoint.y, paint);
            } else if (colors.length == 2) {
                // For example, a start x of 100 and an end x of 300 give a distance of 200 and a
                // half of 100. The second colour draws from 200 to 300 and the first from 100 to
                // 200.
                int halfWidth = lineEndPoint.x - lineStartPoint.x;
                // If the end node is not to the right of the start node, drawing stops for this
                // and every later segment.
                if (halfWidth <= 0) return;
                halfWidth = halfWidth / 2;

                paint.setColor(colors[1]);
                canvas.drawLine(lineStartPoint.x + halfWidth, lineEndPoint.y, lineEndPoint.x, lineEndPoint.y, paint);

                // The first colour is drawn last, so its round cap covers the join where the two
                // halves overlap.
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartPoint.x, lineStartPoint.y, lineStartPoint.x + halfWidth, lineEndPoint.y, paint);
            }

        }

    }


    // 重写以下方法实现child平均分布
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: width 300, no padding and three children 40 wide give a sum of 120, a blank of
        // 180 and a gap of 90. The lefts are 0, 130 and 260, so the last child ends at 300.
        final int childCount = getChildCount();
        int childWidth = 0;//所有子view宽度的总和
        for (int k = 0; k < childCount; k++) {
            final View child = getChildAt(k);
            childWidth += child.getMeasuredWidth();//获取所有子view宽度的总和
        }
        int left = 0;
        final int blankWidth = (getMeasuredWidth() - childWidth - getPaddingLeft() - getPaddingRight());//空白区域的宽度
        // When the children are wider than the space, layout returns without placing them and they
        // keep any earlier positions.
        if (blankWidth < 0) return;
        // A single child avoids division by zero. It gets no gap and sits at the left padding.
        final int averageWidth = childCount == 1 ? 0 : blankWidth / (childCount - 1);//平均宽度
        left = getPaddingLeft();
        for (int k = 0; k < childCount; k++) {
            if (k > 0) {
                left += averageWidth;//后一个view距前一个view占多宽
            }
            View child = getChildAt(k);
            // The vertical centring uses the full measured height and ignores top and bottom
            // padding. This matches the y used in getPointByIndex.
            int top = (getMeasuredHeight() - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());//父容器为每个child设置坐标，使其居中
            left += child.getMeasuredWidth();//后一个view距父容器最左位置多远
        }
        LevelLogger.logFileOnly("kk", "AbstractProgressView onLayout");
    }

    public static class ProgressData {
        public int value;
    }
}

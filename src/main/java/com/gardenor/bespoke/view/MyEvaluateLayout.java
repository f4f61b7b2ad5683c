/*
 * Scrolls a header out of view above a list, then lets the list scroll on its own. The layout's
 * own scroll offset runs from 0 to the header's measured height; touch interception takes over
 * vertical drags while the header is still partly shown, or when the list is at its top and the
 * finger moves down, and otherwise leaves moves to the list. Drags move the offset directly,
 * releases fling it with an OverScroller advanced in computeScroll, and scrollTo clamps every
 * offset and records whether the header is fully hidden.
 */
package com.gardenor.bespoke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.bespoke.R;

@SuppressLint("NewApi")
public class MyEvaluateLayout extends LinearLayout {

    private View headView;
    private PullRefreshListView listView;
    private LinearLayout typeLayout;
    private RelativeLayout contentLayout;

    /**
     * True when the offset equals maxScrollY, meaning the header is fully hidden; updated only in
     * scrollTo.
     */
    private boolean atBottom = false;
    private boolean listAtTop = false;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private OverScroller scroller;//弹性滑动的辅助类
    private int touchSlop;//滑动距离构成滑动的最小距离
    private float lastY;
    private int maxFlingVelocity, minFlingVelocity;
    /**
     * Header height from the last measure, the upper bound for the offset.
     */
    private int maxScrollY;

    public MyEvaluateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 惯性滑动
     *
     * @param velocityY y轴方向的初始速度
     */
    public void fling(int velocityY) {

        // Flings the offset within 0 to maxScrollY; a positive velocity collapses the header.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollY);

        invalidate();
    }


    @Override
    public void computeScroll() {
        // Each drawing pass moves one step toward the fling's current position and requests
        // another pass until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = findViewById(R.id.rl_teachergrade_head);
        typeLayout = (LinearLayout) findViewById(R.id.rl_teachergrade_type_new);
        listView = (PullRefreshListView) findViewById(R.id.plv_teaGrade_pinjianote_new);
        contentLayout = (RelativeLayout) findViewById(R.id.teaGrade_pinjianote_new_rl);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                if (Math.abs(dy) > touchSlop) {
                    dragging = true;

                    // With an empty list there is nothing for a child to scroll, so any drag past
                    // the slop is taken.
                    if (listView.getChildCount() == 0) {
                        return true;
                    }

                    // The list counts as at its top when its first item is visible and not
                    // scrolled above the top padding.
                    if (listView.getChildCount() > 0 && listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop()) {
                        listAtTop = true;
                    } else {
                        listAtTop = false;
                    }

                    // 头部未完全收起，或列表在顶部且向下拉时，由本布局处理滑动
                    if (!atBottom || listAtTop && dy > 0) {
                        initVelocityTracker();
                        velocityTracker.addMovement(ev);
                        // lastY is updated here so the first move onTouchEvent sees is measured
                        // from the intercept point.
                        lastY = y;
                        return true;
                    }

                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //让子view中的listview等于该view的高度
        listView.getLayoutParams().height = getMeasuredHeight();
        // Gives the list container the height left under typeLayout, so once the header scrolls
        // away the content fills the view.
        contentLayout.getLayoutParams().height = getMeasuredHeight() - typeLayout.getMeasuredHeight();
        //设置scroller滚动的最大距离
        maxScrollY = headView.getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        initVelocityTracker();
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = y;
                return true;

            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;

                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up gives negative dy and a larger offset; example: lastY
                    // 500, y 460, dy -40, the offset grows by 40, capped at maxScrollY by
                    // scrollTo.
                    scrollBy(0, (int)-dy);//手指的移动触发view的滚动
                    if (getScrollY()==maxScrollY){
                        if(dy<0){
                            // Once the header is fully hidden and the finger still moves up, the
                            // event is sent again as a down through dispatchTouchEvent, restarting
                            // touch dispatch so a child such as the list can take the rest of the
                            // swipe.
                            event.setAction(MotionEvent.ACTION_DOWN);
                            dispatchTouchEvent(event);
                        }
                    }
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);//对速度进行单位划分 初始为像素/毫秒 现在为像素/秒
                int vy = (int) velocityTracker.getYVelocity();//获取纵轴方向的速度
                if (Math.abs(vy) > minFlingVelocity) {
                    // An upward swipe gives a negative vy, so -vy is positive and the fling keeps
                    // collapsing the header.
                    fling(-vy);//惯性滑动 初速度加负号：使之向下滑动为正
                }
                recycleVelocityTracker();
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {

        // Clamps to 0..maxScrollY and skips equal offsets; example with maxScrollY 300: a request
        // for 350 scrolls to 300 and sets atBottom.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollY) {
            y = maxScrollY;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }

        atBottom = getScrollY() == maxScrollY;
    }
}

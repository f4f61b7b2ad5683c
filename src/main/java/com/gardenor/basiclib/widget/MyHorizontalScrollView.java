/*
 * Passes scroll offsets of a horizontal scroll view to a listener and detects when scrolling has
 * come to rest. When the finger lifts, a runnable on the view's Handler starts polling scrollX
 * every 50ms and calls onScrollEnd once two readings match. A new move gesture cancels the pending
 * poll. onScrollEnd is also sent from onAnimationEnd.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface HorizontalScrollListener {

        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollEnd();
    }

    // 触摸拉动 -> 快速滑动 -> 停止滑动，空闲
    enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING,
    }

    /**
     * Written by the touch handler and the poller.
     */
    private ScrollType scrollType = ScrollType.IDLE;
    /**
     * The start value is far from any real offset, so the first poll after a lift records the
     * position instead of ending at once. It is not reset after the end, so later polls compare
     * against the last position recorded.
     */
    private int lastScrollX = -9999999;
    private Handler handler;

    private HorizontalScrollListener scrollListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
        handler = new Handler();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        if (scrollListener != null)
            scrollListener.onScrollEnd();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.d("tt", "onScrollChanged: l" + l + " t:" + t + " oldl:" + oldl + " oldt:" + oldt);
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_UP:
                // The first check runs on the next pass of the message loop. While scrollX keeps
                // changing it reposts itself, which covers the fling after the lift.
                handler.post(scrollChecker);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                // Cancelling here keeps a poll from seeing a pause during a drag and reporting an
                // end too early.
                handler.removeCallbacks(scrollChecker);
                break;
        }
        return super.onTouchEvent(ev);
    }

    // 每50ms检查一次滚动位置，位置不再变化时视为滚动结束
    private Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            final int lastX = lastScrollX;
            // Equal readings 50ms apart mean no movement, e.g. 340 then 340, so the scroll counts
            // as finished.
            if (getScrollX() == lastX) {
                scrollType = ScrollType.IDLE;
                handler.removeCallbacks(this);
                if (scrollListener != null)
                    scrollListener.onScrollEnd();
            } else {
                scrollType = ScrollType.FLING;
                lastScrollX = getScrollX();
                // Records the new offset so the next run, 50ms later, has something to compare
                // with.
                handler.postDelayed(this, 50);
            }
        }
    };

    public void setmScrollListener(HorizontalScrollListener mScrollListener) {
        this.scrollListener = mScrollListener;
    }
}

/*
 * A LinearLayoutManager that snaps one item per page with a PagerSnapHelper and turns RecyclerView
 * scroll and attach events into OnViewPagerListener callbacks. scrollHorizontallyBy and
 * scrollVerticallyBy record the sign of the last scroll step. A child detaching then uses that
 * sign to report whether the pager moved forward or back. onScrollStateChanged uses the snapped
 * view to report drag, settle and selection. The isSettling flag makes selection fire only after a
 * settle phase, and onAttachedToWindow must run before any of these callbacks can fire.
 */
package com.gardenor.daltenix.customview.horizontalview;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * 横向翻页
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper pagerSnapHelper;
    private OnViewPagerListener onViewPagerListener;
    private RecyclerView recyclerView;
    /**
     * Only the last scroll step is stored: positive or zero means toward later items, negative
     * means toward earlier ones.
     */
    private int scrollDelta;
    //是否正在滚动中
    boolean isSettling;
    boolean isReady;

    public ViewPagerLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {
        pagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }


    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // The snap helper is bound here rather than in the constructor because the RecyclerView is
        // known only once this manager is attached.
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Removing the listener before adding it prevents a second registration if the manager is
        // attached again, which would send every release callback twice.
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

    }

    //获取滚动的流向
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //正在拖拽
                View dragView = pagerSnapHelper.findSnapView(this);
                // findSnapView can return null, for example with no children, and then no drag
                // callback is sent.
                if (dragView != null) {
                    int position = getPosition(dragView);
                    Log.i("tag", "正在拖拽" + position);
                    if (onViewPagerListener != null) {
                        onViewPagerListener.onPageDragging(position);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Set before the snapped view is looked up, so a later idle state reports
                // selection even if no snap view was found here.
                isSettling = true;
                //正在滚动
                View settling = pagerSnapHelper.findSnapView(this);
                if (settling != null) {
                    int position = getPosition(settling);
                    Log.i("tag", "正在滚动" + position);
                    if (onViewPagerListener != null) {
                        onViewPagerListener.onPageSettling(position);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                //空闲状态
                View idle = pagerSnapHelper.findSnapView(this);
                // With no snapped view the method returns before isSettling is cleared, so the
                // flag carries over to the next idle state.
                if (idle == null) return;
                int position = getPosition(idle);
                if (onViewPagerListener != null) {
                    Log.i("tag", "选中" + position);
                    // A drag released without a settle phase goes straight to idle, so isSettling
                    // stays false and no selection is reported for that gesture.
                    if (isSettling) {
                        // The second argument is true only for the last item: with 5 items,
                        // position 4 equals 5 minus 1.
                        onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
                    }
                    // The flag is cleared only when a listener is set; without one it stays true.
                    isSettling = false;
                }
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal scrolling records its step the same way as vertical, so direction detection
        // works in either orientation.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A step of exactly zero counts as forward, because the test is greater than or equal
            // to zero.
            if (scrollDelta >= 0) {
                if (onViewPagerListener != null) {
                    onViewPagerListener.onPageReleased(true, getPosition(view));
                }
            } else {
                if (onViewPagerListener != null) {
                    onViewPagerListener.onPageReleased(false, getPosition(view));
                }
            }

        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires whenever a child attaches while it is the only child, which is the case for
            // the first item laid out.
            if (onViewPagerListener != null && getChildCount() == 1) {
                Log.i("tag","mOnViewPagerListener.onInitComplete，第一个view被绑定成功");
                onViewPagerListener.onInitComplete();
            }
        }
    };


}

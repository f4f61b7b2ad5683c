/*
 * ListView with a pull-to-refresh header and a load-more footer, each showing a spinner, driving
 * one listener. onTouchEvent moves the header by changing its top padding and calls onRefresh
 * after a long enough pull; onScroll calls onLoadMore once the last row shows. The refreshing and
 * loadingMore flags block repeat calls until onRefreshComplete or onLoadMoreComplete resets them,
 * and no load starts during a refresh.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 下拉刷新、滑到底部加载更多的 ListView
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface PullRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float RESISTANCE = 2f;

    private final LinearLayout header;
    private final LinearLayout footer;
    /**
     * 56 dp in pixels; the header is hidden by a top padding of minus this value.
     */
    private final int headerHeight;
    private PullRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no pull is being tracked.
     */
    private float downY = -1;
    private int pullDistance;

    public PullRefreshListView(Context context) {
        this(context, null);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = Math.round(56 * getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        header.addView(new ProgressBar(context));
        header.setPadding(0, -headerHeight, 0, 0);
        // false keeps the header and footer from being selectable list items.
        addHeaderView(header, null, false);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.addView(new ProgressBar(context));
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (!canLoadMore) {
            footer.setVisibility(GONE);
        }
    }

    /**
     * 刷新结束，收起头部
     *
     * @param updateTime 本次更新时间的文字，可为 null
     */
    public void onRefreshComplete(String updateTime) {
        refreshing = false;
        setHeaderPadding(-headerHeight);
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    private void setHeaderPadding(int top) {
        header.setPadding(0, top, 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canRefresh && !refreshing) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Tracking starts only when the first row is at the top; otherwise the first
                    // MOVE that finds it there starts it.
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0 && getFirstVisiblePosition() == 0) {
                        downY = ev.getY();
                    }
                    if (downY >= 0) {
                        // Finger travel is halved; e.g. with h = 112 px, a 300 px drag gives 150,
                        // so padding is min(150, 224) − 112 = 38.
                        pullDistance = (int) ((ev.getY() - downY) / RESISTANCE);
                        if (pullDistance > 0) {
                            setHeaderPadding(Math.min(pullDistance, headerHeight * 2) - headerHeight);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing after a pull of at least one header height pins the header open
                    // and refreshes; a shorter pull hides it again.
                    if (downY >= 0 && pullDistance >= headerHeight) {
                        refreshing = true;
                        setHeaderPadding(0);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderPadding(-headerHeight);
                    }
                    downY = -1;
                    pullDistance = 0;
                    break;
                default:
                    break;
            }
        }
        // The event always reaches ListView too, so the list still scrolls during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Header and footer count as items, so more than 2 means at least one data row; this fires
        // once the last item is visible.
        if (canLoadMore && !loadingMore && !refreshing && listener != null && totalItemCount > 2
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    }
}

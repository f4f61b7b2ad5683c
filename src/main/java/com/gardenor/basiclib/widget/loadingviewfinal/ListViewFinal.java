/*
 * ListView that appends a load-more footer and asks an OnLoadMoreListener for the next page when
 * the list is scrolled to its end, or when the footer is tapped after a failure. Three flags drive
 * it: mHasLoadMore, set by the caller; mLoadingMore, which blocks repeat requests; and
 * mLoadFailed. updateFooter maps these flags to a footer style. The caller must answer each
 * loadMore with onLoadMoreComplete (or one of its aliases) or with showFailUI, otherwise no
 * further page is ever requested. setOnScrollListener is redirected so the internal end-of-list
 * watcher stays installed.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Description: 支持滑到底部自动加载更多的 ListView，底部是一个 {@link LoadMoreView}
 */
public class ListViewFinal extends ListView {

    private LoadMoreView mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * The caller's scroll listener; the internal listener installed in init forwards every event
     * to it.
     */
    private OnScrollListener mOnScrollListener;
    /** 是否还有更多 */
    private boolean mHasLoadMore;
    /** 是否正在加载 */
    private boolean mLoadingMore;
    /** 加载失败，等待点击重试 */
    private boolean mLoadFailed;
    /** 没有更多时是否隐藏底部 View */
    private boolean mNoLoadMoreHideView;
    /**
     * Keeps the load-more footer from being added twice, since both init and setAdapter try to add
     * it.
     */
    private boolean mFooterAdded;

    public ListViewFinal(Context context) {
        super(context);
        init(context);
    }

    public ListViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListViewFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mLoadMoreView = new DefaultLoadMoreView(context);
        // Tapping the footer retries only after showFailUI; in other states the tap does nothing.
        mLoadMoreView.getFooterView().setOnClickListener(v -> {
            if (mLoadFailed) {
                startLoadMore();
            }
        });
        // Installed on the superclass because this class's setOnScrollListener only stores the
        // caller's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // The footer counts in totalItemCount, so reaching it means the end of the list;
                // the caller's list must hold rows: headers and footer alone (a page still loading) load no more
                if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    startLoadMore();
                }
            }
        });
        addLoadMoreFooter();
        updateFooter();
    }

    private void addLoadMoreFooter() {
        if (!mFooterAdded) {
            // Added as a non-selectable row, so the list does not treat the footer as an item to
            // select.
            addFooterView(mLoadMoreView.getFooterView(), null, false);
            mFooterAdded = true;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        addLoadMoreFooter();
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    private void startLoadMore() {
        if (!mHasLoadMore || mLoadingMore || mOnLoadMoreListener == null) {
            return;
        }
        // Set before calling the listener so further scroll events at the end, or a tap, are
        // ignored until onLoadMoreComplete or showFailUI clears it.
        mLoadingMore = true;
        mLoadFailed = false;
        mLoadMoreView.showLoading();
        mOnLoadMoreListener.loadMore();
    }

    private void updateFooter() {
        View footer = mLoadMoreView.getFooterView();
        // A failure outranks mHasLoadMore: the retry style shows until setHasLoadMore or a new
        // load clears mLoadFailed. With neither flag set, the footer shows the no-more style and
        // is hidden only after setNoLoadMoreHideView(true).
        if (mLoadFailed) {
            footer.setVisibility(VISIBLE);
            mLoadMoreView.showNetError();
        } else if (mHasLoadMore) {
            footer.setVisibility(VISIBLE);
            mLoadMoreView.showLoadMore();
        } else {
            footer.setVisibility(mNoLoadMoreHideView ? GONE : VISIBLE);
            mLoadMoreView.showNoMore();
        }
    }

    /**
     * 设置加载更多监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 设置是否还有更多
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        // A new answer about more pages drops any earlier failure.
        mLoadFailed = false;
        updateFooter();
    }

    /**
     * 没有更多时是否隐藏底部 View
     */
    public void setNoLoadMoreHideView(boolean hide) {
        mNoLoadMoreHideView = hide;
        updateFooter();
    }

    /**
     * 替换底部加载更多 View
     */
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        if (loadMoreView == null) {
            return;
        }
        // The old footer is removed first so the list never holds two load-more rows.
        if (mFooterAdded) {
            removeFooterView(mLoadMoreView.getFooterView());
            mFooterAdded = false;
        }
        mLoadMoreView = loadMoreView;
        mLoadMoreView.getFooterView().setOnClickListener(v -> {
            if (mLoadFailed) {
                startLoadMore();
            }
        });
        addLoadMoreFooter();
        updateFooter();
    }

    /**
     * 加载更多结束
     */
    public void onLoadMoreComplete() {
        // Only ends the request; it leaves mHasLoadMore alone, so on the last page the caller also
        // calls setHasLoadMore(false) to stop further loads.
        mLoadingMore = false;
        updateFooter();
    }

    public void loadMoreComplete() {
        onLoadMoreComplete();
    }

    public void loadComplete() {
        onLoadMoreComplete();
    }

    public void finishLoadMore() {
        onLoadMoreComplete();
    }

    /**
     * 加载失败，底部显示点击重试
     */
    public void showFailUI() {
        mLoadingMore = false;
        // Scrolling to the end again also retries, because startLoadMore does not check
        // mLoadFailed.
        mLoadFailed = true;
        updateFooter();
    }
}

/*
 * RecyclerView that wraps the caller's adapter in WrapAdapter, which lists the header views, then
 * the caller's rows, then the footer views, then one load-more row. A scroll listener calls
 * startLoadMore when the last wrapped position is visible and the caller has rows, and the same
 * three flags as in ListViewFinal (more pages, in flight, failed) pick the load-more view's style.
 * Adding or removing headers and footers, or swapping the load-more view, refreshes the whole
 * wrapper, while change notices from the caller's adapter are forwarded shifted by the header
 * count. A grid layout manager gets a span lookup that gives these extra rows the full width.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 支持头部、底部和滑到底部自动加载更多的 RecyclerView。
 * 调用方的 Adapter 被包在 {@link WrapAdapter} 里，头部和底部（含加载更多 View）排在它的前后。
 */
public class RecyclerViewFinal extends RecyclerView {

    /**
     * 条目点击监听，position 为调用方 Adapter 中的位置（不含头部）
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private LoadMoreView mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private WrapAdapter mWrapAdapter;
    private boolean mHasLoadMore;
    private boolean mLoadingMore;
    private boolean mLoadFailed;
    private boolean mNoLoadMoreHideView;

    public RecyclerViewFinal(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Installed before any adapter exists, so the refresh inside it does nothing; it sets the
        // footer style and the retry tap.
        setLoadMoreView(new DefaultLoadMoreView(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the caller's list must hold rows: headers alone (a page still loading) load no more
                if (mWrapAdapter != null && mWrapAdapter.mInner.getItemCount() > 0 && isLastItemVisible()) {
                    startLoadMore();
                }
            }
        });
    }

    private boolean isLastItemVisible() {
        // getAdapter returns the wrapper, so the last position is the load-more row: with 2
        // headers, 10 rows and no footers the count is 13 and the check passes once position 12 is
        // visible.
        Adapter<?> adapter = getAdapter();
        LayoutManager lm = getLayoutManager();
        if (adapter == null || lm == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        // GridLayoutManager is a LinearLayoutManager and is handled here; a staggered grid uses
        // its highest visible position over all spans; any other manager never triggers a load.
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : into) {
                last = Math.max(last, p);
            }
        } else {
            return false;
        }
        return last >= adapter.getItemCount() - 1;
    }

    private void startLoadMore() {
        if (!mHasLoadMore || mLoadingMore || mOnLoadMoreListener == null) {
            return;
        }
        // Set before calling the listener so later scroll events are ignored until a completion
        // call or showFailUI clears it.
        mLoadingMore = true;
        mLoadFailed = false;
        mLoadMoreView.showLoading();
        mOnLoadMoreListener.loadMore();
    }

    private void updateFooter() {
        View footer = mLoadMoreView.getFooterView();
        // A failure outranks mHasLoadMore; with neither flag set, the no-more style shows, hidden
        // only after setNoLoadMoreHideView(true).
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

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            // The old wrapper stops observing its adapter so that adapter no longer forwards
            // notices into it.
            mWrapAdapter.release();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            // Header and footer rows take the whole width of a grid.
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter != null && mWrapAdapter.isHeaderOrFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - mHeaderViews.size());
                }
            });
        }
    }

    public void addHeaderView(View view) {
        // Null and duplicate views are ignored; otherwise the whole list refreshes because every
        // later position shifts.
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        notifyWrapChanged();
    }

    public void removeHeaderView(View view) {
        // Removing a view that is not a header changes nothing and skips the refresh.
        if (mHeaderViews.remove(view)) {
            notifyWrapChanged();
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public void addFooterView(View view) {
        if (view == null || mFooterViews.contains(view)) {
            return;
        }
        mFooterViews.add(view);
        notifyWrapChanged();
    }

    private void notifyWrapChanged() {
        // Without an adapter there is nothing to refresh; the wrapper reads the header and footer
        // lists live when one is set.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        // A new answer about more pages drops any earlier failure.
        mLoadFailed = false;
        updateFooter();
    }

    public void setNoLoadMoreHideView(boolean hide) {
        mNoLoadMoreHideView = hide;
        updateFooter();
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        if (loadMoreView == null) {
            return;
        }
        mLoadMoreView = loadMoreView;
        // Tapping the footer retries only after a failure.
        mLoadMoreView.getFooterView().setOnClickListener(v -> {
            if (mLoadFailed) {
                startLoadMore();
            }
        });
        updateFooter();
        // The refresh rebinds the load-more row, which moves the new footer view into its holder.
        notifyWrapChanged();
    }

    public void onLoadMoreComplete() {
        // Only ends the request; mHasLoadMore stays as set, so the last page also needs
        // setHasLoadMore(false).
        mLoadingMore = false;
        updateFooter();
    }

    public void loadMoreComplete() {
        onLoadMoreComplete();
    }

    public void finishLoadMore() {
        onLoadMoreComplete();
    }

    public void showFailUI() {
        mLoadingMore = false;
        // Scrolling to the end again also retries, because startLoadMore does not check
        // mLoadFailed.
        mLoadFailed = true;
        updateFooter();
    }

    /**
     * 头部 + 调用方 Adapter + 底部 + 加载更多
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /** View types below this are headers/footers: type = BASE - index */
        private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE / 2;
        /**
         * Header types start at MIN_VALUE / 2 and grow with the header index, footer types start
         * at MIN_VALUE / 4, and the load-more row uses MIN_VALUE / 8; the caller's view types are
         * passed through unchanged and are expected not to fall in these ranges.
         */
        private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 4;
        private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE / 8;

        private final Adapter mInner;
        /**
         * Forwards the caller's change notices with positions shifted by the current header count;
         * moves fall back to a full refresh.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        boolean isHeaderOrFooter(int position) {
            // True for headers and for everything after the caller's rows, meaning footers and the
            // load-more row.
            return position < mHeaderViews.size() || position >= mHeaderViews.size() + mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the load-more row, present even when the caller has no rows; its view
            // may be GONE.
            return mHeaderViews.size() + mInner.getItemCount() + mFooterViews.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            int items = mInner.getItemCount();
            if (position < headers) {
                // Each header index gets its own type, so a header holder is reused only for the
                // same index.
                return TYPE_HEADER_BASE + position;
            }
            if (position < headers + items) {
                return mInner.getItemViewType(position - headers);
            }
            // Index among the footers; an index past them means the load-more row.
            int footer = position - headers - items;
            if (footer < mFooterViews.size()) {
                return TYPE_FOOTER_BASE + footer;
            }
            return TYPE_LOAD_MORE;
        }

        @Override
        public long getItemId(int position) {
            int headers = mHeaderViews.size();
            if (position >= headers && position < headers + mInner.getItemCount()) {
                return mInner.getItemId(position - headers);
            }
            // Headers, footers and the load-more row report no stable id.
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A header, footer or load-more view is detached from any previous parent, since a
            // view can have only one, and placed in a new full-width FrameLayout marked by
            // FixedHolder.
            View fixed = null;
            if (viewType == TYPE_LOAD_MORE) {
                fixed = mLoadMoreView.getFooterView();
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                fixed = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
                fixed = mFooterViews.get(viewType - TYPE_FOOTER_BASE);
            }
            if (fixed != null) {
                if (fixed.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fixed.getParent()).removeView(fixed);
                }
                FrameLayout holder = new FrameLayout(parent.getContext());
                holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.addView(fixed, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FixedHolder(holder);
            }
            // Types outside the fixed ranges are created by the caller's adapter.
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof FixedHolder) {
                View fixed = fixedViewAt(position);
                FrameLayout frame = (FrameLayout) holder.itemView;
                // Types follow list indexes, so after the lists change a holder may hold a
                // different view than this position needs; the right one is moved in.
                if (fixed != null && (frame.getChildCount() == 0 || frame.getChildAt(0) != fixed)) {
                    frame.removeAllViews();
                    if (fixed.getParent() instanceof ViewGroup) {
                        ((ViewGroup) fixed.getParent()).removeView(fixed);
                    }
                    frame.addView(fixed, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            // With 2 headers, wrapped position 5 binds the caller's row 3.
            final int innerPosition = position - mHeaderViews.size();
            mInner.onBindViewHolder(holder, innerPosition);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, so a row that has shifted since binding
                    // still reports its current index minus the header count.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, adapterPosition - mHeaderViews.size());
                    }
                });
            }
        }

        private View fixedViewAt(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) {
                return mHeaderViews.get(position);
            }
            int footer = position - headers - mInner.getItemCount();
            if (footer < 0) {
                return null;
            }
            // Null inside the caller's rows; past the footers it is the load-more view.
            return footer < mFooterViews.size() ? mFooterViews.get(footer) : mLoadMoreView.getFooterView();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Fixed rows and binds without payloads use the full bind; otherwise the caller's
            // partial bind runs with the shifted position.
            if (holder instanceof FixedHolder || payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }
            mInner.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Fixed holders never came from the caller's adapter, so its recycle and attach
            // callbacks skip them.
            if (!(holder instanceof FixedHolder)) {
                mInner.onViewRecycled(holder);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, header, footer and load-more rows span every column.
            if (holder instanceof FixedHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (!(holder instanceof FixedHolder)) {
                //noinspection unchecked
                mInner.onViewAttachedToWindow(holder);
            }
        }
    }

    /**
     * Marks holders built around header, footer and load-more views so binding, recycling and
     * attaching can tell them apart from the caller's holders.
     */
    private static class FixedHolder extends ViewHolder {
        FixedHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

/*
 * Stand-in for EasyRecyclerView (com.jude:easyrecyclerview, not served by any registry): a
 * RecyclerView adapter over a list of items, with header rows before them and one footer row after
 * them. The footer shows the "more" layout while more can come (its appearance asks the
 * OnMoreListener for the next page) and the "no more" layout after stopMore.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Row types of headers (this value plus the header's index) and of the footer. */
    private static final int TYPE_HEADER = 0x7e0f0000;
    private static final int TYPE_FOOTER = 0x7e0e0000;

    private static final int MORE_WAITING = 0;
    private static final int MORE_NONE = 1;

    protected Context mContext;
    protected final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnMoreListener mMoreListener;
    @LayoutRes
    private int moreLayout;
    @LayoutRes
    private int noMoreLayout;
    private int moreState = MORE_WAITING;
    private boolean moreAsked;

    public RecyclerArrayAdapter(Context context) {
        this.mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    // ---- data

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        int footerBefore = getFooterCount();
        int start = getHeaderCount() + mObjects.size();
        mObjects.addAll(collection);
        moreAsked = false;
        if (footerBefore == 0) {
            notifyItemRangeInserted(start, collection.size() + getFooterCount());
        } else {
            notifyItemRangeInserted(start, collection.size());
            // Rebinding a footer still on screen asks for the following page.
            notifyItemChanged(getHeaderCount() + mObjects.size());
        }
    }

    /** Removes every item; the footer goes until items come again, then asks for more. */
    public void clear() {
        mObjects.clear();
        moreState = MORE_WAITING;
        moreAsked = false;
        notifyDataSetChanged();
    }

    // ---- headers and footer

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        if (moreState == MORE_WAITING) {
            return moreLayout != 0 ? 1 : 0;
        }
        return noMoreLayout != 0 ? 1 : 0;
    }

    /** The footer shown while more can come; its appearance calls listener.onMoreShow(). */
    public void setMore(@LayoutRes int res, OnMoreListener listener) {
        this.moreLayout = res;
        this.mMoreListener = listener;
        notifyDataSetChanged();
    }

    /** The footer shown once stopMore has said there is no more. */
    public void setNoMore(@LayoutRes int res) {
        this.noMoreLayout = res;
        notifyDataSetChanged();
    }

    /** There is no more to load: the footer switches to the "no more" layout. */
    public void stopMore() {
        moreState = MORE_NONE;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + getFooterCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        if (position - headers.size() < mObjects.size()) {
            return 0;
        }
        return TYPE_FOOTER + moreState;
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        int headerIndex = viewType - TYPE_HEADER;
        if (headerIndex >= 0 && headerIndex < headers.size()) {
            View view = headers.get(headerIndex).onCreateView(parent);
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            return new BaseViewHolder(view);
        }
        if (viewType == TYPE_FOOTER + MORE_WAITING || viewType == TYPE_FOOTER + MORE_NONE) {
            int res = viewType == TYPE_FOOTER + MORE_WAITING ? moreLayout : noMoreLayout;
            View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            if (viewType == TYPE_FOOTER + MORE_WAITING) {
                view.setOnClickListener(v -> {
                    if (mMoreListener != null) {
                        mMoreListener.onMoreClick();
                    }
                });
            }
            return new BaseViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(position - headers.size());
                }
            });
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < mObjects.size()) {
            holder.setData(mObjects.get(dataPosition));
            return;
        }
        if (moreState == MORE_WAITING && !moreAsked && mMoreListener != null) {
            moreAsked = true;
            mMoreListener.onMoreShow();
        }
    }

    // ---- listener types

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        /** @param position the item's position among the items (headers not counted) */
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }
}

/*
 * Stand-in for EasyRecyclerView (com.jude:easyrecyclerview, not served by any registry): the row
 * holder of a RecyclerArrayAdapter. It inflates its row layout, finds child views with $(id), and
 * a subclass shows the item given to setData.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Shows this item in the row; a subclass overrides it. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The row's position among the items, not counting the adapter's header rows. */
    protected int getDataPosition() {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        int position = getBindingAdapterPosition();
        if (adapter instanceof RecyclerArrayAdapter && position != RecyclerView.NO_POSITION) {
            return position - ((RecyclerArrayAdapter<?>) adapter).getHeaderCount();
        }
        return position;
    }
}

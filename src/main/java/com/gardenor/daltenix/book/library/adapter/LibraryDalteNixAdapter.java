/*
 * Binds single LibraryDalteNixBean items, one per position, each into a DalteNixItemView. When the
 * holder is built it picks a tablet or phone layout and finds the view with id item_book1 in it.
 * setData then hands each non-null bean to that view.
 */
package com.gardenor.daltenix.book.library.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.view.DalteNixItemView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.AppGlobals;

public class LibraryDalteNixAdapter extends RecyclerArrayAdapter<LibraryDalteNixBean> {
    public static final String TAG = "a";

    public LibraryDalteNixAdapter(Context context) {
        super(context);
    }

    @Override
    public DalteNixViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DalteNixViewHolder(parent);
    }

    public static class DalteNixViewHolder extends BaseViewHolder<LibraryDalteNixBean> {
        DalteNixItemView bookView;

        public DalteNixViewHolder(ViewGroup parent) {
            // AppGlobals.isPad is read once per holder, so both layouts need a view with id
            // item_book1.
            super(parent, AppGlobals.isPad ? R.layout.item_library_home_pb_bookrack_tab  : R.layout.item_library_home_pb_bookrack);
            bookView = $(R.id.item_book1);
        }

        @Override
        public void setData(LibraryDalteNixBean data) {
            super.setData(data);
            if (data == null) {
                return;
            }
            bookView.setData(data);

        }

    }
}

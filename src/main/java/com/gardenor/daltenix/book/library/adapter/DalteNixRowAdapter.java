/*
 * Binds rows of books into a shelf layout with three DalteNixItemView slots; each row is a List of
 * LibraryDalteNixBean. The RecyclerArrayAdapter base asks OnCreateViewHolder for a
 * DalteNixRowViewHolder, which looks up the three slots once. The base then calls setData with one
 * row per position, and the holder shows as many slots as the row has books and binds them in
 * order.
 */
package com.gardenor.daltenix.book.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.view.DalteNixItemView;
import com.gardenor.raccoon.business.daltenix.R;

import java.util.List;

public class DalteNixRowAdapter extends RecyclerArrayAdapter<List<LibraryDalteNixBean>> {
    public static final String TAG = "h";

    public DalteNixRowAdapter(Context context) {
        super(context);
    }

    @Override
    public DalteNixRowViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DalteNixRowViewHolder(parent);
    }

    public static class DalteNixRowViewHolder extends BaseViewHolder<List<LibraryDalteNixBean>> {
        DalteNixItemView bookView1;
        DalteNixItemView bookView2;
        DalteNixItemView bookView3;

        public DalteNixRowViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_pb_bookrack);
            bookView1 = $(R.id.item_book1);
            bookView2 = $(R.id.item_book2);
            bookView3 = $(R.id.item_book3);
        }

        /**
         * Slots past the row's length become INVISIBLE rather than GONE, so they keep their space
         * and a short row keeps the same item positions as a full one; for size 2, slots one and
         * two show and slot three is hidden.
         */
        private void updateBookVisibility(int size) {
            bookView1.setVisibility(size >= 1 ? View.VISIBLE : View.INVISIBLE);
            bookView2.setVisibility(size >= 2 ? View.VISIBLE : View.INVISIBLE);
            bookView3.setVisibility(size >= 3 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void setData(List<LibraryDalteNixBean> data) {
            super.setData(data);
            // A null row counts as size 0 and returns here, before any slot is touched.
            int size = data == null ? 0 : data.size();
            if (size == 0) {
                return;
            }
            updateBookVisibility(size);
            // Only lengths 1, 2 and 3 bind data, and each slot i gets element i of the row.
            if (size == 1) {
                bookView1.setData(data.get(0));
            } else if (size == 2) {
                bookView1.setData(data.get(0));
                bookView2.setData(data.get(1));
            } else if (size == 3) {
                bookView1.setData(data.get(0));
                bookView2.setData(data.get(1));
                bookView3.setData(data.get(2));
            }
        }

    }
}

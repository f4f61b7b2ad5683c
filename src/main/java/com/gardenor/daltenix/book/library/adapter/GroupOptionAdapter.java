/*
 * Shows a row of selectable option labels and reports the tapped option to a SearchOptionListener.
 * The adapter holds the listener and the selected index, and OnCreateViewHolder copies the
 * listener into each holder. Because the holder is an inner class, it reads and writes the
 * adapter's selectedPosition directly. setData colours each label by comparing its position to
 * that index, so the first option starts selected.
 */
package com.gardenor.daltenix.book.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.library.search.SearchOptionListener;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.daltenix.bean.library.SearchOptionBean.OptionBean;
import com.gardenor.raccoon.business.daltenix.R;

public class GroupOptionAdapter extends RecyclerArrayAdapter<OptionBean> {
    public static final String TAG = "g";
    /**
     * Each adapter keeps its own selection and its own listener.
     */
    private SearchOptionListener listener;
    private int selectedPosition = 0;

    public GroupOptionAdapter(Context context, SearchOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public GroupOptionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        GroupOptionViewHolder holder = new GroupOptionViewHolder(parent);
        holder.listener = listener;
        return holder;
    }

    @NBSInstrumented
    public class GroupOptionViewHolder extends BaseViewHolder<OptionBean> {
        private BaseTextView nameView;
        private SearchOptionListener listener;

        public GroupOptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_library_home_type_item);
            nameView = $(R.id.mTvName);
        }

        /**
         * Records the tapped index on the adapter, then passes the option to the listener; rows
         * already on screen keep their colours until they are bound again.
         */
        private void onItemClick(int i, OptionBean data, View v) {
            selectedPosition = i;
            listener.onOptionSelected(data);
        }

        @Override
        public void setData(OptionBean data) {
            super.setData(data);
            if (data == null) {
                return;
            }
            // The position is captured at bind time, so the click lambda reports the index the row
            // had at its latest bind.
            int i = getDataPosition();
            nameView.setText(data.label);
            if (i == selectedPosition) {
                nameView.setTextColor(0xff67D4A2);
            } else {
                nameView.setTextColor(Color.BLACK);
            }
            // The NBS enter and exit calls wrap the click so the instrumentation records it as one
            // action.
            nameView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                onItemClick (i, data, v);
                NBSActionInstrumentation.onClickEventExit();
            });
        }
    }
}

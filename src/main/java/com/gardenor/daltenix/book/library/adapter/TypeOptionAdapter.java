/*
 * Shows selectable type options as text labels and tells a SearchOptionListener which one was
 * tapped. The adapter owns the listener and the selected index. Its holders are inner instances
 * and use both adapter fields directly instead of keeping their own copy. Each bind gives the
 * label the highlight colour when its position equals selectedPosition and black otherwise,
 * starting with index 0.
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

public class TypeOptionAdapter extends RecyclerArrayAdapter<OptionBean> {
    public static final String TAG = "e";
    /**
     * These fields belong to each instance. Each adapter supplies the listener for its own clicks.
     */
    private SearchOptionListener listener;
    private int selectedPosition = 0;

    public TypeOptionAdapter(Context context, SearchOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public TypeOptionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeOptionViewHolder(parent);
    }

    @NBSInstrumented
    public class TypeOptionViewHolder extends BaseViewHolder<OptionBean> {
        private BaseTextView nameView;

        public TypeOptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_library_home_type_item);
            nameView = $(R.id.mTvName);
        }

        /**
         * listener here is the adapter's field, set once in the constructor; the tapped index is
         * stored first, then the option is passed on.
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
            // The bound position is captured in the click lambda, so a tap reports the index from
            // this row's latest bind.
            int i = getDataPosition();
            nameView.setText(data.label);
            // Both branches set a colour, so a recycled row never keeps the highlight from an
            // earlier item.
            if (i == selectedPosition) {
                nameView.setTextColor(0xff67D4A2);
            } else {
                nameView.setTextColor(Color.BLACK);
            }

            nameView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                onItemClick (i, data, v);
                NBSActionInstrumentation.onClickEventExit();
            });
        }
    }
}

/*
 * Shows level options as labels reading "Level " plus the option label, with a background icon
 * marking the chosen one, and reports taps to a SearchOptionListener. The adapter keeps the
 * listener and the selected index, and each holder gets the listener from OnCreateViewHolder. As
 * an inner class, the holder updates the adapter's selectedPosition on click. On bind, the row at
 * the selected index gets a highlight colour, bold monospace text and a visible icon; every other
 * row gets white normal text with the icon hidden.
 */
package com.gardenor.daltenix.book.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.library.search.SearchOptionListener;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.daltenix.bean.library.SearchOptionBean.OptionBean;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.AppGlobals;

public class LevelOptionAdapter extends RecyclerArrayAdapter<OptionBean> {
    public static final String TAG = "c";
    /**
     * Each adapter keeps its own selected position, and its rows report clicks to the listener
     * that adapter was built with.
     */
    private final SearchOptionListener listener;
    private int selectedPosition = 0;

    public LevelOptionAdapter(Context context, SearchOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public LevelOptionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        LevelOptionViewHolder holder = new LevelOptionViewHolder(parent);
        holder.listener = listener;
        return holder;
    }

    @NBSInstrumented
    public class LevelOptionViewHolder extends BaseViewHolder<OptionBean> {
        private ImageView levelIcon;
        private BaseTextView levelNameView;
        private SearchOptionListener listener;

        public LevelOptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_library_home_lv_item);
            levelIcon =  $(R.id.mIvLvBg);
            levelNameView =  $(R.id.mTvLvName);
            // In right-to-left layouts the background icon is mirrored horizontally.
            if (AppGlobals.isRtl()) {
                levelIcon.setScaleX(-1);
            }
        }

        /**
         * Sets the selection before notifying the listener, so a listener that rebinds the list
         * sees the new index.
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
            // Index 0 is selected until a tap, since selectedPosition starts at 0.
            int i = getDataPosition();
            levelNameView.setText("Level " + data.label);
            // Both branches set colour, typeface and icon visibility, because a recycled holder
            // may still carry the other state from its last bind.
            if (i == selectedPosition) {
                levelNameView.setTextColor(0xffBC771D);
                levelNameView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                levelIcon.setVisibility(View.VISIBLE);
            } else {
                levelNameView.setTextColor(Color.WHITE);
                levelNameView.setTypeface(Typeface.MONOSPACE, Typeface.NORMAL);
                // INVISIBLE keeps the icon's space, so selected and unselected rows have the same
                // size.
                levelIcon.setVisibility(View.INVISIBLE);
            }
            levelNameView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                onItemClick (i, data, v);
                NBSActionInstrumentation.onClickEventExit();
            });
        }

    }
}

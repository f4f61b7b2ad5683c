/*
 * Lays out weekday options four per row with a single selection that, unlike a toggle, stays on
 * when the chosen day is tapped again. Each bind sets the cell width to a quarter of the screen
 * and marks the view selected when its position matches selectedPosition. A tap on a new day
 * refreshes both rows and forwards the click to the item-click listener. setSelectedPosition and
 * clearSelection only change the index, and rows show it on their next bind.
 */
package com.gardenor.bespoke.standingplans.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.bean.WeekDayBean;

/**
 * 说明：周几适配器，4*n
 */
@NBSInstrumented
public class WeekDayAdapter extends BaseQuickAdapter<WeekDayBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected; getSelectedItem treats any negative value that way.
     */
    private int selectedPosition = -1;
    // 每个item宽度
    private final int itemWidth;

    public final static int SPAN_COUNT = 4;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Width is set after the base class binds, so it overrides the width the item layout
        // declares.
        super.onBindViewHolder(holder, position);
        // 设置item宽度
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
    }

    public WeekDayAdapter(Context context) {
        super(R.layout.item_standing_plans_weekday);
        // 计算item宽度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Unlike GridTimesAdapter, no margins or gaps are subtracted: a 1080 px screen gives 270
        // px cells.
        itemWidth = screenWidth / WeekDayAdapter.SPAN_COUNT;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDayBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_weekday, item.name);
        helper.itemView.setSelected(position == selectedPosition);

        // 设置监听
        helper.itemView.setOnClickListener(v -> {
            selectPosition(position, v);
        });
    }

    private void selectPosition(int position, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Tapping the day that is already selected does nothing and skips the listener, so a tap
        // can never clear the selection.
        if (selectedPosition == position) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 更新deselect
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
        // Reached only when the day actually changes, after both rows are queued for refresh.
        getOnItemClickListener().onItemClick(this, v, position);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取选中项
     */
    public WeekDayBean getSelectedItem() {
        if (selectedPosition >= 0) {
            return getItem(selectedPosition);
        }
        return null;
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        selectedPosition = -1;
    }

    /**
     * 设置选中周几
     */
    public void setSelectedPosition(int position) {
        // Stores the index without notifying; getSelectedItem returns it at once, while rows
        // reflect it when next bound.
        selectedPosition = position;
    }
}

/*
 * Lays out selectable time slots in a four-column grid, sizing each cell from the screen width and
 * keeping at most one selected index. Each bind sizes the cell, applies the direction-specific
 * background and check icon, and styles the cell bold with a visible check when its position
 * matches selectedPosition. A tap toggles that index, refreshes the old and new rows, then
 * forwards the click to the adapter's item-click listener. getSelectedItem reads the current
 * choice back.
 */
package com.gardenor.bespoke.standingplans.adatper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.bean.TeacherFixTimesBean;

/**
 * 说明：时间适配器，4*n
 */
@NBSInstrumented
public class GridTimesAdapter extends BaseQuickAdapter<TeacherFixTimesBean.FixTimeBean, BaseViewHolder> {
    /**
     * GridSpacingItemDecoration derives row indexes from this value, and the width formula below
     * divides by it.
     */
    public final static int SPAN_COUNT = 4;
    // 当前选中position
    private int selectedPosition = -1;
    // 每个item宽度
    private final int itemWidth;

    public GridTimesAdapter(Context context) {
        super(R.layout.item_grid_time);
        // 计算item宽度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int space = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // Subtracts both outer margins and the three inner gaps from the screen width, then splits
        // the rest among four columns. Example: a 1080 px screen, 48 px margin and 24 px space
        // give (1080 − 96 − 72) / 4 = 228 px, with integer division dropping any remainder.
        itemWidth = (screenWidth - 2 * margin - (space * (GridTimesAdapter.SPAN_COUNT - 1))) / GridTimesAdapter.SPAN_COUNT;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherFixTimesBean.FixTimeBean item) {
        // 设置item宽度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // The cast needs the row's layout params to be MarginLayoutParams, which
        // RecyclerView.LayoutParams are.
        layoutParams.width = itemWidth;
        // 设置高度为宽度*41/80
        layoutParams.height = (layoutParams.width * 41) / 80;
        helper.itemView.setLayoutParams(layoutParams);

        // The position is taken at bind time and captured by the click lambda below.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_content, item.time);

        ImageView imageView = helper.getView(R.id.iv_selected_label);
        TextView tvContent = helper.getView(R.id.tv_content);
        if (GlobalParams.isArabic()) {
            helper.itemView.setBackgroundResource(R.drawable.time_item_selector_rtl);
            imageView.setImageResource(R.drawable.icon_plan_selected_time_rtl);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.time_item_selector);
            imageView.setImageResource(R.drawable.icon_plan_selected_time);
        }
        if (position == selectedPosition) {
            tvContent.setTypeface(null, Typeface.BOLD);
            imageView.setVisibility(View.VISIBLE);
            helper.itemView.setSelected(true);
        } else {
            tvContent.setTypeface(null, Typeface.NORMAL);
            // INVISIBLE rather than GONE keeps the check icon's space reserved in both states.
            imageView.setVisibility(View.INVISIBLE);
            helper.itemView.setSelected(false);
        }

        // 设置监听
        helper.itemView.setOnClickListener(v -> {
            selectPosition(position, v);
        });
    }

    private void selectPosition(int position, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int lastSelectedPosition = selectedPosition;
        // Tapping the selected cell clears the selection back to -1; tapping another cell moves it
        // there.
        if (selectedPosition == position) {
            // 再次点击取消当前选择
            selectedPosition = -1;
        } else {
            // 上一个deselect，当前选中
            selectedPosition = position;
        }
        // 更新deselect
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(position);
        // The listener fires on both select and deselect, so a null from getSelectedItem tells it
        // a deselect happened.
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, v, position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取选中项
     */
    public TeacherFixTimesBean.FixTimeBean getSelectedItem() {
        if (selectedPosition != -1) {
            return getItem(selectedPosition);
        }
        return null;
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        // Only resets the index; rows keep their bold text and check icon until they are next
        // bound.
        selectedPosition = -1;
    }
}

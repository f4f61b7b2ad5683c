/*
 * A labelled grid of selectable options for one group of a grading evaluation, shown three per
 * row. setOptions fills it from an OptionBean, marks the entry whose name matches a given name and
 * records the group index. A tap marks the tapped entry as the only selected one, tells the
 * listener with that index, and redraws. The details list and the adapter share the same bean
 * objects, so the isSelected flags set here are the ones OptionViewHolder reads when it binds.
 */
package com.gardenor.raccoon.common.gradingevaluation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gardenor.raccoon.common.databinding.GradingEvaluationGroupBinding;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.List;

public class ItemViewGroupOption extends LinearLayout {
    public static final String TAG = "ItemVIewGroupOption";
    public static final int COLUMN_COUNT = 3;
    public static final int ITEM_WIDTH = 90;
    public static final int ITEM_HEIGHT = 35;
    private GradingEvaluationGroupBinding binding;
    private Context context;
    private OptionAdapter adapter;
    private OptionSelectListener listener;
    /**
     * Null until setOptions assigns it; click positions are used as indices into this list.
     */
    public List<GradingOptionBean.DetailBean> details;
    /**
     * Reported with each selection, so a listener shared by several groups can tell which one
     * fired.
     */
    private int groupIndex;

    public ItemViewGroupOption(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemViewGroupOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewGroupOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = GradingEvaluationGroupBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        binding.rvPreschool.setLayoutManager(gridLayoutManager);
        adapter = new OptionAdapter(context);
        binding.rvPreschool.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks the bean up in details by adapter position, which assumes the adapter
                // holds the same entries in the same order.
                onOptionSelected(details.get(position));
            }
        });
    }

    /**
     * Option列表项选中
     *
     * @param detail Option选中的detail
     */
    public void onOptionSelected(GradingOptionBean.DetailBean detail) {
        if (details == null) {
            return;
        }
        // The listener runs before the flags are updated, so during the callback the beans still
        // carry the previous selection.
        if (this.listener != null) {
            listener.onSelect(detail, groupIndex);
        }
        for (GradingOptionBean.DetailBean detailBean : details) {
            // Selection is by name: tapping B among A, B and C leaves only B selected, and entries
            // sharing a name are selected together.
            detailBean.isSelected = TextUtils.equals(detail.name, detailBean.name);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置Option列表
     *
     * @param optionBean Option结构
     * @param listener   选中事件回调
     * @param index      分组索引
     * @param selectName 选中的Option名字
     */
    public void setOptions(GradingOptionBean.OptionBean optionBean, OptionSelectListener listener, int index, String selectName) {
        if (optionBean == null) {
            RaccoonLog.infoTagged(TAG, "ItemViewGroupOption为null");
            return;
        }
        this.listener = listener;
        this.groupIndex = index;
        details = optionBean.detail;
        // With a null selectName, only entries whose name is also null start selected.
        for (GradingOptionBean.DetailBean detailBean : details) {
            detailBean.isSelected = TextUtils.equals(detailBean.name, selectName);
        }
        binding.tvTitle.setText(optionBean.group);
        // addAll appends to whatever the adapter already holds rather than replacing it.
        adapter.addAll(details);
    }

    public static class OptionAdapter extends RecyclerArrayAdapter<GradingOptionBean.DetailBean> {
        public OptionAdapter(Context context) {
            super(context);
        }

        @Override
        public OptionViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(parent);
        }
    }

    public static class OptionViewHolder extends BaseViewHolder<GradingOptionBean.DetailBean> {
        TextView optionText;

        public OptionViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.layout_item_option);
            optionText = $(R.id.tv_option);
        }

        @Override
        public void setData(GradingOptionBean.DetailBean optionBean) {
            super.setData(optionBean);
            // Copies the bean's isSelected flag onto the view's selected state on every bind, so
            // the redraw after a tap refreshes all options.
            optionText.setSelected(optionBean.isSelected);
            optionText.setText(optionBean.name);
        }
    }

    public interface OptionSelectListener {
        /**
         * Receives the chosen bean and the group index that was given to setOptions.
         */
        void onSelect(GradingOptionBean.DetailBean detail, int index);
    }
}

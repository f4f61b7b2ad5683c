/*
 * Shows the second grading step as a two-column grid built only from the first option's detail
 * rows, and passes the chosen row's code to the host as step 2. loadData reads a GroupOptionBean
 * from the "option_data" argument, sets the title and grid, and then calls fillData. fillData
 * marks rows against any stored selection and loads them into the adapter. A tap on a row goes
 * through onOptionClicked, which stores the single selection and enables next; onClick sends it
 * through goToNextStep.
 */
package com.gardenor.daltenix.gradingevaluation.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import daltenix.decoration.GridSpacingDecoration;
import com.gardenor.raccoon.business.daltenix.databinding.GradingStep2Binding;
import textutils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class Step2Fragment extends BaseStepFragment {

    private static final String TAG6 = "GradingEvaluationActivity-Step2Fragment";
    private static final String NO_VALUE = "-1";
    public static final int COLUMN_COUNT = 2;
    public static final int SPACING_DP = 12;

    // 数据
    private Step2Adapter adapter;
    /**
     * Rows shown in the grid, in adapter order, so a tap position indexes this list directly.
     */
    public List<GradingOptionBean.DetailBean> stepOptions; //填充数据
    private GradingOptionBean.GroupOptionBean groupOption;
    private GradingOptionBean.DetailBean selectedDetail;
    private GradingStep2Binding binding;

    private void fillData() {

        // Nothing is loaded until loadData has set stepOptions.
        if (stepOptions == null) {
            return;
        }

        adapter.clear();
        // 设置选中状态
        for (GradingOptionBean.DetailBean detail : stepOptions) {
            // Restores the highlight by name from any earlier selection, so reloading the list
            // keeps the chosen row marked.
            String name = selectedDetail == null ? "" : selectedDetail.name;
            detail.isSelected = TextUtils.equals(name, detail.name);
        }

        adapter.addAll(stepOptions);
    }

    /**
     * Keeps one selection. The tapped row replaces any earlier one, every row with the same name
     * is flagged and the rest are cleared, then the whole grid redraws and next is enabled.
     */
    public void onOptionClicked(GradingOptionBean.DetailBean detailBean) {

        if (stepOptions == null) {
            return;
        }

        //单选
        selectedDetail = detailBean;

        //设置选中样式
        for (GradingOptionBean.DetailBean detail : stepOptions) {
            detail.isSelected = TextUtils.equals(detailBean.name, detail.name);
        }
        adapter.notifyDataSetChanged();
        binding.btnNextStep.setEnabled(true);
    }

    /**
     * 点击下一步
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Drops taps that come too soon after the previous one, so a single press cannot send step
        // 2 twice.
        if (HiddenApiUtil.isRapidClick()) {
            return;
        }
        if (view.getId() == R.id.btn_next_step) {
            // Reads selectedDetail without a check. The button is enabled only by onOptionClicked,
            // or by onResume once a selection exists.
            RaccoonLog.warnTagged(TAG6, "Step2Fragment中点击下一步按钮" + selectedDetail.name);
            // 选择后跳转下一页逻辑
            goToNextStep(2, selectedDetail.code, true, "");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grading_evaluation_step2;
    }

    @Override
    protected void initView(View rootView) {
        binding = GradingStep2Binding.bind(rootView);
        binding.btnNextStep.setText(TextHelper.getLocalizedText("common_btn_next"));
        binding.btnNextStep.setOnClickListener(this);
    }

    @Override
    protected void initListener(View rootView) {
        UserEventReporter.reportPageView(getContext(), "PG_RATE_BASE");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("option_data");
            if (serializable instanceof GradingOptionBean.GroupOptionBean) {
                groupOption = (GradingOptionBean.GroupOptionBean) serializable;
            }
        }

        // Only the first option's detail rows are used, so the group needs at least one option;
        // e.g. options with 4 and 3 rows show 4 cells.
        stepOptions = groupOption.options.get(0).detail;
        binding.tvStepTitle.setText(groupOption.name);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        // Spacing is converted from SPACING_DP to pixels, and the decoration gets the same two
        // columns as the layout manager so the gaps line up.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(COLUMN_COUNT, DisplayUtil.dpToPxApp(SPACING_DP), false);
        binding.rvStep2.addItemDecoration(itemDecoration);
        binding.rvStep2.setLayoutManager(layoutManager);

        adapter = new Step2Adapter(context);
        binding.rvStep2.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps straight into stepOptions because fillData added that same
                // list to the adapter.
                onOptionClicked(stepOptions.get(position));
            }
        });

        fillData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputes the button state on every return, so it is enabled only once a row has been
        // picked.
        binding.btnNextStep.setEnabled(selectedDetail != null);
    }

    /**
     * 适配器
     */
        public static class Step2Adapter extends RecyclerArrayAdapter<GradingOptionBean.DetailBean> {
            public Step2Adapter(Context context) {
                super(context);
            }

            @Override
            public Step2ViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new Step2ViewHolder(parent);
            }
        }

    /**
     * Draws one choice cell with the same styling rules as the first step's holder but its own
     * layout. The text is set in both states so a recycled cell shows its own row's name.
     */
    public static class Step2ViewHolder extends BaseViewHolder<GradingOptionBean.DetailBean> {

        TextView titleText;
        ImageView selectIcon;

        public Step2ViewHolder(ViewGroup parent) {
            super(parent, R.layout.layout_grading_option_step2);

            titleText = $(R.id.tv_option);
            selectIcon = $(R.id.mIvSelect);
        }

        @Override
        public void setData(GradingOptionBean.DetailBean data) {
            super.setData(data);

            if (data.isSelected) {
                titleText.setSelected(true);
                titleText.setBackgroundResource(R.drawable.common_round_stroke_81f0fe_solid_758dfe_16);
                titleText.setTypeface(null, Typeface.BOLD);
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                titleText.setSelected(false);
                selectIcon.setVisibility(View.INVISIBLE);
                titleText.setTypeface(null, Typeface.NORMAL);
                titleText.setBackgroundResource(R.drawable.common_shape_ffffff_16);
            }

            titleText.setText(data.name);
        }
    }
}

/*
 * Shows the first grading step as a five-column grid of choices and hands the chosen row's code to
 * the host as step 1. loadData reads a GroupOptionBean from the "option_data" argument and sets
 * the title and grid. fillData then flattens the detail rows of every option into details and the
 * adapter, keeping the same order. A grid tap goes through onOptionClicked, which keeps one
 * selection, flags the matching rows and enables the next button; onClick then sends the selection
 * through goToNextStep. onResume works out again whether the button is enabled from the stored
 * selection.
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

import androidx.annotation.Nullable;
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
import com.gardenor.raccoon.business.daltenix.databinding.GradingStep1Binding;
import textutils.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Step1Fragment extends BaseStepFragment {
    private static final String TAG5 = "GradingEvaluationActivity-Step1Fragment";
    /**
     * Value of a detail's to field that onOptionClicked treats as leading to no further level.
     */
    private static final String NO_VALUE = "-1";
    public static final int COLUMN_COUNT = 5;
    public static final int ITEM_SPACING_DP = 15;

    // 数据
    private GradingStep1Binding binding;
    private Step1Adapter adapter;
    private GradingOptionBean.GroupOptionBean groupOption;//填充数据
    private List<GradingOptionBean.OptionBean> options;
    private GradingOptionBean.DetailBean selectedDetail;

    /**
     * Picks the branch in onClick and onResume: false sends one code, true sends the joined values
     * of selectedMap.
     */
    private boolean multiSelect = false;//是否是多选
    private boolean hasChildren;
    /**
     * Multi-select answers keyed by index; onClick reads keys 0 through size-1 in order, so the
     * keys must run without gaps from 0.
     */
    private Map<Integer, String> selectedMap = new HashMap<>();
    /**
     * Buffer reused for the joined multi-select result; onClick empties it after each send so
     * values do not pile up across clicks.
     */
    private StringBuilder selectionBuilder = new StringBuilder();
    private String selectedValue = "";
    /**
     * Flattened rows in the exact order handed to the adapter, so a grid position indexes this
     * list directly.
     */
    private ArrayList<GradingOptionBean.DetailBean> details = new ArrayList<>();   // 所有的行

    /**
     * Rebuilds the grid from scratch; clearing both the adapter and details first keeps them the
     * same length and order. For example, options with 3 and 2 details give 5 rows, option 0's
     * first. A null option adds nothing, but a non-null option needs a non-null detail list.
     */
    private void fillData(){

        adapter.clear();
        details.clear();
        int size = options == null ? 0 : options.size();
        for (int i = 0; i < size; i++) {
            GradingOptionBean.OptionBean option = options.get(i);
            int detailSize = (option == null || option.detail.isEmpty()) ? 0 : option.detail.size();
            for (int j = 0; j < detailSize; j++) {
                GradingOptionBean.DetailBean detail = option.detail.get(j);
                details.add(detail);
            }
        }
        adapter.addAll(details);
    }

    /**
     * 点击选项
     * @param detailBean
     */
    public void onOptionClicked(GradingOptionBean.DetailBean detailBean){
        RaccoonLog.warnTagged(TAG5, "clickItem");
        if (details == null) {
            return;
        }
        //单选
        selectedDetail = detailBean;
        hasChildren = !TextUtils.equals(detailBean.to, NO_VALUE);
        //设置选中样式
        for (GradingOptionBean.DetailBean detail : details) {
            // Rows are matched by name, not identity, so every row sharing the tapped name is
            // flagged and all others are cleared; notifyDataSetChanged then redraws every cell's
            // style.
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
        // Drops taps that come too soon after the previous one, so one press does not send the
        // step twice.
        if (HiddenApiUtil.isRapidClick()) {
            return;
        }
        if (view.getId() == R.id.btn_next_step) {
            RaccoonLog.warnTagged(TAG5, "Step1Fragment 中点击下一步按钮");
            if (!multiSelect) {
                // 选择后跳转下一页逻辑
                if (null != selectedDetail) {
                    // Sends the chosen row's code as step 1; with nothing selected the tap does
                    // nothing.
                    goToNextStep(1, selectedDetail.code, true, "");
                }
            } else {
                // 选择后跳转下一页逻辑，多选结果以逗号拼接
                int size = selectedMap == null ? 0 : selectedMap.keySet().size();
                for (int i = 0; i < size; i++) {
                    selectionBuilder.append(selectedMap.get(i));
                    if (i != size - 1) {
                        selectionBuilder.append(",");
                    }
                }
                goToNextStep(1, selectionBuilder.toString(), true, "");
                selectionBuilder.setLength(0);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grading_evaluation_step1;
    }

    @Override
    protected void initView(View rootView) {
        binding = GradingStep1Binding.bind(rootView);
        binding.btnNextStep.setText(TextHelper.getLocalizedText("common_btn_next"));
        binding.btnNextStep.setOnClickListener(this);
    }

    @Override
    protected void initListener(View rootView) {
        UserEventReporter.reportPageView(getContext(), "PG_RATE_PERIOD");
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

        // Needs the argument bundle to hold a GroupOptionBean under "option_data", since
        // groupOption is set only from there.
        binding.tvStepTitle.setText(groupOption.name);

        options = groupOption.options;

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(COLUMN_COUNT, DisplayUtil.dpToPxApp(ITEM_SPACING_DP), false);
        binding.rvStep1.addItemDecoration(itemDecoration);
        binding.rvStep1.setLayoutManager(layoutManager);

        adapter = new Step1Adapter(context);
        binding.rvStep1.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps straight into details because fillData added exactly that list
                // to the adapter.
                onOptionClicked(details.get(position));
            }
        });
        fillData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RaccoonLog.warnTagged(TAG5, "onCreate生命周期");

    }

    @Override
    public void onResume() {
        super.onResume();

        // The button rule is applied again on every return. Single mode needs a selection; multi
        // mode needs one answer per option, e.g. 3 options need 3 keys in selectedMap.
        if (!multiSelect) {
            binding.btnNextStep.setEnabled(null != selectedDetail);
        } else {

            // 所有的都选择了，才能继续
            binding.btnNextStep.setEnabled(selectedMap.keySet().size() == options.size());
        }
    }

    /**
     * 适配器
     */
         public static class Step1Adapter extends RecyclerArrayAdapter<GradingOptionBean.DetailBean> {
            public Step1Adapter(Context context) {
                super(context);
            }

            @Override
            public Step1ViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new Step1ViewHolder(parent);
            }
        }

    /**
     * Draws one choice cell. A selected row gets the highlighted background, bold text and a
     * visible check icon. Any other row gets the plain background, normal text and an invisible
     * icon that still keeps its space.
     */
    public static class Step1ViewHolder extends BaseViewHolder<GradingOptionBean.DetailBean> {

        TextView titleText;
        ImageView selectIcon;

        public Step1ViewHolder(ViewGroup parent) {
            super(parent, R.layout.layout_grading_option_step1);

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
            // Text is set in both states, so a recycled cell always shows its current row's name.
            titleText.setText(data.name);
        }
    }
}

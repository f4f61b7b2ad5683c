/*
 * Bottom card of a student award: it lists the current cycle's target name/value rows, an optional
 * reminder line and an optional action button. setData stores the award and rebuilds the rows.
 * onClick then reads the stored award, picks a click event from the action type parsed out of the
 * cycle's jump string, and hands the raw string to the web view's navigation handler. The rows are
 * cleared and rebuilt on each setData call, so old and new entries never mix in the container.
 */
package com.gardenor.course.diligentaward.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.course.databinding.DiligentStudentWardBottomCardBinding;
import com.gardenor.course.databinding.DiligentWardBottomCardItemBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.hybird.widget.webview.WebViewSetting;

@NBSInstrumented
public class ItemDiligentStudentAwardBottomView extends FrameLayout implements View.OnClickListener {

    private DiligentStudentWardBottomCardBinding binding;
    /**
     * Binding of the row inflated most recently. renderCycleItems reassigns it for every row and
     * uses it only inside that loop.
     */
    private DiligentWardBottomCardItemBinding cycleItemBinding;

    /**
     * Set only by setData when both the award and its current cycle are non-null; until then it is
     * null and taps do nothing.
     */
    private DiligentAwardBean awardBean;

    public ItemDiligentStudentAwardBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentStudentAwardBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentStudentAwardBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 渲染阶段目标列表
     */
    private void renderCycleItems(DiligentAwardBean awardBean) {
        // Removes the rows of an earlier bind, so calling setData again does not append
        // duplicates.
        if(binding.item.getChildCount() > 0){
            binding.item.removeAllViews();
        }
        int cycleNodeSize;
        // Needs a non-null currentCycle, which setData checks before it calls this method. A null
        // or empty list produces no rows.
        if (awardBean.currentCycle.list == null || awardBean.currentCycle.list.size() == 0) {
            cycleNodeSize = 0;
        }else{
            cycleNodeSize = awardBean.currentCycle.list.size();
        }
        for (int i = 0; i < cycleNodeSize; i++) {
            cycleItemBinding = DiligentWardBottomCardItemBinding.inflate(LayoutInflater.from(getContext()));
            LinearLayout cycleItemView = cycleItemBinding.getRoot();
            DiligentAwardBean.CurrentCycleItemBean node = awardBean.currentCycle.list.get(i);
            // A null entry is skipped and adds no row.
            if (node != null) {
                cycleItemBinding.tvTarget.setText(node.name);
                cycleItemBinding.tvTargetValue.setText(node.val);
                // The separator is hidden only at the last list index; with 3 entries, rows 0 and
                // 1 show it and row 2 does not.
                cycleItemBinding.lineBottom.setVisibility(i == cycleNodeSize - 1 ? GONE: VISIBLE);
                binding.item.addView(cycleItemView);
            }
        }
    }

    private void initView(final Context context) {
        binding = DiligentStudentWardBottomCardBinding.inflate(LayoutInflater.from(context));
        View itemView = binding.getRoot();
        addView(itemView);
        // 若语言为中文，则将文字大小设置为16，否则设置为14
        int textSize = GlobalParams.isChinese() ? 16 : 14;
        // setTextSize(float) uses scaled pixels, so the button text is 16sp or 14sp.
        binding.openButton.setTextSize(textSize);
        binding.openButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.btn_open) {
            if (awardBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Without a cycle or a jump string there is no target, so neither the event nor the
            // navigation happens.
            if (awardBean.currentCycle == null || TextUtils.isEmpty(awardBean.currentCycle.jump_type)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            SchemeUrlParser scheme = new SchemeUrlParser(awardBean.currentCycle.jump_type);
            String eventName = "CK_QXJ_OTHER";
            // Action type 29 and action type 15 each get their own event name, and every other
            // value keeps CK_QXJ_OTHER.
            if (scheme.getActionType() == 29) {
                eventName = "CK_QXJ_VIEWRELEASE";
            } else if (scheme.getActionType() == 15) {
                eventName = "CK_QXJ_MAKEAPPOINT";
            } // 其它跳转类型默认为 CK_QXJ_OTHER
            DataCollect.onClickEvent(getContext(), eventName);

            // Navigation receives the raw jump string; the parser above only chooses the event
            // name.
            WebViewSetting.handleNavigation(getContext(), null, awardBean.currentCycle.jump_type);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * UI控件赋值
     */
    public void setData(DiligentAwardBean awardBean) {
        // Invalid input returns early and leaves the stored award, the rows and the texts from the
        // previous bind in place.
        if (awardBean == null || awardBean.currentCycle == null) {
            return;
        }
        this.awardBean = awardBean;
        renderCycleItems(awardBean);
        // An empty or null reminder hides the explanation line instead of showing blank text.
        if (TextUtils.isEmpty(awardBean.currentCycle.reminder)) {
            binding.bottomExplain.setVisibility(GONE);
        } else {
            binding.bottomExplain.setVisibility(VISIBLE);
            binding.bottomExplain.setText(awardBean.currentCycle.reminder);
        }
        // An empty buttonName hides the button, so there is nothing to tap and onClick cannot run
        // for it.
        if (TextUtils.isEmpty(awardBean.currentCycle.buttonName)) {
            binding.openButton.setVisibility(View.GONE);
        } else {
            binding.openButton.setVisibility(View.VISIBLE);
            binding.openButton.setText(awardBean.currentCycle.buttonName);
        }
    }
}

/*
 * Confirms a saved fixed plan by showing the teacher card, parsed from the "key_fixed_tea" JSON
 * extra that SelectStartDateActivity writes after a successful bind. It hides the base title bar
 * and uses its own top layout with a back arrow, localized title and tips. Both the arrow and the
 * continue button only finish the activity, so nothing is passed back to the caller.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.view.ItemStandingPlansTeacherView;

import com.gardenor.bespoke.databinding.ActivityStandingPlansSuccessBinding;

/**
 * 固定课表设置成功页面
 */
@NBSInstrumented
public class StandingPlansSuccessActivity extends AbsLifecycleActivity {
    private ActivityStandingPlansSuccessBinding mViewBinding;
    /**
     * Holds the bean parsed in initParam, including the startTime set on the date page; it stays
     * null when the extras are absent.
     */
    private FixedTeacherListBean.FixedTeacherBean mFixedTeacher;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_standing_plans_success;
    }

    @Override
    public void initParam(@Nullable Bundle intent) {
        // A null bundle skips parsing, leaving mFixedTeacher null for loadData.
        if (intent != null) {
            String jsonTeacher = intent.getString("key_fixed_tea");
            mFixedTeacher = JsonHelper.parseBean(jsonTeacher, FixedTeacherListBean.FixedTeacherBean.class);
        }
    }

    @Override
    public void initView(@NonNull View root) {
        // The base title is hidden because the layout supplies its own title text and back arrow.
        showTitle(false);
        mViewBinding = ActivityStandingPlansSuccessBinding.bind(root);
        mViewBinding.ivSuccessBack.setOnClickListener(this);
        mViewBinding.tvSuccessContinue.setOnClickListener(this);

        mViewBinding.tvTitle.setText(ResourceUtil.getLocalizedString("title_fix_plan_edit_ok"));
        mViewBinding.tvTips.setText(ResourceUtil.getLocalizedString("fix_plan_edit_ok_tips"));
        mViewBinding.tvSuccessContinue.setText(ResourceUtil.getLocalizedString("fix_plan_edit_result_enter"));
        // 阿语用反方向左箭头
        mViewBinding.ivSuccessBack.setImageResource(GlobalParams.isArabic() ? R.drawable.ic_back_white_right : R.drawable.ic_back_white);

        // System bar padding goes on the top layout, since the hidden base title no longer sits
        // above it.
        EdgeToEdgeUtil.applySystemBarPadding(mViewBinding.layoutTop);
    }

    @Override
    public void loadData() {
        ItemStandingPlansTeacherView teacherView = new ItemStandingPlansTeacherView(this);
        // Unlike the date page, the bean is bound without a null check.
        teacherView.bindTeacher(mFixedTeacher, 1);
        mViewBinding.teacherContainer.addView(teacherView);
    }

    /**
     * Both buttons end the page the same way, returning to whatever screen is below it in the back
     * stack.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tv_success_continue) {
            finish();
        } else if (id == R.id.iv_success_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The lifecycle overrides only wrap super calls with instrumentation begin and end hooks.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}

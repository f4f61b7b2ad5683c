/*
 * Lets the user pick a start date for a fixed teacher's plan and submit it. initParam parses the
 * teacher and the date list from JSON extras. loadData shows a teacher card and builds one radio
 * button per date. Checking a button stores its date bean, and pressing continue sends a bind
 * request through the view model. The bingPlanSuccess observer registered in initView then either
 * opens StandingPlansSuccessActivity with the updated teacher JSON and finishes, or shows an error
 * dialog or toast. loadData and the observer both dereference mViewBinding and mViewModel, so
 * initView must run before either of them.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.bean.BingPlanSuccessBean;
import com.gardenor.bespoke.standingplans.bean.FixPlanEvent;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.view.ItemStandingPlansTeacherView;
import com.gardenor.bespoke.standingplans.viewmodel.StandingPlanViewModel;

import org.greenrobot.eventbus.EventBus;

import com.gardenor.bespoke.databinding.ActivitySelectPlanStartDateBinding;

import java.util.List;

/**
 * 选择开课时间页面
 */
@NBSInstrumented
public class SelectStartDateActivity extends AbsLifecycleActivity {
    /**
     * Extra key for the change type; its value is compared with CHANGE_TYPE_TIME to choose which
     * fields planDataCollect logs.
     */
    public static final String KEY_CHANGE_TYPE = "key_change_type";
    public static final int CHANGE_TYPE_TIME = 0x1000;    // 换时间

    private ActivitySelectPlanStartDateBinding mViewBinding;
    private StandingPlanViewModel mViewModel;

    private FixedTeacherListBean.FixedTeacherBean mFixedTeacher;
    private PlanStartDateListBean mStartDateListBean;
    /**
     * Stays null until a radio button is checked; onClick refuses to submit while it is null.
     */
    private PlanStartDateListBean.StartDateBean mSelPlanDate = null;
    /**
     * Checked at the top of onClick so that clicks are dropped while it reports blocked.
     */
    private ClickThrottle mDelayAct = new ClickThrottle();
    private int mChangeType;
    private TalkAlertDialog mDialogBuilder;

    /**
     * Builds one RadioButton per date, with a one-pixel divider between neighbours, so n dates
     * give 2n-1 children (3 dates give 5 views). Each button carries its StartDateBean as its tag,
     * so the change listener can recover the chosen date without using indexes.
     */
    private void generateRadioButtons(List<PlanStartDateListBean.StartDateBean> listData) {
        if (listData == null) {
            return;
        }

        // 清空先前的RadioButton
        mViewBinding.radioGroupDates.removeAllViews();

        for (int i = 0; i < listData.size(); i++) {
            RadioButton radioButton = new RadioButton(this);

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(49.0F));
            radioButton.setLayoutParams(params);

            radioButton.setText(listData.get(i).localTime);
            radioButton.setTextSize(16.0F);
            radioButton.setTextColor(0xFF333333);

            // A generated id lets the RadioGroup track the checked button and lets findViewById in
            // the listener resolve it.
            radioButton.setId(View.generateViewId());
            // The platform's radio circle and background are removed; the selection indicator is
            // the compound drawable set below.
            radioButton.setButtonDrawable(null);
            radioButton.setBackground(null);

            radioButton.setTag(listData.get(i));
            mViewBinding.radioGroupDates.addView(radioButton);
            Drawable drawable1 = ResourcesCompat.getDrawable(getResources(), R.drawable.custom_radio_button_background, null);
            // The calls use absolute left and right positions, so the indicator goes on the left
            // for Arabic and on the right otherwise.
            if (GlobalParams.isArabic()) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            }

            // Skips the divider after the last option, so no line hangs below the list.
            if (i < listData.size() - 1) {
                // 选项之间的分隔线
                View lineView = new View(this);
                RadioGroup.LayoutParams lineParams = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, 1);
                lineView.setLayoutParams(lineParams);
                lineView.setBackgroundColor(0xFFE3E3E3);
                mViewBinding.radioGroupDates.addView(lineView);
            }
        }

        // The listener is set after the children are added; each check replaces mSelPlanDate and
        // marks the continue button selected.
        mViewBinding.radioGroupDates.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId can be -1 when the group is cleared, which yields null here and is
                // skipped.
                RadioButton selectedRadioButton = findViewById(checkedId);
                if (selectedRadioButton != null) {
                    PlanStartDateListBean.StartDateBean theDate = (PlanStartDateListBean.StartDateBean) selectedRadioButton.getTag();
                    if (theDate != null) {
                        mSelPlanDate = theDate;
                        mViewBinding.tvContinue.setSelected(true);
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_plan_start_date;
    }

    /**
     * Bundle.getInt returns 0 when the change-type extra is absent, which is not CHANGE_TYPE_TIME,
     * so planDataCollect then takes its plan_time branch.
     */
    @Override
    public void initParam(@Nullable Bundle intent) {
        if (intent != null) {
            String jsonTeacher = intent.getString("key_fixed_tea");
            String jsonData = intent.getString("KEY_PLAN_START_DATE");
            mChangeType = intent.getInt(KEY_CHANGE_TYPE);
            mFixedTeacher = JsonHelper.parseBean(jsonTeacher, FixedTeacherListBean.FixedTeacherBean.class);
            mStartDateListBean = JsonHelper.parseBean(jsonData, PlanStartDateListBean.class);
        }
    }

    @Override
    public void initView(@NonNull View root) {
        DataCollect.onPvEvent(this, "PG_FSP_DATE_NEW");
        initTitle(ResourceUtil.getLocalizedString("title_fix_plan_choose_date"));
        mViewBinding = ActivitySelectPlanStartDateBinding.bind(root);
        mViewModel = createStateful(StandingPlanViewModel.class);

        // Selected state is only a visual cue; clicks still reach onClick, which shows a toast
        // when no date is chosen.
        mViewBinding.tvContinue.setSelected(false);
        mViewBinding.tvTips.setText(ResourceUtil.getLocalizedString("fix_plan_choose_date_tips"));
        mViewBinding.tvContinue.setText(ResourceUtil.getLocalizedString("fix_plan_edit_result_enter"));

        // The observer is registered here, before any bind request can be sent from onClick.
        setDataObserve();
        EdgeToEdgeUtil.applyBottomInsetListener(mViewBinding.bottomLayout);
    }

    @Override
    public void loadData() {
        // The card is added even when mFixedTeacher is null; it is then left without a teacher
        // bound.
        ItemStandingPlansTeacherView teacherView = new ItemStandingPlansTeacherView(this);
        if (mFixedTeacher != null) {
            teacherView.bindTeacher(mFixedTeacher, 3);
        }
        mViewBinding.teacherContainer.addView(teacherView);

        // Missing date data leaves the radio group empty, so the continue button can only produce
        // the toast.
        if (mStartDateListBean != null) {
            generateRadioButtons(mStartDateListBean.startDateList);
        }

        mViewBinding.tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClickLeft() {
        super.onClickLeft();
        DataCollect.onClickEvent(this, "CK_FSP_DATE_NEW_BACK");
    }

    /**
     * Every return path calls onClickEventExit to pair with the enter call at the top.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (mDelayAct.isBlocked()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (v.getId() == R.id.tv_continue) {
            if (mSelPlanDate == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("toast_fix_plan_edit_time"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            DataCollect.onClickEvent(this, "CK_FSP_DATE_NEW_OK");
            // The display time is written into the teacher bean so the success page and
            // planDataCollect show the chosen date, while serverTime is what the request sends.
            mFixedTeacher.startTime = mSelPlanDate.localTime;
            // The progress dialog is closed by the bingPlanSuccess observer on every outcome.
            PromptManager.showProgressDialog(this);
            mViewModel.bindPlan(mFixedTeacher.id, mFixedTeacher.uniqId, mSelPlanDate.serverTime);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The lifecycle overrides wrap each super call with instrumentation begin and end hooks and
     * add no other behaviour.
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

    private void setDataObserve() {
        // Codes 10000 and 1 count as success. Any other code shows the error dialog, and a null
        // bean shows a toast only.
        mViewModel.bingPlanSuccess.observe(this, (BingPlanSuccessBean bean) -> {
            PromptManager.closeProgressDialog();
            if (bean != null) {
                if (bean.code == 10000 || bean.code == 1) {
                    // Notifies EventBus subscribers of FixPlanEvent before this page closes.
                    EventBus.getDefault().post(new FixPlanEvent(4096));

                    Intent intent = new Intent(this, StandingPlansSuccessActivity.class);
                    // The teacher JSON now includes the startTime set in onClick; the success page
                    // reads it under the same key.
                    intent.putExtra("key_fixed_tea", JsonHelper.toJsonString(mFixedTeacher));
                    startActivity(intent);
                    // Logging runs after startActivity and before finish, while mFixedTeacher
                    // still holds the submitted values.
                    planDataCollect();
                    finish();
                } else {
                    // Falls back to the localized network message when the server message is
                    // empty. For example, code 500 with an empty message shows that text under the
                    // failure title and logs "500#" followed by it.
                    String message = ResourceUtil.getLocalizedString("net_error_data_again");
                    if (!TextUtils.isEmpty(bean.message)) {
                        message = bean.message;
                    }
                    showErrorDialog(bean.code + "", message);
                }
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_data_again"));
            }
        });
    }

    // 展示错误提示弹窗
    private void showErrorDialog(final String code, final String message) {
        // Dismissing any earlier dialog first keeps at most one error dialog on screen.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(SelectStartDateActivity.this, R.style.dialog_untran);
        mDialogBuilder.withTitle(ResourceUtil.getLocalizedString("title_fix_plan_edit_fail"))
                .withTitleColor("#1e1e1e")
                .withMessage(message)
                .withMessageColor("#666666")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("button_connect_ss"))
                .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The web page opens only when a session id exists; the dialog is
                        // dismissed either way.
                        if (!TextUtils.isEmpty(GlobalParams.sessionId)) {
                            DataCollect.onClickEvent(v.getContext(), "CK_FSP_FAIL_SS", Pair.create("code", code + "#" + message));
                            PageRouterUtil.openWebPage(v.getContext(), GlobalParams.sessionId, null);
                        }
                        mDialogBuilder.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Clearing the field lets the next showErrorDialog start without an old
                        // instance to dismiss.
                        if (mDialogBuilder != null) {
                            mDialogBuilder.dismiss();
                            mDialogBuilder = null;
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        mDialogBuilder.show();
        // The page-view event joins code and message with "#", for example "500#<message>".
        DataCollect.onPvEvent(this, "PG_FSP_NEW_FAIL", Pair.create("code", code + "#" + message));
    }

    /**
     * Both branches log plan_id and start_date. A time change (mChangeType == CHANGE_TYPE_TIME)
     * adds tea_id, and any other type adds plan_time.
     */
    private void planDataCollect() {
        if (mChangeType == CHANGE_TYPE_TIME) {
            DataCollect.onPvEvent(this, "PG_FSP_NEW_SUCCESS",
                    Pair.create("plan_id", mFixedTeacher.uniqId),
                    Pair.create("tea_id", mFixedTeacher.teaId),
                    Pair.create("start_date", mFixedTeacher.startTime));
        } else {
            DataCollect.onPvEvent(this, "PG_FSP_NEW_SUCCESS",
                    Pair.create("plan_id", mFixedTeacher.uniqId),
                    Pair.create("plan_time", mFixedTeacher.time),
                    Pair.create("start_date", mFixedTeacher.startTime));
        }
    }
}

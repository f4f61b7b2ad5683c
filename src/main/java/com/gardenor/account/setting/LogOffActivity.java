/*
 * Drives the account-cancellation screen. loadData checks the network and asks LogOffViewModel for
 * the current status. The offStatus observer then fills in the title, the risk-tip text and one
 * inflated row per tip, and sets the checkbox and button through updateStatus. The risk checkbox,
 * whose state is ivCheck's selected flag toggled by onClick, gates the cancel button. Pressing the
 * button either shows the asset message or requests a verification code; codeSent opens a
 * code-entry dialog, and its confirm step leads to a final dialog that calls applyLogOff, while
 * mDialog tracks whichever dialog is current so logOffSuccess can dismiss it.
 */
package com.gardenor.account.setting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.setting.viewmodel.LogOffViewModel;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import httputil.AgreementEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 注销APP
 */
@Route(path = "/account/LogOff")
@NBSInstrumented
public class LogOffActivity extends AbsLifecycleActivity {

    @BindView(R2.id.tv_logoff_title)
    TextView tvLogoffTitle;
    @BindView(R2.id.ll_tip_content)
    LinearLayout llTipContent;
    @BindView(R2.id.btn_logoff)
    TextView btnLogoff;
    @BindView(R2.id.iv_check)
    ImageView ivCheck;
    @BindView(R2.id.tv_check_text)
    TextView tvCheckText;
    @BindView(R2.id.ll_tip)
    LinearLayout llTip;

    /**
     * Created in initView and reused by getTipItem, so tip rows can only be built after initView
     * has run.
     */
    private LayoutInflater mInflater;
    private LogOffViewModel mViewModel;
    /**
     * Refers to the dialog currently in use: first the code-entry dialog, then the final
     * confirmation dialog once showTerminalDialog replaces it; the logOffSuccess observer
     * dismisses whatever it holds.
     */
    private Dialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_off;
    }

    @Override
    public void initParam(@NonNull Bundle savedInstanceState) {
        // Records a page-view event for this screen when its parameters are initialised.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_ACCOUNT_SET_CANCEL");
    }

    @Override
    public void initView(@NonNull View view) {
        // Binding must come first so the annotated view fields are set before the text calls and
        // observers below touch them.
        ButterKnife.bind(this);
        mViewModel = createStateful(LogOffViewModel.class);
        mInflater = LayoutInflater.from(this);
        initTitle(getRString("tab_account_setting_cancel_account"));

        setRText(tvCheckText, "tab_account_setting_delete_riskTip");
        setRText(btnLogoff, "account_xml_service_cancel");
        // updateStatus can change this label again once the status response arrives.
        btnLogoff.setText(ResourceUtil.getString("tab_account_setting_cancel_account_logout_btn"));

        // Each status response fills the page and installs a new button listener that captures
        // this response, replacing any earlier one.
        mViewModel.offStatus.observe(this, new Observer<LogOffResp>() {
            @Override
            public void onChanged(final LogOffResp logOffResp) {
                if (logOffResp == null) {
                    return;
                }
                // Server texts replace the defaults only when non-empty, so a blank point or
                // tabMsg keeps the text set earlier in initView.
                if (!TextUtils.isEmpty(logOffResp.point)) {
                    tvLogoffTitle.setText(logOffResp.point);
                }
                if (!TextUtils.isEmpty(logOffResp.tabMsg)) {
                    tvCheckText.setText(logOffResp.tabMsg);
                }
                // A null list counts as zero items, so the loop adds no rows; null items are
                // skipped because getTipItem returns null for them.
                int size = logOffResp.list == null ? 0 : logOffResp.list.size();
                for (int i = 0; i < size; i++) {
                    View itemView = getTipItem(logOffResp.list.get(i), llTipContent);
                    if (itemView != null) {
                        llTipContent.addView(itemView);
                    }
                }
                updateStatus(logOffResp.status);
                btnLogoff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        //注销入口点击
                        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_SET_CANCEL_SERVICE");
                        // With assetStatus 1 the user only sees assetMsg, or an empty toast when
                        // it is null, and no code is requested; any other value goes on to
                        // sendVerifyCode.
                        if (logOffResp.assetStatus == 1) {//资产是否需要处理 1：需要
                            String msg = logOffResp.assetMsg;
                            PromptManager.showToast(msg == null ? "" : msg);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mViewModel.sendVerifyCode(LogOffActivity.this);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        // Each value posted to codeSent opens a fresh code-entry dialog.
        mViewModel.codeSent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                openCheckCodeDialog();
            }
        });

        mViewModel.logOffSuccess.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (null != mDialog) {
                    mDialog.dismiss();
                }
                // Reports completion as an AgreementEvent with type 2 on the default EventBus;
                // this observer does not finish the activity itself.
                AgreementEvent agreementEvent = new AgreementEvent("");
                agreementEvent.type = 2;
                EventBus.getDefault().post(agreementEvent);
            }
        });
        // Routes taps on llTip to onClick, which toggles the risk checkbox and the button with it.
        llTip.setOnClickListener(this);
    }

    /**
     * Inflates one tip row without attaching it, since the caller adds it to the container, and
     * leaves a TextView's layout text in place when the title or content is empty; a null item or
     * container yields null.
     */
    private View getTipItem(LogOffResp.LogOffTip listItem, LinearLayout tipContent) {
        if (listItem == null || tipContent == null) {
            return null;
        }
        View itemView = mInflater.inflate(R.layout.v_logoff_item, tipContent, false);
        TextView tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
        TextView tvSubContent = itemView.findViewById(R.id.tv_sub_content);
        if (!TextUtils.isEmpty(listItem.title)) {
            tvSubTitle.setText(listItem.title);
        }
        if (!TextUtils.isEmpty(listItem.content)) {
            tvSubContent.setText(listItem.content);
        }
        return itemView;
    }

    /**
     * Keeps the icon and the selected flag in step; onClick reads isSelected to decide the next
     * state, so both must change together.
     */
    private void setCheck(boolean isCheck) {
        ivCheck.setImageDrawable(getResources().getDrawable(isCheck ? R.drawable.ic_sel : R.drawable.ic_un_sel));
        ivCheck.setSelected(isCheck);
    }

    @Override
    public void loadData() {
        // Without a network the error page is shown and no request is made; onRetry comes back
        // through this same check.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showPageErrorDefault();
            return;
        }
        this.showPageLoading();
        mViewModel.loadOffStatus();
    }

    @Override
    public void onRetry() {
        // The base class handles its retry work first, then the network check and status request
        // run again.
        super.onRetry();
        loadData();
    }

    /**
     * Closes any earlier dialog before mDialog is overwritten, so a stale one is not left open
     * when codeSent fires again.
     */
    private void openCheckCodeDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(this);
        Window window = mDialog.getWindow();
        // If the dialog has no window the method returns before showing it, while mDialog already
        // refers to the new dialog.
        if (null == window) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_code, null);
        mDialog.setContentView(view);
        final EditText etCode = view.findViewById(R.id.et_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        setRText(etCode, "tab_account_setting_input_code");
        setRText(tvCancel, "common_dialog_cancel_btn");
        setRText(tvOk, "common_dialog_confirm_btn");
        setRText(view.findViewById(R.id.tv_desc), "tab_account_setting_delete_code_tip");

        // Taps outside do not close the dialog, so an entered code is not lost by a stray touch.
        mDialog.setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                String code = etCode.getText().toString();
                // An empty code shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(code)) {
                    PromptManager.showToast(ResourceUtil.getString("common_cove_empty"));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (null != mDialog) {
                    mDialog.dismiss();
                }
                // The entered code is carried into the confirmation dialog, which passes it to
                // applyLogOff.
                showTerminalDialog(code);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDialog.show();
    }

    /**
     * Builds a non-cancellable confirmation: button 1 submits the code through applyLogOff and
     * button 2 closes the dialog.
     */
    private void showTerminalDialog(final String code) {
        //终极弹窗
        final TalkAlertDialog terminalDialog = new TalkAlertDialog(this);
        terminalDialog.withTitle(ResourceUtil.getString("common_title_reminder"))
                .withMessage(ResourceUtil.getString("tab_account_setting_cancel_account_dialog_desc"))
                .withButton1Text(ResourceUtil.getString("tab_account_setting_cancel_account_logout_btn")).isCancelable(false)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        mViewModel.applyLogOff(code);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .withButton2Text(ResourceUtil.getString("common_think_again"))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        terminalDialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).show();
        // Storing it in mDialog lets the logOffSuccess observer dismiss this dialog once
        // cancellation succeeds.
        mDialog = terminalDialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        // Flips the selected flag and enables the button to match, e.g. unchecked then tapped
        // becomes checked with the button enabled, and a second tap disables it again.
        if (v.getId() == R.id.iv_check || v.getId() == R.id.ll_tip) {
            boolean isCheck = !ivCheck.isSelected();
            setCheck(isCheck);
            btnLogoff.setEnabled(isCheck);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 请求结果后更新页面显示
     */
    private void updateStatus(int status) {
        // Status 1 and 2 lock the checkbox as checked and disable the button with their own
        // labels; 0 and 3 reset to unchecked with the button disabled until the tip is checked;
        // any other value only disables the button.
        switch (status) {
            case 1: {
                setCheck(true);

                llTip.setEnabled(false);
                ivCheck.setEnabled(false);
                btnLogoff.setText(ResourceUtil.getString("tab_account_setting_cancel_account_logouting"));
                btnLogoff.setEnabled(false);
                break;
            }
            case 2: {
                setCheck(true);

                llTip.setClickable(false);
                ivCheck.setEnabled(false);
                btnLogoff.setText(ResourceUtil.getString("tab_account_setting_cancel_account_logout_end"));
                btnLogoff.setEnabled(false);
                break;
            }
            case 3:
            case 0: {
                setCheck(false);

                //恢复初始界面
                llTip.setEnabled(true);
                ivCheck.setEnabled(true);
                setRText(btnLogoff, "tab_account_setting_cancel_account_logout");
                // Stays disabled in the reset state; onClick enables it once the user checks the
                // risk tip.
                btnLogoff.setEnabled(false);
                break;
            }
            default: {
                btnLogoff.setEnabled(false);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the superclass call between instrumentation begin and end
        // hooks and adds no screen logic.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to instrumentation before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onStop() {
        // Notifies instrumentation before the superclass stop handling.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}

/*
 * Runs the set-new-password screen for two entry scenarios picked by the "key_from_type" extra:
 * 1000 (forgot password) and 1001 (change password). setLayout inflates the view binding, init
 * fills the localized texts and wires the listeners, and initData reads the extras and observes
 * the view model's two result streams. A click on the submit view checks the two entries and then
 * calls resetPassword or loginByCode according to the scenario. Each result closes the progress
 * dialog opened at submit. A reset success clears the stored session and opens
 * LoginCodeOrAccountActivityNew, while a change success sets a preference flag, posts an
 * AgreementEvent and finishes.
 */
package com.gardenor.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.login.viewmodel.MobileViewModel;

import org.greenrobot.eventbus.EventBus;

import app.api.RemindResult;
import com.gardenor.login.databinding.SetNewPasswordBinding;
import httputil.AgreementEvent;

/**
 * 设置新密码页
 */
@NBSInstrumented
@Route(path = "/login/SettingNewPwdActivity")
public class SetNewPwdActivity extends AbsBaseActivity {

    private static final String TAG = SetNewPwdActivity.class.getName();

    /**
     * Assigned in setLayout; init, initData, onClick and PasswordWatcher all dereference it, so
     * setLayout must run before them.
     */
    private SetNewPasswordBinding mViewBinding;
    /**
     * Created in initData; onClick sends requests through it, and both result observers are
     * attached to its live data.
     */
    private MobileViewModel mGetOptViewModel;

    // 进入场景
    public int mFromType = 0;
    /**
     * initData overwrites this field, the phone field and the country field from intent extras;
     * getStringExtra returns null for an absent key, so they can end up null despite the
     * empty-string start values.
     */
    public String mUserId = "";
    // 验证码
    private String mOptCode;
    // 手机号
    public String mPhoneNum = "";
    // 国家码
    public String mCountryCode = "";

    @Override
    public void setLayout() {
        super.setLayout();
        this.mViewBinding = SetNewPasswordBinding.inflate(getLayoutInflater());
        View rootView = this.mViewBinding.getRoot();
        setContentView(initLayout(rootView));
    }

    @Override
    public void init() {
        super.init();
        initTitle("");

        // For Arabic the decor view is laid out right to left, which mirrors the whole window; the
        // null check guards getWindow.
        if (GlobalParams.isArabic()) {
            /** 阿语适配 */
            Window window = getWindow();
            if (window != null) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        // These are the change-password texts; initData replaces the title and button text when
        // the entry type is 1000 or 1001.
        this.mViewBinding.tvSetPwdTitle.setText(ResUtils.getLocalizedString("tab_account_setting_change_pwd"));
        this.mViewBinding.editNewPwd.setHint(ResUtils.getLocalizedString("login_new_pwd"));
        this.mViewBinding.editNewPwdConfirm.setHint(ResUtils.getLocalizedString("login_new_pwd_again"));
        this.mViewBinding.tvSetNewPwd.setText(ResUtils.getLocalizedString("tab_account_setting_change_pwd"));
        this.mViewBinding.tvSetNewPwd.setOnClickListener(this);

        // Each field gets its own watcher, but each watcher checks both fields, so typing in
        // either one updates the button.
        this.mViewBinding.editNewPwd.addTextChangedListener(new PasswordWatcher());
        this.mViewBinding.editNewPwdConfirm.addTextChangedListener(new PasswordWatcher());

        // 适配平板
        adaptedForTablet();
    }

    @Override
    public void initData() {
        super.initData();

        // The view model is created before the intent check, so it exists even when there is no
        // intent to read.
        mGetOptViewModel = createStateful(MobileViewModel.class);
        Intent intent = getIntent();
        // With no intent, the extras keep their initial values and neither result observer is
        // registered.
        if (intent == null) return;
        mFromType = intent.getIntExtra("key_from_type", 0);
        DataCollect.onPvEvent(this, "PG_CHANGE_PASSWORD_SET_PAGE");
        mOptCode = intent.getStringExtra("key_opt_code");
        mUserId = intent.getStringExtra("key_user_id");
        mPhoneNum = intent.getStringExtra("key_phone_num");
        mCountryCode = intent.getStringExtra("key_country_code");
        // Any type other than 1000 or 1001 keeps the texts set in init.
        if (mFromType == 1000) {
            //  忘记密码进入
            this.mViewBinding.tvSetPwdTitle.setText(ResUtils.getLocalizedString("tab_account_setting_change_pwd_title"));
            this.mViewBinding.tvSetNewPwd.setText(ResUtils.getLocalizedString("common_dialog_confirm_btn"));
        } else if (mFromType == 1001) {
            // 修改密码进入
            this.mViewBinding.tvSetPwdTitle.setText(ResUtils.getLocalizedString("tab_account_setting_change_pwd"));
            this.mViewBinding.tvSetNewPwd.setText(ResUtils.getLocalizedString("tab_account_setting_change_pwd"));
        }

        // Receives the result of loginByCode, which is sent from the 1001 branch of onClick.
        mGetOptViewModel.loginResult.observe(this, new Observer<RemindResult>() {
            @Override
            public void onChanged(RemindResult remindResult) {
                PromptManager.closeProgressDialog();
                // Codes 1 and 10000 both count as success: code 10000 logs "true" and finishes the
                // screen, while code 0 logs "false", shows the server message and keeps the screen
                // open.
                boolean isSuccess = remindResult.code == 1 || remindResult.code == 10000;
                DataCollect.onPvEvent(SetNewPwdActivity.this, "CHANGE_PASSWORD_RESULT", Pair.create("success", String.valueOf(isSuccess)));
                if (isSuccess) {
                    AppLog.debug(TAG, "用户修改密码接口调用成功");
                    SpUtil.putBoolean("SPChangePsd", "isSuccess", true);
                    EventBus.getDefault().post(new AgreementEvent(""));
                    finish();
                } else {
                    AppLog.debug(TAG, "用户修改密码接口调用失败");
                    PromptManager.showToast(remindResult.remindMsg);
                }
            }
        });
        // Receives the result of resetPassword from the 1000 branch; the server message is shown
        // on success and on failure.
        mGetOptViewModel.resetPasswordResult.observe(this, new Observer<RemindResult>() {
            @Override
            public void onChanged(RemindResult remindResult) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(remindResult.remindMsg);
                if (remindResult.code == 1 || remindResult.code == 10000) {
                    // The session is cleared before the login screen is started, so the stored
                    // login flag and token are already empty when it opens.
                    handleForgetPwdResult();
                    Intent intent = new Intent(getContext(), LoginCodeOrAccountActivityNew.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 处理忘记密码的回调
     */
    private void handleForgetPwdResult() {

        // Clears the in-memory session globals first, then the persisted login, user-stage and
        // token preferences, and last cancels the posted notifications.
        GlobalParams.pwdReset = true;
        GlobalParams.isSyncing = false;
        // The chained assignment sets both userId and lastMessage to the empty string.
        GlobalParams.lastMessage = GlobalParams.userId = "";
        GlobalParams.roomId = "";
        SpUtil.putBoolean("login", "isLogin", false);
        SpUtil.putString("login", "user_id", "");
        SpUtil.putString("userstage", "userIsBuy", "");
        SpUtil.putString("userstage", "userIsCheck", "");
        SpUtil.putString("userstage", "isTrail", "");

        // 去除token
        SpUtil.putString("token", "talk_token", "");

        //取消推送通知
        NotificationManager nm = (NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Any other view goes to the base class handler.
        if (view.getId() == R.id.tv_set_new_pwd) {
            AppLog.debug(TAG, "用户点击修改密码");
            DataCollect.onClickEvent(this, "CK_CHANGE_PASSWORD_SUBMIT");
            // Both entries are trimmed, so leading or trailing spaces are neither compared nor
            // sent.
            String psw = this.mViewBinding.editNewPwd.getEditableText().toString().trim();
            String pswConfirm = this.mViewBinding.editNewPwdConfirm.getEditableText().toString().trim();

            // The watcher enables the button for any text, but this check runs after trimming: "
            // " in both fields enables the button yet still stops here with the empty-password
            // toast.
            if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswConfirm)) {
                AppLog.debug(TAG, "密码输入为空，阻止提交");
                PromptManager.showErrorToast(this, getRString("tab_account_setting_change_pwd_empty"));
                // Each early return calls the exit hook itself, so every onClickEventEnter is
                // matched by exactly one exit.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The comparison is exact and case sensitive: "abc" and "ABC" stop here with the
            // mismatch toast.
            if (!TextUtils.equals(psw, pswConfirm)) {
                AppLog.debug(TAG, "两次密码输入不一致，阻止提交");
                PromptManager.showErrorToast(this, getRString("tab_account_setting_change_pwd_diff"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Only the result observers close this dialog.
            PromptManager.showProgressDialog(this);
            if (mFromType == 1000) {
                //  忘记密码进入
                AppLog.debug(TAG, "忘记密码场景，开始提交新密码");
                // The confirmed entry is sent; at this point it equals the first entry.
                mGetOptViewModel.resetPassword(mUserId, pswConfirm, mPhoneNum, mOptCode, mCountryCode);

            } else if (mFromType == 1001) {
                // 修改密码进入
                AppLog.debug(TAG, "修改密码场景，开始提交新密码");
                mGetOptViewModel.loginByCode(mOptCode, pswConfirm);
            }
        } else {
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch event goes to the gesture instrumentation first; the base class dispatch
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end instrumentation hooks bracket the base call; keep super.onCreate
        // between them.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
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
        // Stop has only one hook, called before the base method.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * 适用平板适配
     */
    private void adaptedForTablet() {
        // Side padding is applied only when GlobalParams.isLocked is true.
        if (GlobalParams.isLocked) {
            // The value is ten percent of the screen width, truncated: a width of 1085 gives
            // 108.5, cast to 108 pixels on the left and on the right.
            int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
            this.mViewBinding.llRoot.setPadding(screenWidth, 0, screenWidth, 0);
        }
    }

    /**
     * Keeps the submit view enabled only while both password fields hold text; only onTextChanged
     * does any work.
     */
    private class PasswordWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Checks the raw, untrimmed text, so whitespace alone counts as text here.
                if (!TextUtils.isEmpty(mViewBinding.editNewPwd.getText()) &&
                        !TextUtils.isEmpty(mViewBinding.editNewPwdConfirm.getText())) {

                    mViewBinding.tvSetNewPwd.setEnabled(true);
                } else {
                    mViewBinding.tvSetNewPwd.setEnabled(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

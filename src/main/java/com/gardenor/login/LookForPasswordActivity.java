/*
 * Screen that sends a verification code in one of two modes, chosen by the "key_from_type" intent
 * extra: 1000 lets the user type a phone number and pick a country, and checks it against that
 * country's server-supplied pattern; 1001 shows the account's mobile number, read from the local
 * cache or fetched through MobileViewModel. The methods that touch the views need setLayout to
 * have run first, since they use mBinding. initData reads the extras and calls fillData, which
 * sets up the mode's views and registers LiveData observers. A get-code click shows a progress
 * dialog and starts a request; the observers close it, toast the server message and, on success,
 * open the code-input page. The phone, country code, country id and selected country fields are
 * shared by the click handler, the country dialog callback and those observers.
 */
package com.gardenor.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.resp.SendCodeResp;
import com.gardenor.login.viewmodel.MobileViewModel;
import com.gardenor.login.widget.countrycodedialog.CountryCodeDialog;
import app.login.LoginTracker;
import com.gardenor.login.databinding.LookforPasswordBinding;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：1.忘记密码  2.修改密码
 */
@NBSInstrumented
@Route(path = "/login/LookforPasswordActivity")
public class LookForPasswordActivity extends AbsBaseActivity implements CountryCodeDialog.OnCountryCodeSelectedListener {
    /**
     * View binding created in setLayout; it is null before that runs.
     */
    private LookforPasswordBinding mBinding;

    private static final String TAG = "LookForPasswordActivity";
    /**
     * 1000 means forgot password, 1001 means change password, and 0 means the extra was missing,
     * in which case onClick does nothing for the get-code button.
     */
    public int mFromType = 0;
    /**
     * Country digits sent with the forgot-password request; they stay empty until a country is
     * matched in fillData or picked in the dialog.
     */
    public String mCountryCode = "";
    public String mCountryId = "";
    private MobileViewModel mGetOptViewModel;
    /**
     * Country whose pattern checks the typed number and which is passed as JSON to the next page;
     * it stays null if no country matched or was picked.
     */
    private CountryCodeInfo mCountryCodeInfo = null;
    private ArrayList<CountryCodeInfo> mCountryCodeList;// 国家码,用来切换国家使用
    /**
     * Number sent with the request and handed to the next page; in mode 1000 it is set on click,
     * and in mode 1001 it comes from the cache or the server.
     */
    public String mPhoneNum = "";

    @Override
    public void init() {
        super.init();
        initTitle("");
        // Arabic switches the whole window to right-to-left layout.
        if (GlobalParams.isArabic()) { // 阿拉伯语右对齐
            Window window = getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.llCountryCode.setOnClickListener(this);
        adaptedForTablet();
    }

    private void adaptedForTablet() {
        // When GlobalParams.isLocked is set, each side gets padding of 10% of the screen width,
        // e.g. 1200 px wide gives 120 px on the left and right.
        if (GlobalParams.isLocked) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int marginPadding = (int) (dm.widthPixels * 0.1);
            mBinding.clRoot.setPadding(marginPadding, 0, marginPadding, 0);
        }
    }

    @Override
    public void setLayout() {
        super.setLayout();
        mBinding = LookforPasswordBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mBinding.getRoot()));
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the intent check so the view model exists even when the method returns
        // early.
        mGetOptViewModel = createStateful(MobileViewModel.class);

        Intent intent = getIntent();
        // Without an intent, fillData never runs, so no mode is set up and no observers are
        // registered.
        if (intent == null) {
            return;
        }
        //从哪个页面跳过来的 1000:登录入口(忘记密码) 1001:账号设置(修改密码)
        mFromType = intent.getIntExtra("key_from_type", 0);
        if (mFromType == 1001) {
            DataCollect.onPvEvent(this, "PG_CHANGE_PASSWORD_PAGE");
        }
        // The country list arrives as a JSON string; it stays null when the extra is absent or
        // empty.
        String data = intent.getStringExtra("key_country_code_list");
        if (!TextUtils.isEmpty(data)) {
            mCountryCodeList = JsonHelper.parseList(data, CountryCodeInfo.class);
        }
        fillData();
    }

    /**
     * 填充数据
     */
    public void fillData() {
        // 手机号
        mGetOptViewModel.userMobile.observe(this, s -> {
            // Closes the progress dialog shown by loadChangePwdMobile; an empty value means the
            // fetch failed and the number label stays blank.
            PromptManager.closeProgressDialog();
            if (TextUtils.isEmpty(s)) {
                AppLog.debug(TAG, "修改密码场景，获取手机号失败");
                DataCollect.onPvEvent(this,"PG_MOBILE_FAIL");
            } else {
                AppLog.debug(TAG, "修改密码场景，获取手机号成功，显示手机号");
                showChangePwdMobile(s);
            }
        });
        if (mFromType == 1000) { //忘记密码
            mBinding.tvTitle.setText(ResourceUtil.getLocalizedString("login_retrieve_pwd"));

            mBinding.tvHint.setVisibility(View.VISIBLE);
            mBinding.llCountryCode.setVisibility(View.VISIBLE);// 国家地区栏
            mBinding.tvHint.setText(getRString("login_get_password_des"));
            mBinding.editPhoneNumForget.setHint(ResourceUtil.getLocalizedString("login_tel"));
            mBinding.editPhoneNumForget.addTextChangedListener(new PhoneTextWatcher());
            mBinding.tvPhoneNumChange.setVisibility(View.GONE);
            mBinding.llMobile.setVisibility(View.VISIBLE);
            // Preselects the country whose code equals the device's country number code; if none
            // matches, mCountryCodeInfo stays null and checkPhoneBySeverRegular accepts any input.
            if (mCountryCodeList != null && !mCountryCodeList.isEmpty()) {
                String systemCountryCode = LocalManageUtil.getInstance().getCountryNumberCode(this);
                for (CountryCodeInfo countryCodeInfo : mCountryCodeList) {
                    if (countryCodeInfo.countryCode.equals(systemCountryCode)) {
                        // Arabic puts the plus sign after the digits, e.g. "86+" instead of "+86".
                        if (GlobalParams.isArabic()) {
                            mBinding.tvCountryCode.setText(countryCodeInfo.getCountryCode() + "+");
                        } else {
                            mBinding.tvCountryCode.setText("+" + countryCodeInfo.getCountryCode());
                        }
                        mCountryCodeInfo = countryCodeInfo;
                        mCountryCode = countryCodeInfo.countryCode;
                        mCountryId = "" + mCountryCodeInfo.getCountryId();
                        break;
                    }
                }
            }
        } else if (mFromType == 1001) { //修改密码
            // Change-password mode hides number entry and the country row, shows the read-only
            // number, and enables the button at once because nothing needs to be typed.
            mBinding.tvTitle.setText(ResourceUtil.getLocalizedString("tab_account_setting_change_pwd"));
            mBinding.tvHint.setVisibility(View.INVISIBLE);
            mBinding.llCountryCode.setVisibility(View.GONE);// 国家地区栏
            mBinding.tvPhoneNumChange.setVisibility(View.VISIBLE);
            mBinding.llMobile.setVisibility(View.INVISIBLE);
            mBinding.tvGetCode.setEnabled(true);
            loadChangePwdMobile();
        }
        mBinding.tvGetCode.setText(ResourceUtil.getLocalizedString("login_get_cove"));

        mGetOptViewModel.sendCodeResult.observe(this, new Observer<SendCodeResp>() {
            @Override
            public void onChanged(@Nullable SendCodeResp resp) {
                // Result that leads to the code-input page in mode 1001: it logs the success flag,
                // toasts the server message (or an empty string), and on success passes the number
                // without country JSON.
                PromptManager.closeProgressDialog();
                DataCollect.onPvEvent(LookForPasswordActivity.this,
                        "CHANGE_PASSWORD_CODE_SEND_RESULT",
                        Pair.create("success", String.valueOf(resp.isSuccess)));
                PromptManager.showToast(TextUtils.isEmpty(resp.remindMsg) ? "" : resp.remindMsg);
                if (resp.isSuccess) {
                    PageRouterUtil.openInputOptActivity(1001, mPhoneNum, "");
                }
            }
        });

        mGetOptViewModel.registerCodeResult.observe(this, new Observer<SendCodeResp>() {
            @Override
            public void onChanged(@Nullable SendCodeResp resp) {
                // Result that leads to the code-input page in mode 1000: on success it passes the
                // typed number and the selected country serialized to JSON, or the JSON of null if
                // none was chosen.
                PromptManager.closeProgressDialog();
                PromptManager.showToast(TextUtils.isEmpty(resp.remindMsg) ? "" : resp.remindMsg);
                if (resp.isSuccess) {
                    PageRouterUtil.openInputOptActivity(1000, mPhoneNum, JsonHelper.toJsonString(mCountryCodeInfo));
                }
            }
        });
    }

    /**
     * Attached only in mode 1000; the get-code button is enabled only while the phone field is
     * non-empty.
     */
    private class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mBinding.tvGetCode.setEnabled(!TextUtils.isEmpty(s));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void loadChangePwdMobile() {
        // The cached mobile number is read under "KEY_MOBILE"; if it is empty, a progress dialog
        // is shown and the view model is asked, and the answer arrives through the userMobile
        // observer in fillData.
        mPhoneNum = SpUtil.getString("KEY_MOBILE");
        if (!TextUtils.isEmpty(mPhoneNum)) {
            AppLog.debug(TAG, "修改密码场景，显示缓存手机号");
            showChangePwdMobile(mPhoneNum);
        } else {
            AppLog.debug(TAG, "修改密码场景，本地手机号为空，开始请求手机号");
            PromptManager.showProgressDialog(this);
            mGetOptViewModel.loadUserMobile();
        }
    }

    private void showChangePwdMobile(String mobile) {
        // Stored as well as shown, so that the next page receives this number.
        mPhoneNum = mobile;
        mBinding.tvPhoneNumChange.setText(mPhoneNum);
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every branch, so the exit at the end
        // must stay reachable.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tv_get_code) {
            if (mFromType == 1000) { // 忘记密码
                AppLog.debug(TAG, "忘记密码场景，用户点击获取验证码");
                // The number is read at click time; the text watcher only toggles the button.
                mPhoneNum = mBinding.editPhoneNumForget.getText().toString();
                // An invalid number shows an error toast and sends no request.
                if (!checkPhoneBySeverRegular(mPhoneNum)) {
                    PromptManager.showErrorToast(getContext(), ResourceUtil.getLocalizedString("toast_phone_num_error"));
                } else {
                    PromptManager.showProgressDialog(this);
                    LoginTracker.trackForgotPasswordConfirm(mPhoneNum);
                    mGetOptViewModel.sendVerifyCode(mPhoneNum, mCountryCode, mCountryId);
                }
            } else if (mFromType == 1001) {//修改密码
                AppLog.debug(TAG, "修改密码场景，用户点击获取验证码");
                PromptManager.showProgressDialog(this);
                DataCollect.onClickEvent(this, "CK_CHANGE_PASSWORD_GET_CODE");
                // No number or country is passed here, unlike the forgot-password request.
                mGetOptViewModel.sendLoginCode();
            }
        } else if (id == R.id.ll_country_code) {
            // The dialog gets the current list, which may be null; the user's choice comes back
            // through onCountryCodeSelected.
            CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
            countryCodeDialog.setCountryCodeListener(this);
            countryCodeDialog.setCountries(mCountryCodeList);
            countryCodeDialog.show(getContext().getFragmentManager(), "CountryCodeDialog");
        } else {
            // Clicks on any other view fall through to the base class.
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 检测手机号码是否合法
     *
     * @param mobile 输出一行字符串，判断由字符串中输入的手机号码是否合法
     * @return 返回该手机号码是否合法(true 合格 false 格式不合法)
     */
    private boolean checkPhoneBySeverRegular(String mobile) {
        // With no selected country or an empty pattern, every number is accepted.
        if (mCountryCodeInfo == null || TextUtils.isEmpty(mCountryCodeInfo.getRegularExp())) {
            return true;
        }
        // Every forward slash is stripped before compiling, so a pattern sent as "/^86\d{11}$/"
        // becomes "^86\d{11}$".
        Pattern pattern = Pattern.compile(mCountryCodeInfo.getRegularExp().replaceAll("\\/", ""));
        // The country digits are prepended, e.g. "86" and "13800000000" give "8613800000000";
        // matches() requires the whole string to fit the pattern.
        String phoneNum = mCountryCodeInfo.countryCode + mobile;
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }


    @Override
    public void onCountryCodeSelected(CountryCodeInfo countryCodeInfo) {
        // A null pick is ignored and the previous country is kept.
        if (countryCodeInfo == null) {
            return;
        }
        mCountryCodeInfo = countryCodeInfo;
        mCountryCode = countryCodeInfo.getCountryCode();
        mCountryId = "" + countryCodeInfo.getCountryId();
        if (GlobalParams.isArabic()) {
            mBinding.tvCountryCode.setText(countryCodeInfo.getCountryCode() + "+");
        } else {
            mBinding.tvCountryCode.setText("+" + countryCodeInfo.getCountryCode());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported to instrumentation before normal dispatch; the returned result is
        // the base class's.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle overrides below only wrap the super calls with instrumentation begin and
        // end markers.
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

/*
 * Runs the phone-number login screen in two modes: requesting a one-time code (the LOGIN_TYPE_OPT
 * mode) or signing in with a password. loadData asks the view model for the country list, and the
 * countryCodeResult observer picks the selected country, whose regular expression later checks the
 * typed number. The main button reads the fields, checks the country, the number and the agreement
 * box, then calls the view model. A sent code opens the code-entry screen, and its result comes
 * back as an OptLoginEvent. Both login paths end in handleLoginResult, which saves the login,
 * routes onward and finishes the screen, or falls back to code mode.
 */
package com.gardenor.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.setting.viewmodel.UserAgreementViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.appstub.login.bean.LoginSucEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.LanguageSettingPop;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.InstallReferrerManager;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.self.logs.DeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.bean.OptLoginEvent;
import com.gardenor.login.helper.AgreementHelper;
import com.gardenor.login.resp.SendCodeResp;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.login.widget.countrycodedialog.CountryCodeDialog;

import com.gardenor.login.databinding.LoginCodeAccountBinding;
import app.login.LoginTracker;
import app.login.SessionStore;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under "/login/LoginIn" and wrapped by the NBS instrumentation, so every
 * lifecycle and input override below brackets its super call with NBS hooks.
 */
@NBSInstrumented
@Route(path = "/login/LoginIn")
public class LoginCodeOrAccountActivityNew extends AbsLifecycleActivity implements CountryCodeDialog.OnCountryCodeSelectedListener {

    private static final String TAG = "LoginCodeOrAccountActivityNew";

    /**
     * Bound in initView from the root view; every other method reads views through it, so none of
     * them may run before initView.
     */
    private LoginCodeAccountBinding mViewBinding;
    /**
     * Obtained through createStateful in initView; its three LiveData results are observed in
     * setDataObserve.
     */
    private LoginViewModel mLoginRegisterModel;

    /**
     * Mode values compared against mCurrLoginType; any value other than LOGIN_TYPE_PWD is treated
     * as code mode by changeLoginUi and setConfirmBtnEnable.
     */
    public static final int LOGIN_TYPE_OPT = 1; //验证码登录
    public static final int LOGIN_TYPE_PWD = 16; //密码登录

    /**
     * Read from the incoming bundle; it is passed to the home route after login, and it makes the
     * back key restart this screen. It stays null if the bundle lacks the key, and the
     * TextUtils.isEmpty checks accept null.
     */
    private String mNotiInfo = "";
    /**
     * The agreement dialog currently shown, or null; it is cleared on either button so a second
     * tap on the same dialog does nothing.
     */
    private TalkAlertDialog mDialogBuilder;

    private int mCurrLoginType = LOGIN_TYPE_OPT; //当前的登录方式.默认使用验证码登录

    /**
     * Captured from the fields only when the main button is tapped, so tracking and later
     * callbacks use the submitted values, not whatever is typed afterwards.
     */
    private String mPhoneNum, mPassword, mReferralCode; // 获取验证码时所使用的手机号.

    /**
     * Refilled on each non-empty country-list result; it feeds the country picker and, as JSON,
     * the forgot-password screen.
     */
    private final ArrayList<CountryCodeInfo> mCountryCodeList = new ArrayList<>(); // 国家码列表的数据
    private String mCurrCountryCode = ""; // 当前选中的国家码;
    private String mCurrCountryId = ""; // 当前选中的国家ID;
    /**
     * Holds the selected country's code, id and phone regular expression; null until the country
     * list arrives, and the main button refuses to submit while it is null.
     */
    private CountryCodeInfo mCurrCountryCodeInfo; // 当前选中的国家码实体类
    /**
     * Empty means the customer-service link is hidden; it is also handed to the bind-email screen
     * after login.
     */
    private String mFeedbackServiceUrl = ""; //客服
    private LanguageSettingPop mLanguageSettingPop;
    /**
     * Language recorded at initView, compared in onLanguageEvent to tell whether the language
     * really changed.
     */
    private String mCurLanguage; // 用来记录当前语言

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code_account;
    }

    /**
     * Starts the install-referrer connection and logs the page view before the views exist.
     */
    @Override
    public void initParam(@Nullable Bundle arg0) {
        InstallReferrerManager.getInstance().startReferrerConnection();
        if (arg0 != null) {
            mNotiInfo = arg0.getString("notiInfo");
        }
        LoginTracker.trackPhoneLoginPage();
    }

    @Override
    public void initView(@Nullable View rootView) {
        // For Arabic the whole window is mirrored right-to-left; the country-code labels elsewhere
        // also put the plus sign after the digits in that case.
        if (GlobalParams.isArabic()) {
            // 设置阿拉伯语布局的适配
            Window window = getWindow();
            if (null != window) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        //将标题栏隐藏
        showTitle(false);
        showBottomLine(false);
        mCurLanguage = LocalManageUtil.getCurrentLanguageApi();
        // Binding and view model are created before the listeners and observers below, which use
        // both.
        mViewBinding = LoginCodeAccountBinding.bind(rootView);
        mLoginRegisterModel = createStateful(com.gardenor.login.viewmodel.LoginViewModel.class);
        mViewBinding.tvLoginTitle.setText(ResourceUtil.getLocalizedString("login_des_register_login"));
        mViewBinding.tvLoginTypeHint.setText(ResourceUtil.getLocalizedString("login_cove_tag"));
        mViewBinding.tvForgetPassword.setText(ResourceUtil.getLocalizedString("login_forget_pwd"));
        mViewBinding.btnLoginOrGetOpt.setText(ResourceUtil.getLocalizedString("login_btn"));
        mViewBinding.editPhoneNum.setHint(ResourceUtil.getLocalizedString("login_tel"));
        mViewBinding.editPassword.setHint(ResourceUtil.getLocalizedString("login_pwd"));
        mViewBinding.tvHasAccounts.setText(ResourceUtil.getLocalizedString("tab_account_setting_change_pwd_login"));
        mViewBinding.tvCustomerService.setText(ResourceUtil.getLocalizedString("login_customer_service_text"));

        // All taps route into onClick, which dispatches on the view id.
        mViewBinding.btnLoginOrGetOpt.setOnClickListener(this);
        mViewBinding.tvForgetPassword.setOnClickListener(this);
        mViewBinding.tvChangeLoginType.setOnClickListener(this);
        mViewBinding.llCountryCode.setOnClickListener(this);
        mViewBinding.ivAgreementCheckBox.setOnClickListener(this);
        mViewBinding.tvHasAccounts.setOnClickListener(this);
        mViewBinding.ivLeft.setOnClickListener(this);
        mViewBinding.tvConfig.setOnClickListener(this);
        mViewBinding.clLanguage.setOnClickListener(this);
        mViewBinding.viewHotArea.setOnClickListener(this);
        mViewBinding.tvCustomerService.setOnClickListener(this);
        mViewBinding.ivAgreementCheckBox.setOnClickListener(this);
        mViewBinding.viewCheckBoxHitArea.setOnClickListener(this);

        // The same watcher class on both fields re-evaluates whether the main button is enabled
        // after every edit.
        mViewBinding.editPhoneNum.addTextChangedListener(new TextChangeWatcher());
        mViewBinding.editPassword.addTextChangedListener(new TextChangeWatcher());

        mViewBinding.tvLanguage.setText(LocalManageUtil.getSavedLanguageName(this));

        // Adds underline to whatever paint flags the view already has instead of replacing them.
        mViewBinding.tvCustomerService.setPaintFlags(mViewBinding.tvCustomerService.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The agreement text comes from the service registered at "/login/AgreementService";
        // LinkMovementMethod makes the links inside it tappable.
        mViewBinding.tvAgreementTip.setText(((IAgreementService)ARouter.getInstance().build("/login/AgreementService").navigation())
            .getLoginTip(AgreementHelper.TYPE_NORMAL));
        mViewBinding.tvAgreementTip.setMovementMethod(LinkMovementMethod.getInstance());

        adaptedForTablet();

        // Starts in code mode; because the text watchers are already attached, the field clears
        // inside changeLoginUi also set the initial button state.
        changeLoginUi(LOGIN_TYPE_OPT);

        // The debug configuration entry is shown only on debuggable builds.
        if (AppDeviceInfo.isDebuggable(this)) {
            mViewBinding.tvConfig.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvConfig.setVisibility(View.GONE);
        }

        // Observers are registered with this activity as lifecycle owner, so results arrive only
        // while it is active.
        setDataObserve();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    // 竖屏平板的处理
    private void adaptedForTablet() {
        // 若是平板
        if (GlobalParams.isLocked) {
            // Only when GlobalParams.isLocked is set, ten percent of the screen width pads each
            // side; at 1200 px wide that is 120 px left and right.
            View contentView = mViewBinding.llContainer;
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            int horizontalPadding = (int) (dm.widthPixels * 0.10);
            contentView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
    }

    /**
     * Wires the three view-model results to the UI: country list, code-send result and
     * password-login result.
     */
    private void setDataObserve() {
        mLoginRegisterModel.countryCodeResult.observe(this, new Observer<CountryCodeBean>() {
            @Override
            public void onChanged(CountryCodeBean info) {
                // A null or empty list leaves the current selection and list untouched.
                if (null == info || null == info.countryCodes || info.countryCodes.isEmpty()) {
                    return;
                }

                mCountryCodeList.clear();
                mCountryCodeList.addAll(info.countryCodes);
                // The first entry flagged defaulted == 1 becomes the selection; without one, the
                // first entry is used. Because mCurrCountryCodeInfo is not cleared first, a later
                // result with no default keeps a selection that was already set.
                for (CountryCodeInfo countryCodeInfo : mCountryCodeList) {
                    if (1 == countryCodeInfo.getDefaulted()) {
                        mCurrCountryCodeInfo = countryCodeInfo;
                        break;
                    }
                }
                if (null == mCurrCountryCodeInfo) {
                    mCurrCountryCodeInfo = mCountryCodeList.get(0);
                }
                mCurrCountryCode = mCurrCountryCodeInfo.countryCode;
                mCurrCountryId = mCurrCountryCodeInfo.getCountryId() + "";
                // Shows the code with a plus sign, for example "+44", or "44+" when the layout is
                // Arabic.
                mViewBinding.tvCountryCode.setText(GlobalParams.isArabic() ? (mCurrCountryCodeInfo.getCountryCode() + "+"):("+" + mCurrCountryCodeInfo.getCountryCode()));
                mFeedbackServiceUrl = info.getFeedbackServiceUrl();

                View contentView = mViewBinding.llContainer;
                View serviceView = mViewBinding.tvCustomerService;
                // With no service URL the link is hidden and any enlarged touch area on the
                // container is removed.
                if (TextUtils.isEmpty(mFeedbackServiceUrl)) {
                    mViewBinding.tvCustomerService.setVisibility(View.GONE);
                    contentView.setTouchDelegate(null);
                } else {
                    mViewBinding.tvCustomerService.setVisibility(View.VISIBLE);
                    // Posted so the link's hit rectangle is read after the container has laid it
                    // out.
                    contentView.post(() -> expandTouchArea(serviceView, contentView));
                }
            }
        });
        mLoginRegisterModel.mobileCodeResult.observe(this, new Observer<SendCodeResp>() {
            @Override
            public void onChanged(SendCodeResp resp) {
                // The progress dialog opened in executeLoginOrGetCode is closed first on either
                // outcome.
                PromptManager.closeProgressDialog();
                if (resp.isSuccess) {// 如果成功,则跳转至输入验证码界面。
                    // On success an optional server message is shown, then the code-entry screen
                    // opens with request code 1002, the phone, the referral code and the country
                    // as JSON.
                    if (!TextUtils.isEmpty(resp.remindMsg)) {
                        PromptManager.showToast(resp.remindMsg);
                    }
                    // 跳转至验证码界面
                    PageRouterUtil.openInputOptActivity(1002, mPhoneNum, mReferralCode, JsonHelper.toJsonString(mCurrCountryCodeInfo));
                    if(resp.isNewPhone()) {
                        LoginTracker.trackSendVerifiedCode();
                    }
                    // The server's is_new_mobile value is kept globally for later screens.
                    GlobalParams.selectedIndex = resp.is_new_mobile;
                } else// 如果失败
                {
                    // Falls back to a generic retry message when the server gives none.
                    PromptManager.showToast(TextUtils.isEmpty(resp.remindMsg) ? ResourceUtil.getLocalizedString("net_error_again") : resp.remindMsg);
                    AppLog.error("获取验证码接口调用失败:::");
                }
            }
        });

        // 密码登录.
        mLoginRegisterModel.passwordLoginResult.observe(this, new Observer<LoginBean>() {
            // Handles the password-login response; a null bean counts as a network failure.
            @Override
            public void onChanged(LoginBean CheckBean) {
                PromptManager.closeProgressDialog();
                if (null == CheckBean) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                    return;
                }
                // 保存登录信息,
                saveDebugAccount();
                // Both steps run before the success check: the debug shortcut account is stored
                // and the stored last login time under "gkid_login" is reset to zero.
                resetGkidLogin();

                // Success is tracked with the submitted phone and country and then handled like a
                // code login; failure shows the server message and records the failed attempt.
                if (CheckBean.isSuccess) {
                    LoginTracker.trackLoginIn("password", mCurrCountryCode, mPhoneNum, CheckBean);
                    handleLoginResult(CheckBean);
                } else // 调用登录接口失败
                {
                    AppLog.error("密码登录失败:::");
                    PromptManager.showToast(CheckBean.remindMsg);
                    LoginTracker.handleLoginFailure(mPhoneNum);
                    LoginTracker.trackLoginNotSuccess(mPhoneNum, mCurrCountryCode);
                }
            }
        });
    }

    /**
     * Shared end point for password and code logins; a null result is ignored.
     */
    public void handleLoginResult(LoginBean result) {
        if (null == result) {
            return;
        }
        // Only a result whose userIsCheck is "y" completes the login; any other value means the
        // phone is not verified, so the screen switches to code mode and says so.
        if (TextUtils.equals(result.userIsCheck, "y")) {
            GlobalParams.roomId = "y";
            // Persists the login, notifies listeners through LoginSucEvent and sets the global
            // home-screen flags before navigating.
            result.save();
            LoginTracker.handleLoginSuccess(result);
            // Only newly registered users are synced to the attribution tracker.
            if (result.isRegister) {
                AppsFlyerTracker.getInstance().syncUserInfo(getApplicationContext());
            }
            EventBus.getDefault().post(new LoginSucEvent());
            GlobalParams.isTeacherMode = true;
            GlobalParams.isAutoPlay = true;
            GlobalParams.lastPage = result.landingPage;

            // 判断资料是否已补充; 是否需要显示绑定邮箱.
            if (result.needCollect) {
                // When the server asks for more details the bind-email screen opens; otherwise the
                // home route opens on tab 0 with the pending notiInfo.
                PageRouterUtil.openBindEmailActivity(this, result.showSkip, mFeedbackServiceUrl);
            } else {
                ARouter.getInstance().build("/app/Home").withInt("whichFrag", 0)
                    .withString("notiInfo", mNotiInfo).navigation();
            }
            // Marks the first launch only for a fresh registration.
            GlobalParams.isFirstLaunch = result.isRegister;

            DeviceInfo.reportOaid();
            // Finishing removes the login screen from the back stack once the next screen has
            // started.
            finish();
        } else {
            AppLog.error("账号密码登录时，手机号未验证, 切换至验证码登录 :::: ");
            changeLoginUi(LOGIN_TYPE_OPT);
            PromptManager.showToast(ResourceUtil.getLocalizedString("login_switch_opt_login_tip"));
        }
    }

    /**
     * 重置 gkid 登录的上次登录时间
     */
    private void resetGkidLogin() {
        // Stores zero as the last login time under the "gkid_login" preferences.
        SpUtil.putLong("gkid_login", "login_last_time", (long) 0);
    }

    /**
     * Country codes are requested here; the result lands in the countryCodeResult observer.
     */
    @Override
    public void loadData() {
        mLoginRegisterModel.loadCountryCodes();
    }

    /**
     * 切换登录方式的界面
     */
    private void changeLoginUi(int loginType) {

        // The new mode is stored before the fields are cleared, so the text watcher fired by those
        // clears computes the button state for the new mode.
        mCurrLoginType = loginType;
        mViewBinding.editPassword.setText("");
        mViewBinding.editReferralCode.setText("");
        // 账号密码登录
        if (mCurrLoginType == LOGIN_TYPE_PWD) {
            // Password mode hides the referral field and shows the password field and
            // forgot-password link.
            mViewBinding.clReferralCode.setVisibility(View.GONE);
            mViewBinding.tvForgetPassword.setVisibility(View.VISIBLE);
            mViewBinding.clPassword.setVisibility(View.VISIBLE);
            // The saved-accounts shortcut appears only on debuggable builds.
            if (AppDeviceInfo.isDebuggable(LoginCodeOrAccountActivityNew.this)) {
                mViewBinding.tvHasAccounts.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvHasAccounts.setVisibility(View.GONE);
            }
            mViewBinding.tvChangeLoginType.setText(ResourceUtil.getLocalizedString("login_cove_tag"));
            mViewBinding.tvLoginTypeHint.setText(ResourceUtil.getLocalizedString("login_pwd_tag"));
            mViewBinding.btnLoginOrGetOpt.setText(ResourceUtil.getLocalizedString("login_btn"));
            LoginTracker.trackAccountLogin();
        } else// 手机号验证码登录
        {
            // Code mode shows the referral field and hides everything password-related, including
            // the debug shortcut.
            mViewBinding.clReferralCode.setVisibility(View.VISIBLE);
            mViewBinding.editReferralCode.setHint(ResourceUtil.getLocalizedString("register_referral_code_hint"));
            mViewBinding.tvForgetPassword.setVisibility(View.GONE);
            mViewBinding.clPassword.setVisibility(View.GONE);
            mViewBinding.tvHasAccounts.setVisibility(View.GONE);
            mViewBinding.tvChangeLoginType.setText(ResourceUtil.getLocalizedString("login_pwd_tag"));
            mViewBinding.tvLoginTypeHint.setText(ResourceUtil.getLocalizedString("login_cove_tag"));
            mViewBinding.btnLoginOrGetOpt.setText(ResourceUtil.getLocalizedString("login_get_cove"));
            LoginTracker.trackVerificationCodeLogin();
        }
    }

    /**
     * Each branch below, including early returns, calls onClickEventExit so it stays paired with
     * the enter call.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        if (v.getId() == R.id.btn_login_or_get_opt) {
            mPhoneNum = mViewBinding.editPhoneNum.getText().toString().trim();
            mReferralCode = mViewBinding.editReferralCode.getText().toString().trim();
            // Without country data no number can be checked or sent, so the tap only shows a retry
            // message.
            if (null == mCurrCountryCodeInfo) {
                AppLog.error("国家码数据获取失败");
                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The country is re-read from the selected entry so a picker change since the list
            // loaded is used.
            mCurrCountryCode = mCurrCountryCodeInfo.getCountryCode();
            mCurrCountryId = mCurrCountryCodeInfo.getCountryId() + "";

            // The number must pass the country's expression before anything is sent.
            if (!checkPhoneBySeverRegular(mPhoneNum)) {
                AppLog.error("手机号不合法");
                PromptManager.showToast(ResourceUtil.getLocalizedString("login_right_tel"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // An unchecked agreement box opens the dialog instead; its agree button later submits
            // on the user's behalf.
            if (!mViewBinding.ivAgreementCheckBox.isSelected()) {
                showAgreementDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            executeLoginOrGetCode();
        } else if (v.getId() == R.id.tv_change_login_type) {
            // Toggles between the two modes; changeLoginUi clears the password and referral fields
            // each time.
            if (mCurrLoginType == LOGIN_TYPE_PWD) {
                changeLoginUi(LOGIN_TYPE_OPT);
            } else {
                changeLoginUi(LOGIN_TYPE_PWD);
            }
        } else if (v.getId() == R.id.iv_agreement_check_box || v.getId() == R.id.view_check_box_hit_area) {
            LoginTracker.trackAgreementCheckmark();
            // The checkbox keeps its state in the view's selected flag, which onClick and the
            // dialog read and set.
            boolean isSelected = mViewBinding.ivAgreementCheckBox.isSelected();
            mViewBinding.ivAgreementCheckBox.setSelected(!isSelected);
        } else if (v.getId() == R.id.ll_country_code) {
            // A new picker is built on each tap with the current list; the selection comes back
            // through onCountryCodeSelected.
            CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
            countryCodeDialog.setCountryCodeListener(this);
            countryCodeDialog.setCountries(mCountryCodeList);
            countryCodeDialog.show(getFragmentManager(), "CountryCodeDialog");
        } else if (v.getId() == R.id.tv_forget_password) {
            // The forgot-password screen gets the whole country list as JSON.
            PageRouterUtil.openForgetPWDActivity(this, JsonHelper.toJsonString(mCountryCodeList));
        } else if (v.getId() == R.id.tv_has_accounts) {
            // Opens the debug screen listing saved accounts; a chosen one may come back through
            // onActivityResult with request code 10001.
            DebugLoginActivity.openDebugLogin(this);
        } else if (v.getId() == R.id.mRlLanguage || v.getId() == R.id.view_hot_area) {
            initLanguagePop();
        } else if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_customer_service) {
            DataCollect.onClickEvent(this, "CK_APPLOGIN_GETSERVICE");
            PageRouterUtil.openWebPage(this, mFeedbackServiceUrl, null);
        } else if (v.getId() == R.id.tv_config) {
            PageRouterUtil.openConfigDebug();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Updates the language label after the user picks a language in the popup.
     */
    private class LanguageChangeListener implements LanguageSettingPop.ChangeLanguageListener {

        @Override
        public void onChangeLanguage(String language) {
            mViewBinding.tvLanguage.setText(language);
        }
    }

    /**
     * Logs the tap, then reuses one popup per activity, creating it and its listener on first use.
     */
    private void initLanguagePop() {
        DataCollect.onClickEvent(this, "CK_LOGIN_SWITCH_LANGUAGE");
        if (null == mLanguageSettingPop) {
            mLanguageSettingPop = new LanguageSettingPop(this, 0);
            mLanguageSettingPop.setListener(new LanguageChangeListener());
        }

        mLanguageSettingPop.showBirthPop(mViewBinding.llContainer);
    }

    /**
     * Returns true when there is no country or no expression, so only a country that supplies a
     * rule can reject a number.
     */
    private boolean checkPhoneBySeverRegular(String phone) {
        if (mCurrCountryCodeInfo != null && !TextUtils.isEmpty(mCurrCountryCodeInfo.getRegularExp())) {
            // Every slash is stripped, so a value written as "/^44\d{10}$/" compiles as
            // ^44\d{10}$.
            String regularExp = mCurrCountryCodeInfo.getRegularExp().replaceAll("\\/", "");
            Pattern mPattern = Pattern.compile(regularExp);
            // The whole string must match, and the country code is prepended first: code "44" with
            // phone "7123456789" tests "447123456789".
            return mPattern.matcher(mCurrCountryCodeInfo.countryCode + phone).matches();
        }
        return true;
    }

    /**
     * Opens a progress dialog that the matching observer closes; in code mode the result arrives
     * through mobileCodeResult.
     */
    private void executeLoginOrGetCode() {
        PromptManager.showProgressDialog(this);
        // 账号密码登录
        if (mCurrLoginType == LOGIN_TYPE_PWD) {
            LoginTracker.trackAccountSubmit(mPhoneNum);
            AppLog.info("点击登录按钮");
            // The password is read here rather than in onClick, and is not trimmed.
            mPassword = mViewBinding.editPassword.getText().toString();
            // Password login sends the account form built by getRealAccountByPhone along with the
            // country code and id.
            String account = getRealAccountByPhone(mPhoneNum, mCurrCountryCode);
            mLoginRegisterModel.loginByPassword(account, mPassword, mCurrCountryCode, mCurrCountryId);
        } else {
            AppLog.info("点击验证码登录");
            LoginTracker.trackCodeLogin(mPhoneNum, mCurrCountryCode, mReferralCode);
            // Code mode sends the bare phone; the referral code is only tracked here and passed on
            // to the code-entry screen.
            mLoginRegisterModel.sendMobileCode(mPhoneNum, mCurrCountryCode, mCurrCountryId);
        }
    }

    /**
     * 根据手机号获取后台接收的帐号 如果是中国手机就是手机号，其他国家是带国家码
     */
    private String getRealAccountByPhone(String phone, String country_code) {
        // Country "86" returns the phone unchanged; any other code is prefixed, so "44" and
        // "7123456789" give "447123456789".
        return TextUtils.equals("86", country_code) ? phone : country_code + phone;
    }

    /**
     * 保存调试快捷账号信息
     */
    @SuppressLint("CommitPrefEdits")
    private void saveDebugAccount() {
        // Does nothing on non-debuggable builds.
        if (!AppDeviceInfo.isDebuggable(this)) {
            return;
        }
        // Stores the country info under its code and the password under a key built from phone and
        // country code, which the debug login list can read back.
        SessionStore.saveAreaCodeInfo(mCurrCountryCode, mCurrCountryCodeInfo);
        SessionStore.saveAccount(SessionStore.makeAccountKey(mPhoneNum, mCurrCountryCode), mPassword);
    }

    /**
     * Builds the agreement alert; it cannot be dismissed by touching outside.
     */
    private void showAgreementDialog() {
        // A dialog already on screen is left as is, so repeated taps do not stack dialogs.
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }
        // Uses the alert variant of the agreement text, unlike the inline tip set in initView.
        SpannableStringBuilder message = ((IAgreementService)ARouter.getInstance().build("/login/AgreementService").navigation())
            .getLoginTip(AgreementHelper.TYPE_ALERT);
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
            .withMessage(message).withEffect(Effectstype.FadeIn)//
            .isCancelableOnTouchOutside(false)//
            .withButton1Text(ResourceUtil.getLocalizedString("tab_account_setting_policy_dialog_agree"))//
            .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))//
            .setButton1Click(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                // After the first tap the field is null, so a second tap on the same button
                // returns without acting.
                if (null == mDialogBuilder) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Agreeing closes the dialog, ticks the checkbox and submits 200 ms later; the
                // number was already validated before the dialog opened.
                mDialogBuilder.dismiss();
                mDialogBuilder = null;
                mViewBinding.ivAgreementCheckBox.setSelected(true);
                new Handler().postDelayed(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        LoginTracker.trackAgreementPopup(mPhoneNum);
                        executeLoginOrGetCode();
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 200);
                NBSActionInstrumentation.onClickEventExit();
            }).setButton2Click(view -> {
            // Cancel only closes the dialog; the checkbox stays unticked and nothing is sent.
            NBSActionInstrumentation.onClickEventEnter(view);
            if (null == mDialogBuilder) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mDialogBuilder.dismiss();
            mDialogBuilder = null;
            NBSActionInstrumentation.onClickEventExit();
        }).show();
    }

    /**
     * Only onTextChanged reacts; the other two callbacks are empty.
     */
    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exceptions from the button update are printed and swallowed so typing continues.
            try {
                setConfirmBtnEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    /**
     * 设置按钮的启用样式
     */
    private void setConfirmBtnEnable() {
        // Password mode needs both phone and password non-empty; code mode needs only the phone.
        // Whitespace counts as content here, while onClick trims the phone.
        boolean isConfirmBtnEnable;
        if (mCurrLoginType == LOGIN_TYPE_PWD) {
            isConfirmBtnEnable = (!TextUtils.isEmpty(mViewBinding.editPhoneNum.getText()) && !TextUtils.isEmpty(mViewBinding.editPassword.getText()));
        } else {
            isConfirmBtnEnable = !TextUtils.isEmpty(mViewBinding.editPhoneNum.getText());
        }
        mViewBinding.btnLoginOrGetOpt.setEnabled(isConfirmBtnEnable);
    }

    /**
     * A negative inset grows the rectangle by 10 dp on each side; if that is 30 px, a 100 by 40 px
     * view gets a 160 by 100 px touch area. The container forwards taps inside it to the view.
     */
    private static void expandTouchArea(final View view, final View container) {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        int expandSize = -ScreenUtils.dipToPx(10.0F);  // 向外扩展10dp
        bounds.inset(expandSize, expandSize);

        TouchDelegate delegate = new TouchDelegate(bounds, view);
        container.setTouchDelegate(delegate);
    }

    /**
     * Runs on the main thread and is ignored while GlobalParams.isSyncing is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageBean info) {
        if (GlobalParams.isSyncing) {
            return;
        }

        // Acts only on command 10001, and only when the current language differs from the one
        // recorded.
        if (info.cmd == 10001) {
            AppLog.info("切换语言 :::::");
            if (!LocalManageUtil.getCurrentLanguageApi().equals(mCurLanguage)) {
                PromptManager.showProgressDialog(this);
                // 兼容语言切换，但是语言却没有改变的情况。
                mCurLanguage = LocalManageUtil.getCurrentLanguageApi();
                // The screen is restarted only after the agreement config for the new language has
                // loaded, so the rebuilt screen shows the new texts.
                UserAgreementViewModel viewModel = new ViewModelProvider(this).get(UserAgreementViewModel.class);
                viewModel.getAgreementConfig().observe(this, conf -> {
                    PromptManager.closeProgressDialog();
                    finish();
                    Intent intent1 = new Intent(this, LoginCodeOrAccountActivityNew.class);
                    // The restart clears the task, so this screen becomes its only activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                });
                viewModel.loadUserAgreement();
            }
        }
    }

    /**
     * Only calls the superclass; no state of its own is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles a pick from the debug account list; an account of the form code-phone is split,
        // so "44-7123456789" sets the country to 44, the phone to 7123456789 and the country info
        // to the stored entry for 44.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            String account = data.getStringExtra("account");
            String password = data.getStringExtra("password");

            // Without a dash the shown code is "86" and the selected country info is left as it
            // was.
            String countryCode = "86";
            if (!TextUtils.isEmpty(account) && account.contains("-")) {
                String[] accountInfos = account.split("-");
                countryCode = accountInfos[0];
                account = accountInfos[1];
                mCurrCountryCodeInfo = SessionStore.getAreaCodeInfo(countryCode);
            }
            // Filling both fields fires the text watchers, which re-enable the button.
            mViewBinding.editPhoneNum.setText(account);
            mViewBinding.editPassword.setText(password);
            mViewBinding.tvCountryCode.setText((GlobalParams.isArabic() ? (countryCode + "+"):("+" + countryCode)));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picker callback; a null pick leaves the current country unchanged.
     */
    @Override
    public void onCountryCodeSelected(CountryCodeInfo data) {
        if (null == data) {
            return;
        }
        // Code, id and label all follow the pick; the phone is checked against its expression on
        // the next submit.
        mCurrCountryCodeInfo = data;
        mCurrCountryCode = mCurrCountryCodeInfo.countryCode;
        mCurrCountryId = mCurrCountryCodeInfo.getCountryId() + "";
        mViewBinding.tvCountryCode.setText((GlobalParams.isArabic() ? (mCurrCountryCode + "+"):("+" + mCurrCountryCode)));
    }

    /**
     * With pending notiInfo a fresh login screen is started before this one finishes; otherwise
     * back just closes it.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mNotiInfo)) {
            startActivity(new Intent(this, LoginCodeOrAccountActivityNew.class));
        }
        finish();
    }

    /**
     * Result of the code login arrives as an event; cmd 11111 carries a LoginBean and goes through
     * the same completion as a password login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optLoginEvent(OptLoginEvent info) {
        if (info.cmd == 11111) {
            LoginBean data = (LoginBean) info.data;
            LoginTracker.trackLoginIn("Verification_code", mCurrCountryCode, mPhoneNum, data);
            handleLoginResult(data);
        } else {
            // Any other command counts as a failed code login and is recorded for the submitted
            // phone.
            AppLog.error("验证码登录失败，上报数据至AppsFlyer");
            LoginTracker.handleLoginFailure(mPhoneNum);
            LoginTracker.trackLoginFailure(mPhoneNum);
        }
    }

    /**
     * Touch events are reported to the NBS gesture hook before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Create, restart, resume and start each wrap the super call between the NBS begin and end
     * hooks; stop only reports before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}

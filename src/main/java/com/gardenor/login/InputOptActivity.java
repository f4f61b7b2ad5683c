/*
 * Runs the verification-code screen for three flows chosen by the intent extra read into
 * mFromType: 1000 and 1001 check the code through MobileViewModel, and 1002 logs in with it
 * through LoginViewModel. initData reads the extras, starts a 60-second resend countdown and
 * registers the LiveData observers in setDataObserve. When the code input view reports a complete
 * code, checkOptCode sends it to the matching view model. The observers then close progress
 * dialogs, show toasts, restart countdowns, and either open a password page or post an
 * OptLoginEvent to EventBus and finish. Resend taps and failed logins are counted, and the counts
 * decide when the email-code dialog appears.
 */
package com.gardenor.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.verificationCodeView.VerificationCodeInputView;
import com.gardenor.login.bean.CheckMobileNumBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.bean.OptLoginEvent;
import com.gardenor.login.resp.SendCodeResp;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.login.viewmodel.MobileViewModel;
import com.gardenor.login.widget.GetEmailCodeDialog;

import org.greenrobot.eventbus.EventBus;

import com.gardenor.login.databinding.InputOptBinding;
import app.login.LoginTracker;

import java.util.HashMap;

/**
 * 输入验证码页面
 */
@NBSInstrumented
@Route(path = "/login/InputOptActivity")
public class InputOptActivity extends AbsBaseActivity implements VerificationCodeInputView.OnInputListener {

    private static final String TAG = "InputOptActivity";
    /**
     * 登录类型
     */
    public int mFromType = 0;
    /**
     * 手机号
     */
    public String mPhoneNum = "";
    /**
     * 国家和国际码 JSON
     */
    public String mCountryCodeInfoJson = "";

    /**
     * Read from the intent and sent with loginByCode. When it is non-empty, a successful login
     * shows a referral toast and delays the finish by 3 seconds.
     */
    public String mReferralCode = "";

    /**
     * Stays "" unless the parsed CountryCodeInfo carries a non-empty code. It is sent with every
     * code request and check that takes a country.
     */
    public String mCountryCode = "";
    public String mCountryId = "";

    /**
     * Holds the last complete code from onComplete. The password pages opened after a successful
     * check receive this value, so it must be set before the check result arrives.
     */
    public String mInputCode = "";

    private InputOptBinding mBinding;
    /**
     * Stays null when the country extra is missing or empty. In that case mCountryCode and
     * mCountryId keep their "" defaults.
     */
    private CountryCodeInfo mCountryCodeInfo = null;

    /**
     * Used by flows 1000 and 1001 for resending and checking codes.
     */
    private MobileViewModel mGetOptViewModel;
    /**
     * Used by flow 1002 for phone-code sends, email-code sends and code login.
     */
    private LoginViewModel mLoginRegisterViewModel;
    /**
     * onClick increments this before calling getCodeAgain, so the first tap already sees 1.
     */
    private int mGetOptCount = 0; // 获取验证码的次数
    /**
     * Incremented once per failed code login and never reset in this class.
     */
    private int mInputErrorCount = 0; // 验证码输入错误的次数

    /**
     * Compared with ==, so the email dialog opens only on the second failure, not on the third or
     * later.
     */
    public static final int MAX_INPUT_ERROR_COUNT = 2; // 验证码输入错误2次，需要弹出获取邮箱验证码弹框
    /**
     * Compared with > after the increment in onClick. Tap one (count 1) resends only the phone
     * code; tap two (count 2) and every later tap also take the email path.
     */
    public static final int MAX_RE_OBTAIN_COUNT = 1; // 点击重新获取按钮大于 1次，需要弹出获取邮箱验证码弹框

    public static final int TYPE_OPT_PHONE = 1; //获取手机验证码
    public static final int TYPE_OPT_EMAIL = 2; //获取邮箱验证码

    /**
     * Set by getCodeAgain. The mobileCodeResult observer reads it to decide whether to close the
     * progress dialog.
     */
    private int mOptType = TYPE_OPT_PHONE;

    private boolean isPhoneCount = false;
    /**
     * True while the email timer runs. showGetEmailCodeDialog returns early while it is set, so
     * the dialog cannot reopen within 60 seconds of a successful email send.
     */
    private boolean isEmailCount = false;

    @Override
    public void setLayout() {
        super.setLayout();
        // Every view access in this class goes through mBinding, which is created only here.
        mBinding = InputOptBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mBinding.getRoot()));
    }

    @Override
    public void init() {
        super.init();
        if (GlobalParams.isArabic()) {
            Window window = getWindow();
            if (window != null) {
                // Mirrors the whole window for right-to-left text when GlobalParams reports
                // Arabic.
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        initTitle(""); // 初始化标题
        // 给控件设置点击事件
        mBinding.tvGetCodeAgain.setOnClickListener(this);
        adaptedForTablet();
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化 vm
        mGetOptViewModel = createStateful(MobileViewModel.class);
        mLoginRegisterViewModel = createStateful(LoginViewModel.class);
        // 获取传参
        Intent intent = getIntent();
        // Without an intent, no extras are read, no observers are registered, no input listener is
        // attached and no countdown starts.
        if (intent == null) return;
        mFromType = intent.getIntExtra("key_from_type", 0);
        // getStringExtra returns null for a missing key, so these fields can turn null despite
        // their "" defaults.
        mPhoneNum = intent.getStringExtra("key_phone_num");
        mCountryCodeInfoJson = intent.getStringExtra("key_country_code_info");
        mReferralCode = intent.getStringExtra("key_referral_code");

        // Only these three values change the title and hint. Any other value keeps the layout
        // defaults and matches no branch in checkOptCode.
        if (mFromType == 1000) { // 忘记密码
            mBinding.tvOptTitle.setText(ResourceUtil.getLocalizedString("login_retrieve_pwd"));
            mBinding.tvOptHint.setText(getRString("login_get_password_des"));
        } else if (mFromType == 1001) { // 修改密码
            mBinding.tvOptTitle.setText(ResourceUtil.getLocalizedString("tab_account_setting_change_pwd"));
            mBinding.tvOptHint.setText("");
        } else if (mFromType == 1002) { // 验证码登录
            mBinding.tvOptTitle.setText(ResourceUtil.getLocalizedString("login_des_register_login"));
            mBinding.tvOptHint.setText( ResourceUtil.getLocalizedString("login_cove_tag"));
        }
        mBinding.tvGetCodeAgain.setText(ResourceUtil.getLocalizedString("login_get_cove_again"));

        if (!TextUtils.isEmpty(mCountryCodeInfoJson)) {
            // Gson throws on malformed JSON, and nothing here catches it.
            mCountryCodeInfo = new Gson().fromJson(mCountryCodeInfoJson, CountryCodeInfo.class);
        }
        if (mCountryCodeInfo != null) {
            if (!TextUtils.isEmpty(mCountryCodeInfo.getCountryCode())) {
                mCountryCode = mCountryCodeInfo.getCountryCode();
            }
            // String concatenation turns whatever getCountryId returns into text for the request
            // calls.
            mCountryId = ""+mCountryCodeInfo.getCountryId();
        }
        // 输入完成回调
        mBinding.codeInputView.setOnInputListener(this);
        // 开始手机验证码倒计时
        startPhoneCodeCountDown();

        // Registered after the fields are filled, so every callback reads the parsed phone,
        // country and referral values.
        setDataObserve();
    }

    // 数据观察监听
    public void setDataObserve() {
        mGetOptViewModel.sendCodeResult.observe(this, code -> {
            PromptManager.closeProgressDialog();
            // Records the success flag as the string "true" or "false".
            DataCollect.onPvEvent(this, "CHANGE_PASSWORD_CODE_SEND_RESULT", Pair.create("success", String.valueOf(code.isSuccess)));
            String msg = TextUtils.isEmpty(code.remindMsg) ? "" : code.remindMsg;
            PromptManager.showToast(msg);
            if (code.isSuccess) {
                startPhoneCodeCountDown();
            }
        });


        mGetOptViewModel.registerCodeResult.observe(this, code -> {
            PromptManager.closeProgressDialog();
            String msg = TextUtils.isEmpty(code.remindMsg) ? "" : code.remindMsg;
            PromptManager.showToast(msg);
            if(code.isSuccess){
                startPhoneCodeCountDown();
            }
        });


        // On success this restarts the phone countdown and stores is_new_mobile in
        // GlobalParams.selectedIndex. codeLoginResult later reads that value to pick the referral
        // toast.
        mLoginRegisterViewModel.mobileCodeResult.observe(this, code -> {
            if (mOptType == TYPE_OPT_PHONE) {
                PromptManager.closeProgressDialog();
            } else {
                AppLog.info("获取邮箱验证码的同时也会获取手机验证码，这种情况不做加载框的close，否则会影响到邮箱验证码的加载框:::: ");
            }
            String msg = TextUtils.isEmpty(code.remindMsg) ? "" : code.remindMsg;
            PromptManager.showToast(msg);
            if (code.isSuccess) {
                startPhoneCodeCountDown();
                if (code != null && code.isNewPhone()) {
                    // 新用户才发送埋点
                    LoginTracker.trackSendVerifiedCode();
                }
                GlobalParams.selectedIndex = code.is_new_mobile;
            }
        });
        // On success this starts the email countdown, which blocks the dialog, and swaps the
        // dialog for the sent-tips panel. On failure it shows a fixed localized message rather
        // than the server text.
        mLoginRegisterViewModel.emailCodeResult.observe(this, code -> {
            PromptManager.closeProgressDialog();
            if(code.isSuccess) {
                startEmailCodeCountDown();
                if (code != null && code.isNewPhone()) {
                    // 新用户才发送埋点
                    LoginTracker.trackSendVerifiedCode();
                }
                GlobalParams.selectedIndex = code.is_new_mobile;
                AppLog.info("邮箱验证码获取成功 :::: ");
                showSentEmailTips();
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("email_code_send_failed_tips"));
            }
        });
        mLoginRegisterViewModel.codeLoginResult.observe(this, loginBean -> {
            PromptManager.cancelDialog();
            PromptManager.closeProgressDialog();
            if (loginBean.isSuccess) {   // 匹配成功
                if (!TextUtils.isEmpty(mReferralCode)) {
                    // A value of 0 gives the fixed referral toast and 1 gives the server message.
                    // Any other value shows no toast but still delays the finish.
                    if (GlobalParams.selectedIndex == 0) {
                        // 老用户填写推荐码并登录成功
                        AppLog.info("老用户登录成功，填写了推荐码");
                        PromptManager.showToast(AppDeviceInfo.getAppContext(), ResourceUtil.getLocalizedString("register_referral_code_toast"), Toast.LENGTH_LONG);
                    } else if (GlobalParams.selectedIndex == 1) {
                        // 新用户使用推荐码登录成功, 并提示
                        AppLog.info("新用户使用推荐码登录成功, 推荐码 >>>> " + mReferralCode);
                        PromptManager.showToast(AppDeviceInfo.getAppContext(), loginBean.remindMsg, Toast.LENGTH_LONG);
                    }
                    //3秒之后处理登录成功
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            optLoginSuccess(loginBean);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    }, 3000);
                } else {
                    optLoginSuccess(loginBean);
                }
            } else {  //错误 登录失败
                AppLog.info("验证码登录失败 >>>> ");
                mInputErrorCount++;
                // Posts an OptLoginEvent with the failure code to EventBus subscribers before the
                // toast is shown.
                EventBus.getDefault().post(new OptLoginEvent(11110));
                PromptManager.showToast(loginBean.remindMsg);
                // The dialog also requires a non-empty GlobalParams.lastTopic. Without it,
                // failures only show toasts.
                if (mInputErrorCount == MAX_INPUT_ERROR_COUNT && ! TextUtils.isEmpty(GlobalParams.lastTopic)) { // 输入错误2次， 显示获取邮箱验证码弹框
                    AppLog.info("验证码输错两次，弹出获取邮箱验证码弹框。");
                    showGetEmailCodeDialog();
                }
            }
        });
        // On success this opens the change-password page with 1001 and the entered code, then
        // finishes. On failure it shows the server message.
        mGetOptViewModel.checkMobileResult.observe(this, bean -> {
            PromptManager.closeProgressDialog();
            // Reports false for a null bean before the null check returns.
            DataCollect.onPvEvent(this, "CHANGE_PASSWORD_CODE_VERIFY_RESULT", Pair.create("success", String.valueOf(bean != null && bean.isSuccess)));
            if (bean == null) return;
            if (bean.isSuccess) { // 匹配成功
                // 跳转页面设置新密码
                PageRouterUtil.openChangeNewPWDActivity(getContext(), 1001, mInputCode); // 传值 验证码
                finish();
            } else {  //错误 toast
                PromptManager.showToast(bean.remindMsg);
            }
        });
        // On success this opens the set-new-password page with 1000, the returned userId, the
        // phone number, the entered code and the country code.
        mGetOptViewModel.bindCheckResult.observe(this, bean -> {
            PromptManager.closeProgressDialog();
            if (bean == null) return;
            if (bean.isSuccess) { // 匹配成功
                PageRouterUtil.openSetNewPwdActivity(getContext(), 1000, bean.userId, mPhoneNum, mInputCode, mCountryCode);
                finish();
            } else {  //错误 toast
                PromptManager.showToast(bean.remindMsg);
            }
        });

    }

    /**
     * 设置手机验证码倒计时
     */
    public void startPhoneCodeCountDown() {
        // The timer is created once and reused. Each call starts a 60-second run with 1-second
        // ticks.
        if (mPhoneCountDownTimer == null) {
            mPhoneCountDownTimer = new CountDownTimer(60*1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division turns the remaining milliseconds into whole seconds. For
                    // example, 59,800 ms shows 59.
                    ResourceUtil.setFormattedText(mBinding.tvGetCodeAgain, "login_get_cove_tips", "" + millisUntilFinished / 1000);
                    // The button is grey and disabled while the countdown runs. onFinish restores
                    // the blue colour and re-enables taps.
                    mBinding.tvGetCodeAgain.setTextColor(0xff666666);
                    mBinding.tvGetCodeAgain.setEnabled(false);
                    isPhoneCount = true;
                }

                @Override
                public void onFinish() {
                    ResourceUtil.setText(mBinding.tvGetCodeAgain, "login_get_cove_again");
                    mBinding.tvGetCodeAgain.setTextColor(0xff26b7ff);
                    mBinding.tvGetCodeAgain.setEnabled(true);
                    isPhoneCount = false;
                }
            };
        }
        mPhoneCountDownTimer.start();
        // Set at once so the flag is true before the first tick arrives.
        isPhoneCount = true;
    }

    /**
     * 设置邮箱验证码倒计时
     */
    public void startEmailCodeCountDown() {
        // This timer changes no views. It only keeps isEmailCount true for 60 seconds.
        if (mEmailCountDownTimer == null) {
            mEmailCountDownTimer = new CountDownTimer(60*1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isEmailCount = true;
                }

                @Override
                public void onFinish() {
                    isEmailCount = false;
                }
            };
        }
        mEmailCountDownTimer.start();
        isEmailCount = true;
    }

    // 倒计时对象
    private CountDownTimer mPhoneCountDownTimer = null;
    private CountDownTimer mEmailCountDownTimer = null;

    private void adaptedForTablet() {
        if (GlobalParams.isLocked) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // For example, a screen 1080 px wide gets 108 px of padding on each side.
            int paddingSize = (int) (0.1 * screenWidth); // 左右内边距为屏幕宽度的1/10
            mBinding.container.setPadding(paddingSize, 0, paddingSize, 0);
        }
    }

    /**
     * 点击重新获取事件
     */
    private void getCodeAgain() {
        // This branch returns early, so it never reaches the shared progress dialog below. Only
        // its phone-only path shows a dialog of its own.
        if (mFromType == 1002) { // 验证码登录页
            AppLog.error("用户邮箱为 ::::: " + GlobalParams.lastTopic);
            if (mGetOptCount > MAX_RE_OBTAIN_COUNT && !TextUtils.isEmpty(GlobalParams.lastTopic) ) {
                // 点击重新获取按钮大于 1次，且有关联邮箱，除了需要获取短信验证码之外，还需要获取邮箱验证码, 并弹窗
                mOptType =  TYPE_OPT_EMAIL;
                AppLog.error("点击重新获取按钮大于 2 次,获取手机验证码的同时获取邮箱验证码 ::::: ");
                mLoginRegisterViewModel.sendMobileCode(mPhoneNum, mCountryCode, mCountryId);
                showGetEmailCodeDialog();
            } else {
                // 点击重新获取按钮小于等于 1 次，只获取手机验证码；或者没有关联邮箱
                mOptType = TYPE_OPT_PHONE;
                PromptManager.showProgressDialog(this);
                AppLog.error("点击重新获取按钮小于两次，或无邮箱，获取手机验证码 ::::: ");
                mLoginRegisterViewModel.sendMobileCode(mPhoneNum, mCountryCode, mCountryId);
            }
            dataTracking(); // 点击获取验证码埋点
            return;
        }

        // The matching result observer closes this dialog.
        PromptManager.showProgressDialog(this);
        if (mFromType == 1000) { // 忘记密码
            AppLog.debug(TAG, "忘记密码场景，用户点击重新获取验证码");
            // Flow 1000 resends with phone and country, while flow 1001 calls sendLoginCode with
            // no arguments.
            mGetOptViewModel.sendVerifyCode(mPhoneNum, mCountryCode, mCountryId);
        }
        if (mFromType == 1001) { //  修改密码
            AppLog.debug(TAG, "修改密码场景，用户点击重新获取验证码");
            DataCollect.onClickEvent(this, "CHANGE_PASSWORD_CODE_SEND_AGAIN");
            mGetOptViewModel.sendLoginCode();
        }
    }

    private void dataTracking() {
        // Sends the phone number and country code as click-event parameters.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("mobile", mPhoneNum);
        hm.put("country_code", mCountryCode);
        DataCollect.onClickEvent(InputOptActivity.this, "CK_LOGIN_GET_VERICODE", hm);
    }

    /**
     * 验证码登录成功处理
     */
    private void optLoginSuccess(LoginBean bean) {
        // Posts a success event carrying the login bean to EventBus subscribers, then closes this
        // screen.
        OptLoginEvent ev = new OptLoginEvent(11111,bean);
        EventBus.getDefault().post(ev);
        finish();
    }

    GetEmailCodeDialog mEmailDialog;
    private void showGetEmailCodeDialog() {
        // Returns while the email countdown runs, so a resend or login failure in that window
        // opens nothing.
        if (isEmailCount) { // 计时没结束，不显示弹框
            AppLog.info("InputOptActivity -> 邮箱验证码倒计时未结束，不显示邮箱验证码弹框");
            return;
        }
        // The dialog is built once, and its button is wired to getEmailCode. Later calls show the
        // same instance again.
        if (mEmailDialog == null) {
            mEmailDialog = new GetEmailCodeDialog();
            mEmailDialog.setListener(new GetEmailCodeDialog.GetEmailCodeListener() {
                @Override
                public void onGetEmailCodeClick() {
                    getEmailCode();
                }
            });
        }
        mEmailDialog.show(getFragmentManager(), "GetEmailCodeDialog");
        DataCollect.onPvEvent(this, "PG_EMAIL_OTP", Pair.create("phoneNumber", mPhoneNum));
    }

    private void getEmailCode() {
        // Hides any earlier sent-tips panel before the new request. showSentEmailTips shows it
        // again only on success.
        mBinding.clEmailTips.setVisibility(View.GONE);
        PromptManager.showProgressDialog(this);
        mLoginRegisterViewModel.sendEmailCode(mPhoneNum, mCountryCode, mCountryId);
        AppLog.error("点击获取邮箱验证码按钮 ::: ");
        DataCollect.onClickEvent(this,  "CK_PLAZA_BANNER",Pair.create("phoneNumber", mPhoneNum));
    }

    private void showSentEmailTips() {
        // Dismisses the dialog only if it was ever created.
        if (mEmailDialog != null) {
            mEmailDialog.dismiss();
        }
        mBinding.clEmailTips.setVisibility(View.VISIBLE);
        mBinding.tvEmail.setText(GlobalParams.lastTopic);
        mBinding.tvSendSuccessTitle.setText(ResourceUtil.getLocalizedString("email_code_send_success_title"));
        mBinding.tvSendSuccessTips.setText(ResourceUtil.getLocalizedString("email_code_send_success_tips"));
    }

    /**
     * 接收验证码输入完成监听回调
     */
    @Override
    public void onComplete(String content, boolean isAutoCheck) {
        // Both values are stored before the check because checkOptCode reads mAutoFill and the
        // result observers read mInputCode.
        mAutoFill = isAutoCheck;
        mInputCode = content;
        checkOptCode(content);
    }

    /**
     * 校验验证码
     */
    private boolean mAutoFill;
    /**
     * Shows the progress dialog first; the observer for the matching flow closes it. The three
     * separate if blocks act on distinct values, so at most one request is sent.
     */
    private void checkOptCode(String content) {
        PromptManager.showProgressDialog(this);
        if (mFromType == 1002) { // 无密码登录
            LoginTracker.trackVerificationCodeEntered(mAutoFill, content); // 输入手机验证码的埋点
            // The referral code goes with the login request, so the server can return the referral
            // message shown on success.
            mLoginRegisterViewModel.loginByCode(mPhoneNum, content,  mReferralCode, mCountryCode, mCountryId);
        }
        if (mFromType == 1000) { // 忘记密码
            AppLog.debug(TAG, "忘记密码场景，用户完成验证码输入，开始校验");
            mGetOptViewModel.checkBindMobile(mPhoneNum, content, mCountryCode);
        }
        if (mFromType == 1001) { //  修改密码
            AppLog.debug(TAG, "修改密码场景，用户完成验证码输入，开始校验");
            mGetOptViewModel.checkMobileNum(content);
        }
    }

    @Override
    public void onInput() {
        //输入中回调 不做判定
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destroy. Nulling the fields means a
        // later start would build new timers.
        if(mPhoneCountDownTimer != null){
            mPhoneCountDownTimer.cancel();
            mPhoneCountDownTimer = null;
        }
        if (mEmailCountDownTimer != null) {
            mEmailCountDownTimer.cancel();
            mEmailCountDownTimer = null;
        }
    }

    /**
     * 点击验证码再次获取
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (view.getId() == R.id.tv_get_code_again) {
            // Shows the keyboard again and increments the tap count before getCodeAgain, which
            // reads the new count.
            mBinding.codeInputView.showKeyboard();
            mGetOptCount++;
            getCodeAgain();
        } else {
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override from here down wraps its super call between the instrumentation
        // agent's begin and end calls.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}

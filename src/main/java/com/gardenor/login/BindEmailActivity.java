/*
 * Runs the email-binding screen, where the user either types an address or takes one from a Google
 * account, and both paths send it to LoginViewModel.bindEmail. initParam reads the skip flag and
 * the customer-service URL from saved state. initView then wires the clicks, Google sign-in,
 * tablet padding, email suggestions and a keyboard listener, and loadData subscribes to
 * bindEmailResult. Each bind path shows a progress dialog and sets mIsGoogleBind first, so the
 * single result observer can close the dialog, log the matching event and open the home page on
 * success. Back presses are ignored; skip and a successful bind both open home and finish this
 * activity.
 */
package com.gardenor.login;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.email.BindEmailBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.EmailSuggestionHelper;
import com.gardenor.login.viewmodel.LoginViewModel;

import com.gardenor.login.databinding.BindEmailBinding;

/**
 * 【绑定邮箱页面】
 */
@NBSInstrumented
@Route(path = "/login/BindEmailActivity")
public class BindEmailActivity extends AbsLifecycleActivity {

    /**
     * Created in initView from the root view; every listener, helper and observer reads widgets
     * through it, so nothing may use it before initView has run.
     */
    private BindEmailBinding mBinding;

    // Google Client ID
    private static final String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    // Google Sign-In 授权流程
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so
     * initGoogleSignIn has to stay on the setup path in initView rather than being deferred to a
     * click.
     */
    private ActivityResultLauncher<Intent> mGoogleSignInLauncher;

    // 是否显示跳过按钮
    private boolean mShowSkip = true;
    // 客服页面地址
    private String mFeedbackServiceUrl = "";

    /**
     * Last keyboard state seen by the layout listener; each new measurement is compared against it
     * so the third-party email area is toggled only when the state changes, not on every layout
     * pass.
     */
    private boolean mIsKeyboardShowing = false;

    /**
     * Built in initEmailAutoComplete; a tap on the root view calls hideSuggestions on it.
     */
    private EmailSuggestionHelper mEmailHelper;

    /**
     * Created in initView; both bind paths call bindEmail on it, and setDataObserve listens to its
     * bindEmailResult.
     */
    private LoginViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    /**
     * With no saved state the field defaults stay: skip is shown and the URL is empty, which
     * leaves the customer-service link invisible.
     */
    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mShowSkip = savedInstanceState.getBoolean("show_skip", true);
            mFeedbackServiceUrl = savedInstanceState.getString("service_url", "");
        }
    }

    @Override
    public void initView(@NonNull View rootView) {
        // Setting RTL on the decor view mirrors the whole window for Arabic, not just this layout.
        if (GlobalParams.isArabic()) {
            Window window = getWindow();
            if (null != window) {//使用 DecorView，对整个 Activity 窗口生效
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }

        DataCollect.onPvEvent(this, "app_email_bind_page_view");
        // 隐藏titleBar
        showTitle(false);
        // 隐藏底部线
        showBottomLine(false);

        // The binding and view model must exist before the listeners below are wired and before
        // loadData calls setDataObserve.
        mBinding = BindEmailBinding.bind(rootView);
        mViewModel = createStateful(LoginViewModel.class);

        initTitle("");

        mBinding.tvBindEmail.setOnClickListener(this);
        mBinding.clRoot.setOnClickListener(this);
        mBinding.llGmail.setOnClickListener(this);
        mBinding.tvSkip.setOnClickListener(this);
        mBinding.tvCustomerService.setOnClickListener(this);
        mBinding.tvCustomerService.setText(ResUtils.getLocalizedString("login_customer_service_text"));
        // OR-ing the underline flag keeps the paint flags already set while making the text look
        // like a link.
        mBinding.tvCustomerService.setPaintFlags(mBinding.tvCustomerService.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Creates both the client and the launcher that startGoogleSignIn uses, so it must run
        // before the Gmail row can be tapped.
        initGoogleSignIn();
        adaptedForTablet();
        initEmailAutoComplete();
        setupKeyboardListenerSmooth();
        mBinding.tvSkip.setVisibility(mShowSkip ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the link's space in the layout when there is no URL.
        mBinding.tvCustomerService.setVisibility(TextUtils.isEmpty(mFeedbackServiceUrl) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only when GlobalParams.isLocked is set, pads the content by 10% of the screen width on each
     * side; a 1600 px wide screen gives (int)(1600 * 0.1) = 160 px left and right, and the cast
     * truncates, so 1605 px also gives 160.
     */
    private void adaptedForTablet() {
        if (GlobalParams.isLocked) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int padding = (int) (screenWidth * 0.1); // 适配平板，左右预留10%的间距
            mBinding.relativeLayout.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * The input listener keeps the submit button in step with the text, the other two listeners
     * only log events, and bindFocusListener is called after the focus listener has been set.
     */
    private void initEmailAutoComplete() {
        // 获取控件并初始化
        mEmailHelper = new EmailSuggestionHelper(mBinding.editEmail, mBinding.rvEmailSuggestions);
        // 监听输入内容
        mEmailHelper.setInputListener((s) -> {
            // Enabled for any non-empty text, including spaces only; onClick trims the input, so a
            // whitespace-only address enables the button but sends nothing.
            mBinding.tvBindEmail.setEnabled(!TextUtils.isEmpty(s));
        });
        // 监听后缀推荐点击事件
        mEmailHelper.setSuggestionListener((data) -> {
            DataCollect.onClickEvent(this, "app_email_suffix_suggestion_clicked");
        });
        // 监听输入框焦点
        mEmailHelper.setFocusListener((hasFocus) -> {
            if (hasFocus) {
                DataCollect.onClickEvent(this, "app_email_input_focused");
            }
        });
        // 绑定输入框焦点变化监听器
        mEmailHelper.bindFocusListener();
    }

    /**
     * getResult throws ApiException when sign-in failed; on success a non-empty email is bound
     * through the Google path, and an empty one only shows a toast. A SIGN_IN_CANCELLED code is
     * silent, while any other code shows a toast and logs a failure event.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // 登录Google Sign In成功，获取用户信息
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String email = account.getEmail();
            AppLog.info(" google 授权后获取的邮箱为 >>>> " + email);

            if (!TextUtils.isEmpty(email)) {
                // Set before bindEmail so the observer attributes the coming result to the Google
                // path.
                mIsGoogleBind = true;
                PromptManager.showProgressDialog(this);
                mViewModel.bindEmail(email);
            } else {
                PromptManager.showToast(ResUtils.getLocalizedString("get_third_email_fail"));
            }
        } catch (ApiException e) {
            int code = e.getStatusCode();
            AppLog.error("Google Sign-In 失败, code = " + GoogleSignInStatusCodes.SIGN_IN_CANCELLED + " 时为主动取消， statusCode >>>> " + code);
            if (code != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                PromptManager.showToast(ResUtils.getLocalizedString("get_third_email_fail"));
                DataCollect.onClickEvent(getApplicationContext(), "app_third_party_email_bind_failed");
            }
        }
    }

    /**
     * Asks Google for the email, profile and an ID token for WEB_CLIENT_ID, then creates the
     * client and registers the launcher whose callback turns the returned Intent into an account
     * task.
     */
    private void initGoogleSignIn() {

        //1、requestEmail() - Google账号的邮箱等；
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(WEB_CLIENT_ID)// 传递服务端 clientId
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        mGoogleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // With no Intent there is no account task to read, so neither handleGoogleSignInResult
            // nor any toast runs.
            if (data == null) {
                return; // 如果 Intent 为空，直接返回
            }

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        });
    }


    /**
     * 监听软键盘显示/隐藏，切换第三方邮箱区域的显示
     */
    private void setupKeyboardListenerSmooth() {
        final View rootView = getWindow().getDecorView();
        // On every layout pass, measures how much of the window is covered; the keyboard counts as
        // shown when the covered part exceeds a quarter of the root height. With height 2000 and
        // visible bottom 1200, 800 > 500 means shown; with bottom 1900, 100 means hidden.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getHeight();
            boolean keyboardShowing = (screenHeight - r.bottom) > screenHeight / 4;

            if (keyboardShowing != mIsKeyboardShowing) {
                mIsKeyboardShowing = keyboardShowing;
                if (keyboardShowing) {
                    // 键盘弹出时的处理
                    mBinding.clThirdEmail.setVisibility(View.GONE);
                } else {
                    // 延迟显示，等待键盘完全消失
                    new Handler().postDelayed(() -> {
                        mBinding.clThirdEmail.setVisibility(View.VISIBLE);
                    }, 150); // 延迟150ms显示
                }
            }
        });
    }

    /**
     * Relies on mViewModel having been created in initView.
     */
    @Override
    public void loadData() {
        setDataObserve();
    }

    /**
     * Not calling super keeps system back and gesture back from finishing this page.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽--物理返回和手势返回
    }

    /**
     * The typed submit sets it false and the Google path sets it true, each just before bindEmail;
     * the observer reads it to choose event names.
     */
    private boolean mIsGoogleBind = false; // 记录是否用第三方账号进行的绑定（不管此次绑定成功还是失败，这个标志需要保留）

    /**
     * Each branch runs between the NBS enter and exit calls; ids not handled here go to the
     * superclass.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tv_bind_email) {
            DataCollect.onClickEvent(this, "app_email_bind_submit_clicked");
            String email = mBinding.editEmail.getText().toString().trim();
            // An empty trimmed address sends nothing, but focus is still cleared below.
            if (!TextUtils.isEmpty(email)) {
                mIsGoogleBind = false;
                PromptManager.showProgressDialog(this);
                mViewModel.bindEmail(email);
            }
            mBinding.editEmail.clearFocus();
        } else if (id == R.id.cl_root) {
            // A tap on the background closes the suggestion list and drops input focus.
            mEmailHelper.hideSuggestions();
            mBinding.editEmail.clearFocus();
        } else if (id == R.id.ll_gmail) {
            DataCollect.onClickEvent(this, "app_third_party_email_bind_clicked");
            startGoogleSignIn();
        } else if (id == R.id.tv_skip) {
            DataCollect.onClickEvent(this, "app_email_bind_skip_clicked");
            openHome();
        } else if (id == R.id.tv_customer_service) {
            PageRouterUtil.openWebPage(this, mFeedbackServiceUrl, null);
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void startGoogleSignIn() {

        //这段代码目的是在启动 Google Sign-In 流程之前，确保之前的登录信息被清除。
        mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {
            Intent intent = mGoogleSignInClient.getSignInIntent();//Google 的登录界面，用户可以在其中输入账户凭据
            mGoogleSignInLauncher.launch(intent);
        });
    }

    /**
     * Routes to /app/Home with whichFrag 0, then finishes so this page does not stay under the
     * home page.
     */
    private void openHome() {
        ARouter.getInstance().build("/app/Home")
                .withInt("whichFrag", 0)
                .navigation();
        finish();
    }

    public void setDataObserve() {
        // Bound to this activity's lifecycle; every emission closes the progress dialog first, and
        // the toast prefers the server message over the localized default. Success opens home;
        // failure keeps the page open for another try.
        mViewModel.bindEmailResult.observe(this, new Observer<BindEmailBean>() {
            @Override
            public void onChanged(BindEmailBean bindEmailBean) {
                PromptManager.closeProgressDialog();
                if (bindEmailBean.isSuccess) {
                    String beacon = mIsGoogleBind ? "app_third_party_email_bind_success" : "app_email_bind_success";
                    DataCollect.onClickEvent(getApplicationContext(), beacon);

                    String tip = !TextUtils.isEmpty(bindEmailBean.message)
                            ? bindEmailBean.message
                            : ResUtils.getLocalizedString("email_bind_success");
                    PromptManager.showToast(tip);
                    openHome();
                } else {
                    String beacon = mIsGoogleBind ? "app_third_party_email_bind_failed" : "app_email_bind_failed";
                    DataCollect.onClickEvent(getApplicationContext(), beacon);

                    String tip = !TextUtils.isEmpty(bindEmailBean.message)
                            ? bindEmailBean.message
                            : ResUtils.getLocalizedString("email_bind_fail");
                    PromptManager.showToast(tip);
                }
            }
        });
    }

    /**
     * This and the lifecycle overrides below only report to the NBS instrumentation and then defer
     * to the superclass.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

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
        // Unlike the other lifecycle hooks, onStop reports once before super, with no end call
        // after it.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}

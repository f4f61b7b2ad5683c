/*
 * Base activity that wraps a subclass's content view in a shared shell with a title bar, a loading
 * overlay and a network-error panel, the last two inflated from stubs only when first needed.
 * onCreate runs a fixed chain of overridable hooks, then applies status-bar, orientation and
 * EventBus settings. Subclasses call initLayout to build the shell, which records their content as
 * mUpperView; the loading, error and refresh methods toggle that view against the overlays.
 * Network and Wi-Fi flags are cached in fields and re-read on resume. Option dialogs route button
 * clicks to overridable callbacks, and GET/POST helpers tag requests with the class so onDestroy
 * can cancel them by that tag.
 */
package com.gardenor.basiclib.baseui.oldui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.GetRequest;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

import app.locale.LocaleContextWrapper;
import app.statusbar.StatusBarUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import network.callback.BizCallback;

@NBSInstrumented
@SuppressLint("SourceLockedOrientationActivity")
public abstract class AbsBaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 显示 View
     */
    public static final int FLAG_CONTENT_VISIBILITY_VISIBLE = View.VISIBLE;
    /**
     * 隐藏 View
     */
    public static final int FLAG_CONTENT_VISIBILITY_INVISIBLE = View.GONE;
    /**
     * View 的 Visibility 不作处理
     */
    public static final int FLAG_CONTENT_VISIBILITY_UNCHANGED = 424105528;
    /**
     * Shared by both showOptionDialog variants; a dialog that is still showing blocks a new one
     * until it is dismissed.
     */
    protected TalkAlertDialog mDialogBuilder;
    protected BaseTalkTopBar mDefTitle;
    protected boolean mResumed = false;
    /**
     * Set by showErrorHint; when false, tapping the error panel does nothing in doRefresh.
     */
    protected boolean mNeedRefresh = true;
    protected MediaPlayer mMediaPlayer = null;
    protected Dialog mDialog;
    /**
     * Read in onResume; when true, each resume re-queries connectivity into mNetWorkAvailable and
     * mWifiAvailable.
     */
    private boolean mRfreshNetStateWhenResume = true;
    private View mView;
    private ViewGroup mLlBase;
    private View mLlLinkError;
    private ImageView mErrorImg;
    private TextView mErrorText;
    private ViewStub mLinkErrorStub;
    private boolean mTitleIsShow = true;
    /**
     * Read in onCreate after the template hooks, so setForceVertical must be called from one of
     * those hooks (or earlier) to take effect; the same holds for mImmersiveMode.
     */
    private boolean mForceVertical = true;//禁止横屏
    private boolean mIsTranTheme = false;
    private boolean mImmersiveMode = true;//是否开启沉浸式模式
    /**
     * Read only in initLayout, so setNeedNetwork must be called before initLayout.
     */
    private boolean mNetworkNeeded = true;//是否需要网络
    private View ll_left;//左边布局
    private View ll_right;//右边布局
    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mTvTitle;
    private ViewStub mLoadingAnimStub;
    private View mLoadingView;
    //当需要显示loading时，根布局下的第一个view
    private View mUpperView;
    //记录当前网络和wifi连接，通过接口获取
    protected boolean mNetWorkAvailable;
    protected boolean mWifiAvailable;
    protected boolean mIsStopMedia = false;//为 true 时 onPause 不释放 mediaplayer

    /**
     * Gives the inflated content MATCH_PARENT LinearLayout params before it is added to the
     * ll_base container, so it fills the area below the title bar.
     */
    protected View initLayout(int resourceId) {
        View baseView = View.inflate(this, resourceId, null);
        baseView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return initLayout(baseView);
    }

    protected void initTitle(Drawable resId, String title) {
        setTopLeftDrawable(resId);
        setTitle(title);
    }

    /**
     * 弹出Dialog时左侧按钮点击响应,会dismiss掉dialog，重载时不需要dismiss dialog,以提高效率
     */
    protected void onOptionDlgBtn1Clicked() {
        dismiss(mDialogBuilder);
    }

    /**
     * 弹出Dialog时右侧按钮点击响应,会dismiss掉dialog，重载时不需要dismiss dialog,以提高效率
     */
    protected void onOptionDlgBtn2Clicked() {
        dismiss(mDialogBuilder);
    }

    protected void showErrorHint(String hint) {
        showErrorHint(hint, -1);
    }

    protected void showOptionDialog(String hint, String btn1Text, String btn2Text) {
        showOptionDialog(hint, btn1Text, btn2Text, ResUtils.getLocalizedString("common_title_reminder"));
    }

    /**
     * Hides or shows the content according to visibility, then shows the loading overlay. The
     * overlay is inflated from its stub on first use only, because a ViewStub can be inflated just
     * once; later calls reuse mLoadingView.
     */
    protected final void startLoadingAnim(int visibility) {
        if (visibility != FLAG_CONTENT_VISIBILITY_UNCHANGED) {
            mUpperView.setVisibility(visibility);
        }

        if (mLoadingView == null) {
            mLoadingView = mLoadingAnimStub.inflate();
            TextView tv = (TextView)mLoadingView.findViewById(R.id.tv_loding);
            ResUtils.setText(tv, "common_loading");
        }

        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the overlay first, then applies visibility to the content. Passing
     * FLAG_CONTENT_VISIBILITY_UNCHANGED leaves the content exactly as it was.
     */
    protected final void stopLoadingAnim(int visibility) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (visibility != FLAG_CONTENT_VISIBILITY_UNCHANGED) {
            mUpperView.setVisibility(visibility);
        }
    }

    /**
     * 弹出Dialog时左侧按钮点击响应,会dismiss掉dialog，重载时不需要dismiss dialog,以提高效率
     * @param requestCode 请求码
     */
    protected void onOptionDlgBtn1Clicked(int requestCode) {
        dismiss(mDialogBuilder);
    }

    /**
     * 弹出Dialog时右侧按钮点击响应,会dismiss掉dialog，重载时不需要dismiss dialog,以提高效率
     * @param requestCode 请求码
     */
    protected void onOptionDlgBtn2Clicked(int requestCode) {
        dismiss(mDialogBuilder);
    }

    /**
     * 显示错误信息
     */
    protected void showErrorHint(String hint, int resId) {
        showErrorHint(hint, resId, true);
    }

    /**
     * 弹出带请求码的选项对话框，按钮点击时回调 onOptionDlgBtn1Clicked(int) / onOptionDlgBtn2Clicked(int)
     */
    protected void showOptionDialog(String hint, String btn1Title, String btn2Title, String dialogTitle, final int requestCode) {
        // The loop is a single-pass block: if the activity is finishing, break skips the isShowing
        // check and the dialog is still built, but the final guard stops it from being shown. If a
        // dialog is already showing, the whole call is ignored.
        do {
            if (isFinishing())
                break;

            if (null != mDialogBuilder && mDialogBuilder.isShowing()) {
                return;
            }
        } while (false);
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle(dialogTitle)
                .withTitleColor("#020202")
                .withMessage(hint)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(btn1Title)
                .setButton1Click(new View.OnClickListener() {
                    // Runs the request-code callback, then dismisses anyway, so an override that
                    // skips dismiss still closes the dialog.
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onOptionDlgBtn1Clicked(requestCode);
                        dismiss(mDialogBuilder);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // Without a second title, the dialog is built with only the first button.
        if (!TextUtils.isEmpty(btn2Title)) {
            mDialogBuilder.withButton2Text(btn2Title)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            onOptionDlgBtn2Clicked(requestCode);
                            dismiss(mDialogBuilder);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
        // Checked again here because the activity may have started finishing while the dialog was
        // being configured.
        if (!isFinishing() && !mDialogBuilder.isShowing()) {
            mDialogBuilder.show();
        }

    }

    protected void initTitle(String titleLeft, String title, String titleRight) {
        setTopLeftText(titleLeft);
        setTitle(title);
        setTopRightText(titleRight);
    }

    /**
     * 显示错误信息
     *
     * @param refresh 用户点击提示信息时是否需要更新数据，默认更新
     */
    protected void showErrorHint(String hint, int resId, boolean refresh) {
        // Stored here so doRefresh knows whether a tap on the error panel should reload.
        // showErrorHint(String) and showErrorHint(String, int) pass true.
        mNeedRefresh = refresh;

        // The content is hidden and the error panel shown in its place; doRefresh reverses this.
        mUpperView.setVisibility(View.GONE);
        prepareLinkErrorLayout(null);
        mErrorText.setText(hint);
        // -1 keeps the panel's current image. For example, showDefaultErrorHint passes -1, so only
        // the text changes.
        if (resId != -1) {
            mErrorImg.setImageResource(resId);
        }
    }

    protected final void stopLoadingAnim() {
        stopLoadingAnim(FLAG_CONTENT_VISIBILITY_VISIBLE);
    }

    /**
     * Must run before any title, loading or error call, because initView is what looks up the
     * title views, stubs and container. Returns the ll_base container that now holds baseView.
     */
    protected View initLayout(View baseView) {
        initView();

        // mTitleIsShow is read only here, so setTitleState must be called before initLayout.
        if (!mTitleIsShow) {
            mDefTitle.setVisibility(View.GONE);
        }

        setListener();
        mLlBase.addView(baseView);
        // getWifi and getNetWork also refresh the cached flags. The content is hidden behind the
        // error panel only when the page needs the network and both checks fail; a page marked
        // offline with setNeedNetwork(false) always shows its content.
        if (mNetworkNeeded && !getWifi() && !getNetWork()) {
            baseView.setVisibility(View.GONE);
            prepareLinkErrorLayout(baseView);
        } else {
            baseView.setVisibility(View.VISIBLE);
        }
        // Recorded even when hidden, so doRefresh can make it visible again once connectivity
        // returns.
        mUpperView = baseView;
        return mLlBase;
    }

    /**
     * Uses the built-in black back icon as the left item and hides the title's bottom divider;
     * tapping it finishes the activity through onTopLeftClicked.
     */
    protected void initTitle(String title) {
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_back_black);
        initTitle(drawable, title);
        hideTitleBottomLine();
    }

    /**
     * Defaults to hiding the content (GONE) while loading, and stopLoadingAnim() makes it visible
     * again.
     */
    protected final void startLoadingAnim() {
        startLoadingAnim(FLAG_CONTENT_VISIBILITY_INVISIBLE);
    }

    protected void initTitle(@StringRes int resId) {
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_back_black);
        initTitle(drawable, getString(resId));
        hideTitleBottomLine();
    }

    protected void initTitle(Drawable resId, String title, String rightTitle) {
        setTopLeftDrawable(resId);
        setTitle(title);
        setTopRightText(rightTitle);
    }

    protected void showOptionDialog(String hint, String btn1Title, String btn2Title, String dialogTitle) {
        do {
            if (isFinishing())
                break;

            if (null != mDialogBuilder && mDialogBuilder.isShowing()) {
                return;
            }
        } while (false);
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle(dialogTitle)
                .withTitleColor("#020202")
                .withMessage(hint)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(btn1Title)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onOptionDlgBtn1Clicked();
                        dismiss(mDialogBuilder);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        if (!TextUtils.isEmpty(btn2Title)) {
            mDialogBuilder.withButton2Text(btn2Title)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            onOptionDlgBtn2Clicked();
                            dismiss(mDialogBuilder);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
        if (!isFinishing() && !mDialogBuilder.isShowing()) {
            mDialogBuilder.show();
        }
    }

    /**
     * titleRight goes to setTopRightDrawable, which does not skip null, so a null drawable clears
     * any existing right background.
     */
    protected void initTitle(String title, Drawable titleRight) {
        setTitle(title);
        setTopRightDrawable(titleRight);
    }

    protected void initTitle(Drawable titleLeft, String title, Drawable titleRight) {
        setTopLeftDrawable(titleLeft);
        setTitle(title);
        setTopRightDrawable(titleRight);
    }

    protected void initTitle(String titleLeft, Drawable drawable, String title, String titleRight, Drawable titleRightDrawable) {
        setTopLeftText(titleLeft);
        setTopLeftDrawable(drawable);
        setTitle(title);
        setTopRightText(titleRight);
        setTopRightDrawable(titleRightDrawable);
    }

    /**
     * Inflates the shell once per initLayout call and caches its views; every title setter below
     * relies on these fields.
     */
    private void initView() {
        mView = View.inflate(this, R.layout.activity_base, null);
        mLlBase = mView.findViewById(R.id.ll_base);
        mDefTitle = mView.findViewById(R.id.def_title);
        // The lookup result is discarded and no field is assigned.
        mView.findViewById(R.id.ll_title_normal);
        mLinkErrorStub = mView.findViewById(R.id.link_error_stub);

        ll_left = mView.findViewById(R.id.left);
        ll_right = mView.findViewById(R.id.right);
        mTvLeft = mView.findViewById(R.id.tv_left);
        mTvRight = mView.findViewById(R.id.tv_right);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mLoadingAnimStub = mView.findViewById(R.id.loading_animation_stub);
    }

    /**
     * 模板方法
     */
    private void invokeTempletMothod(Bundle savedInstanceState) {
        // The hooks run in this fixed order during onCreate; setLayout runs first, so a subclass
        // can call initLayout there before init and the data hooks touch views. savedInstanceState
        // is not passed to any hook.
        setLayout();
        init();
        setEventListener();
        initData();
        loadData();
        setData();
        loadCustomerEvent();
    }

    private void setListener() {
        // Both side areas route to onClick, which forwards taps to onTopLeftClicked or
        // onTopRightClicked by view id.
        ll_left.setOnClickListener(this);
        ll_right.setOnClickListener(this);
    }

    private void setTitle(String title) {
        // An empty or null title leaves the current text in place. A non-empty one also resets the
        // colour to 0xFF1E1E1E, overriding an earlier setTitleTextColor, so custom colours must be
        // applied after initTitle.
        if (!TextUtils.isEmpty(title)) {
            if (mTvTitle != null) {
                mTvTitle.setTextColor(0xFF1E1E1E);
                mTvTitle.setText(title);
            }
        }
    }

    private void setTopLeftDrawable(Drawable resId) {
        if (resId != null) {
            if (mTvLeft != null) {
                mTvLeft.setBackgroundDrawable(resId);
            }
        }
    }

    /**
     * Null keeps the existing left text, while an empty string clears it.
     */
    private void setTopLeftText(String resId) {
        if (resId != null) {
            mTvLeft.setText(resId);
        }
    }

    private void setTopRightDrawable(Drawable resId) {
        mTvRight.setBackgroundDrawable(resId);
    }

    private void setTopRightText(String resId) {
        if (resId != null) {
            mTvRight.setText(resId);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleContextWrapper before the activity attaches it, so
        // resources are resolved through the returned context.
        super.attachBaseContext(LocaleContextWrapper.updateContextLocale(newBase));
    }

    public FragmentActivity getContext() {
        return this;
    }

    /**
     * 标记是否为透明主题，透明主题时不强制竖屏
     */
    protected void setTranTheme(boolean isTranTheme) {
        mIsTranTheme = isTranTheme;
    }

    /**
     * @return 是否是透明背景
     */
    public boolean getIsTranTheme() {
        return mIsTranTheme;
    }

    protected final <T extends AbsViewModel> T createStateful(Class<T> modelClass) {
        // The model is scoped to this activity's ViewModelStore, so the same class returns the
        // same instance for as long as that store lives.
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * 在 onResume 末尾调用，供子类重写
     */
    protected void deferStartLoadingAnim() {
    }

    /**
     * Checked in both onCreate and onDestroy, so it must return the same value in both, or
     * registration and unregistration will not pair up.
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Exceptions from dismiss are swallowed, so calling this on a dialog that is already closed or
     * detached does nothing visible.
     */
    protected void dismiss(Dialog alertDialog) {
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs when the error panel is tapped. With refresh disabled, or while both connectivity
     * checks fail, the panel stays up and refresh() is not called.
     */
    protected void doRefresh() {
        if (!mNeedRefresh)
            return; // 保护性判断
        if (getNetWork() || getWifi()) {
            if (mLlLinkError != null)
                mLlLinkError.setVisibility(View.GONE);
            mUpperView.setVisibility(View.VISIBLE);
            refresh(); // 如果有网络，尝试刷新
        }
    }

    public boolean getNetWork() {
        // Each call re-queries NetworkUtils and overwrites the cached field, so the flag always
        // holds the result of the latest call.
        mNetWorkAvailable = NetworkUtils.isNetworkAvailable(this);
        return mNetWorkAvailable;
    }

    protected String getRString(String res) {
        return ResUtils.getLocalizedString(res);
    }

    protected <T> void getRequest(String url, Map<String, String> params, BizCallback<T> bizCallback) {
        // The request is tagged with this activity's class, the same key onDestroy passes to
        // cancelByTag.
        GetRequest request = (GetRequest) HttpClientManager.newRequest(url)
                .params(params)
                .tag(getClass());
        request.execute(bizCallback);
    }

    protected final View getTitleRightView() {
        return mTvRight;
    }

    protected final View getTopRightView() {
        return this.ll_right;
    }

    protected View getUpperView() {
        return mUpperView;
    }

    public boolean getWifi() {
        mWifiAvailable = NetworkUtils.isWifiAvailable(this);
        return mWifiAvailable;
    }

    @Override
    public final WindowManager getWindowManager() {
        return (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    protected void hideTitleBottomLine() {
        if (mDefTitle != null && mDefTitle.getDivider() != null) {
            mDefTitle.getDivider().setVisibility(View.GONE);
        }
    }

    /**
     * 模板方法：用于执行一些初始化操作
     */
    public void init() {
    }

    /**
     * 模板方法：初始化一些数据
     */
    public void initData() {
    }

    /**
     * 如果想使用eventbus,可以重写此方法
     */
    public void loadCustomerEvent() {
        // The event is posted to the default bus during onCreate, before needEventBus
        // registration, so this activity does not receive its own post. An override that does not
        // call super replaces the post.
        EventBus.getDefault().post(new CommonEvent(20001));
    }

    /**
     * 模板方法：子类可以返回具体数据
     */
    public void loadData() {
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        final int id = view.getId();
        // R.id.link_error is the error panel, whose listener is set in prepareLinkErrorLayout;
        // left and right come from setListener.
        if (id == R.id.link_error) {
            doRefresh();
        } else if (id == R.id.left) {
            onTopLeftClicked();
        } else if (id == R.id.right) {
            onTopRightClicked();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The template hooks run before the settings below, so the setters for immersive mode and
        // orientation can be called from within them.
        this.invokeTempletMothod(savedInstanceState);
        if (mImmersiveMode) {
            StatusBarUtil.setTranslucentCompat(getWindow());
        }
        mNetWorkAvailable = NetworkUtils.isNetworkAvailable(this);
        mWifiAvailable = NetworkUtils.isWifiAvailable(this);
        // A transparent theme, set through setTranTheme, skips the portrait lock even when
        // mForceVertical is true.
        if (mForceVertical && !mIsTranTheme) {
            //除系统设置中支持方向调整之外不支持方向旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Only mDialog is dismissed here; mDialogBuilder is not touched on destroy.
        if (mDialog != null) {
            this.dismiss(mDialog);
            mDialog = null;
        }

        super.onDestroy();
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels pending requests issued through getRequest and postRequest, which carry the same
        // getClass() tag.
        HttpClientManager.getShared().cancelByTag(getClass());
        stopMediaPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;

        // With mIsStopMedia true the player survives pause, but onDestroy still releases it.
        if (!mIsStopMedia)
            stopMediaPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRfreshNetStateWhenResume) {
            getNetWork();
            getWifi();
        }
        mResumed = true;
        // Called last, after the connectivity flags are refreshed and mResumed is true, so an
        // override sees current network state.
        deferStartLoadingAnim();
    }

    /**
     * 点击左侧视图响应事件
     */
    protected void onTopLeftClicked() {
        finish();
    }

    /**
     * 点击右侧视图相应事件
     */
    protected void onTopRightClicked() {
    }

    protected <T> void postRequest(String url, Map<String, String> params, BizCallback<T> bizCallback) {
        // Built through newParamRequest, unlike getRequest; it carries the same class tag so
        // onDestroy cancels it as well.
        PostRequest request = HttpClientManager.newParamRequest(url)
                .params(params)
                .tag(getClass());
        request.execute(bizCallback);
    }

    protected void prepareLinkErrorLayout(View baseView) {
        // The stub is inflated once; later calls only make the cached panel visible again.
        // Registering this activity as the listener is what sends panel taps to onClick and then
        // doRefresh.
        if (mLlLinkError == null) {
            mLlLinkError = mLinkErrorStub.inflate();
            mLlLinkError.setOnClickListener(this);
            mErrorImg = mLlLinkError.findViewById(R.id.error_hint_img);
            mErrorText = mLlLinkError.findViewById(R.id.error_hint);
        }
        mLlLinkError.setVisibility(View.VISIBLE);
    }

    /**
     * 网络恢复后点击错误提示时调用，子类重写以刷新数据
     */
    protected void refresh() {
    }

    /**
     * 设置每次resume 时是否刷新网络状态,默认刷新
     */
    protected void setAutoRefreshNetState(boolean isAutoRefresh) {
        mRfreshNetStateWhenResume = isAutoRefresh;
    }

    /**
     * 模板方法：给具体的成员变量赋值（具体）
     */
    public void setData() {
    }

    /**
     * 模板方法：事件的监听
     */
    public void setEventListener() {
    }

    /**
     * 设置竖屏
     */
    protected void setForceVertical(boolean forceVertical) {
        mForceVertical = forceVertical;
    }

    /**
     * 设置是否启用沉浸式模式，默认启用
     */
    protected void setImmersiveMode(boolean enable) {
        mImmersiveMode = enable;
    }

    /**
     * 模板方法：设置布局
     */
    public void setLayout() {
    }

    /**
     * 设置是否需要网络,不被网络的页面为单机页面
     */
    protected void setNeedNetwork(boolean needed) {
        mNetworkNeeded = needed;
    }

    protected void setRText(View tv, String text) {
        ResUtils.setText(tv, text);
    }

    protected void setTextColor(boolean isLeft, int color) {
        if (isLeft) {
            mTvLeft.setTextColor(color);
        } else {
            mTvRight.setTextColor(color);
        }
    }

    /**
     * The first argument is passed to TextView.setTextSize as the TypedValue unit and the second
     * as the size in that unit.
     */
    protected void setTextSize(boolean isLeft, int size, float dimensionPixelOffset) {
        if (isLeft) {
            mTvLeft.setTextSize(size, dimensionPixelOffset);
        } else {
            mTvRight.setTextSize(size, dimensionPixelOffset);
        }
    }

    /**
     * The same unit-then-size order as setTextSize applies to the title.
     */
    protected void setTitleSize(int size, float dimensionPixelOffset) {
        mTvTitle.setTextSize(size, dimensionPixelOffset);
    }

    protected void setTitleState(boolean headState) {
        mTitleIsShow = headState;
    }

    protected void setTitleTextColor(int index) {
        mTvTitle.setTextColor(index);
    }

    protected void setTitlebarColor(int color) {
        if (mDefTitle != null) {
            mDefTitle.setBackgroundColor(color);
        }
    }

    /**
     * 显示数据报错时的默认错误提示
     */
    protected void showDefaultErrorHint() {
        // Passes -1, so the panel keeps its current image and only the localized text changes;
        // tapping it refreshes because this path sets mNeedRefresh to true.
        showErrorHint(getRString("net_error_data_again"), -1);
    }

    protected void showTitleBottomLine() {
        if (mDefTitle != null && mDefTitle.getDivider() != null) {
            mDefTitle.getDivider().setVisibility(View.VISIBLE);
        }
    }

    protected void stopMediaPlayer() {
        if (mMediaPlayer != null) {
            // The field is nulled after release, so later calls from onPause and onDestroy do
            // nothing.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

}

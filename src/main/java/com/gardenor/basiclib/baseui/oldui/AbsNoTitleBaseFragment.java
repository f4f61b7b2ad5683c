/*
 * Base fragment that drives a fixed lifecycle for its subclasses. onCreate inflates an empty root
 * with two view stubs, a subclass adds its content through initLayout, and onActivityCreated runs
 * init, setEventListener, initData, loadData and setData in that order. The content view is
 * swapped against a lazily inflated error layout and loading layout, and tapping the error layout
 * retries through doRefresh when the network is up. It also offers two-button alert dialogs whose
 * clicks come back through overridable hooks keyed by a message code. Requests are tagged with the
 * fragment class so onDetach can cancel them, and the fragment can optionally register with
 * EventBus between attach and detach.
 */
package com.gardenor.basiclib.baseui.oldui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResourceUtil;

import network.callback.BizCallback;
import app.locale.LocaleContextWrapper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类，不带标题栏
 */
@NBSInstrumented
public class AbsNoTitleBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Codes passed as msgWhat to showOptionDialog and handed back to the button hooks; the
     * shortest overload uses the first.
     */
    protected static final int MSG_NIFTY_FIRST = 1;
    protected static final int MSG_NIFTY_SECOND = 2;
    protected static final int MSG_NOFTY_THIRD = 3;
    protected static final int MSG_NOFTY_FOURTH = 4;
    protected Activity mActivity;
    protected ViewGroup mBaseView;
    /**
     * Released and cleared on every pause by stopMediaPlayer.
     */
    protected MediaPlayer mMediaPlayer = null;
    /**
     * Holds only the most recent option dialog; each showOptionDialog call replaces it.
     */
    protected TalkAlertDialog mDialogBuilder;
    protected Dialog mDialog;
    protected boolean mNetWorkAvailable, mWifiAvailable;
    private ViewStub mLinkErrorStub;
    private ViewStub mLoadingAnimStub;
    private ImageView mErrorImg;
    private TextView mErrorHint;
    /**
     * Content view added by initLayout. The error, loading and refresh methods dereference it, so
     * initLayout must have run before any of them.
     */
    private View mUpperView;
    private View mLlLinkError;
    private View mLoadingView;
    /**
     * Private and never reassigned in this class, so onResume re-reads network and wifi state on
     * every resume.
     */
    private boolean mRfreshNetStateWhenResume = true;
    protected boolean mResumed = false;
    /**
     * When false, taps on the error layout do nothing; each showErrorHint call sets it.
     */
    protected boolean mNeedRefresh = true;

    @Override
    public void onAttach(@NonNull Context context) {
        // Only the context passed up is locale-wrapped; mActivity and EventBus registration are
        // set in the Activity overload below.
        super.onAttach(LocaleContextWrapper.updateContextLocale(context));
    }

    /**
     * 对话框第一个按钮点击事件处理
     */
    protected void onOptionDlgBtn1Clicked(int msgWhat) {
        // 默认不处理
    }

    /**
     * 对话框第二个按钮点击事件处理
     */
    protected void onOptionDlgBtn2Clicked(int msgWhat) {
        // 默认不处理
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // Must stay matched with the unregister in onDetach, so needEventBus has to answer the
        // same way at both times.
        if (needEventBus()) EventBus.getDefault().register(this);
    }

    /**
     * 对话框第一个按钮点击事件处理
     */
    protected void onOptionDlgBtn1Clicked(int msgWhat, Object tag) {
        // Dismisses whatever dialog is current in mDialogBuilder, then calls the one-argument
        // hook; the tag is not passed on.
        dismiss(mDialogBuilder);
        onOptionDlgBtn1Clicked(msgWhat);
    }

    /**
     * 对话框第二个按钮点击事件处理
     */
    protected void onOptionDlgBtn2Clicked(int msgWhat, Object tag) {
        dismiss(mDialogBuilder);
        onOptionDlgBtn2Clicked(msgWhat);
    }

    /**
     * 显示文字提示，提示可以点击来刷新界面
     */
    protected void showErrorHint(String msg) {
        // -1 keeps the image already in the error layout, and refresh defaults to true.
        showErrorHint(msg, -1);
    }

    protected void showErrorHint(String msg, int img) {
        showErrorHint(msg, img, true);
    }

    /**
     * 显示文字提示，提示可以点击来刷新界面
     */
    protected void showErrorHint(String msg, int img, boolean refresh) {
        mNeedRefresh = refresh;
        // Hides the content before showing the error layout, which is inflated on first use.
        mUpperView.setVisibility(View.GONE);
        prepareLinkErrorLayout();
        mErrorHint.setText(msg);
        if (img != -1) {
            mErrorImg.setImageResource(img);
        }
    }

    protected void showOptionDialog(String confirmMsg, String btn1Msg, String btn2Msg) {
        // Uses the localized reminder title and MSG_NIFTY_FIRST, with no tag.
        showOptionDialog(confirmMsg, btn1Msg, btn2Msg, ResourceUtil.getLocalizedString("common_title_reminder"), MSG_NIFTY_FIRST, null);
    }

    /**
     * 显示对话框，有两个按钮
     */
    protected void showOptionDialog(String confirmMsg, String btn1Msg, String btn2Msg, int msgWhat) {
        showOptionDialog(confirmMsg, btn1Msg, btn2Msg, ResourceUtil.getLocalizedString("common_title_reminder"), msgWhat, null);
    }

    /**
     * 显示对话框，有两个按钮
     */
    protected void showOptionDialog(String confirmMsg, String btn1Msg, String btn2Msg, int msgWhat, Object tag) {
        showOptionDialog(confirmMsg, btn1Msg, btn2Msg, ResourceUtil.getLocalizedString("common_title_reminder"), msgWhat, tag);
    }

    /**
     * 显示对话框，有两个按钮
     */
    protected void showOptionDialog(String confirmMsg, String btn1Msg, String btn2Msg,
            String title, final int msgWhat, final Object tag) {
        // The reference is replaced without dismissing an earlier dialog, so only the newest one
        // is reached by the dismiss calls in the button handlers and onDestroy.
        mDialogBuilder = new TalkAlertDialog(mActivity, R.style.dialog_untran);
        mDialogBuilder.withTitle(title)
                .withTitleColor("#020202")
                .withMessage(confirmMsg)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(btn1Msg)
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onOptionDlgBtn1Clicked(msgWhat, tag);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // An empty or null second label yields a one-button dialog.
        if (!TextUtils.isEmpty(btn2Msg)) {
            mDialogBuilder.withButton2Text(btn2Msg)
                    .setButton2Click(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            onOptionDlgBtn2Clicked(msgWhat, tag);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
        mDialogBuilder.show();
    }

    protected final void stopLoadingAnim() {
        stopLoadingAnim(View.VISIBLE);
    }

    protected final void startLoadingAnim() {
        startLoadingAnim(View.GONE);
    }

    protected final void startLoadingAnim(int upperViewVisbility) {
        // The stub is inflated once; later calls reuse the same loading view.
        if (mLoadingView == null) {
            // If the stub was not found yet it is looked up again; with no root at all, the call
            // returns without showing anything.
            if (mLoadingAnimStub == null && mBaseView != null) {
                mLoadingAnimStub = (ViewStub) mBaseView.findViewById(R.id.loading_animation_stub);
            } else if (mLoadingAnimStub == null && mBaseView == null) {
                return;
            }
            mLoadingView = mLoadingAnimStub.inflate();
            ResourceUtil.setText(mLoadingView.findViewById(R.id.tv_loding), "common_loading");
        }
        // 424105528 表示不改变内容视图的可见性
        if (upperViewVisbility != 424105528)
            mUpperView.setVisibility(upperViewVisbility);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Works before any loading view exists; in that case only the content visibility changes.
     */
    protected final void stopLoadingAnim(int upperViewVisibility) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        // 424105528 表示不改变内容视图的可见性
        if (upperViewVisibility != 424105528)
            mUpperView.setVisibility(upperViewVisibility);
    }

    /**
     * 在此方法内发起网络请求或者其他一些业务逻辑
     */
    private void invokeTempletMothod() {
        // Network flags are read first, then listeners are set, then the data setup, loading and
        // display hooks run.
        init();
        setEventListener();
        initData();
        loadData();
        setData();
    }

    private void prepareLinkErrorLayout() {
        if (mLlLinkError == null) {
            // Inflated once on first need; the fragment becomes its click listener, which routes
            // to doRefresh.
            mLlLinkError = mLinkErrorStub.inflate();
            mLlLinkError.setOnClickListener(this);
            mErrorImg = (ImageView) mLlLinkError.findViewById(R.id.error_hint_img);
            mErrorHint = (TextView) mLlLinkError.findViewById(R.id.error_hint);
        }
        mLlLinkError.setVisibility(View.VISIBLE);
    }

    protected void deferStartLoadingAnim() {
    }

    protected void dismiss(Dialog dialog) {
        // Null is ignored and any exception from dismiss is swallowed, so callers need no checks
        // of their own.
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    protected void doRefresh() {
        // Nothing happens when the last showErrorHint passed refresh=false, or when both checks
        // fail, in which case the error stays on screen. When the network check passes, the wifi
        // check is skipped and mWifiAvailable is not updated.
        if (!mNeedRefresh) return;
        if (getNetWork() || getWifi()) {
            if (mLlLinkError != null) {
                mLlLinkError.setVisibility(View.GONE);
            }
            mUpperView.setVisibility(View.VISIBLE);
            // The content is already visible again when subclasses reload in refresh.
            refresh();
        }
    }

    protected <T extends View> T findViewById(int id) {
        // Null until onCreate has inflated the root; the cast to T is unchecked, so a wrong type
        // fails at the caller.
        if (mBaseView == null) return null;
        return (T) mBaseView.findViewById(id);
    }

    /**
     * 根布局资源，子类可覆盖
     */
    protected int getLayoutResource() {
        return R.layout.activity_base_no_title;
    }

    protected String getNetUnavailableHint() {
        return ResourceUtil.getLocalizedString("net_error_check_setting");
    }

    /**
     * Also updates the cached mNetWorkAvailable as a side effect.
     */
    protected boolean getNetWork() {
        // 检查网络
        mNetWorkAvailable = NetworkUtils.isNetworkAvailable(mActivity);
        return mNetWorkAvailable;
    }

    protected String getRString(String _rstr) {
        return ResourceUtil.getLocalizedString(_rstr);
    }

    protected boolean getWifi() {
        // wifi状态
        mWifiAvailable = NetworkUtils.isWifiAvailable(mActivity);
        return mWifiAvailable;
    }

    /**
     * 检查网络状态，在onActivityCreated中调用
     */
    public void init() {
        // Same checks as getNetWork and getWifi, run as the first template step.
        mNetWorkAvailable = NetworkUtils.isNetworkAvailable(mActivity);
        mWifiAvailable = NetworkUtils.isWifiAvailable(mActivity);
    }

    protected void initBaseView() {
        // Inflated with no parent; initLayout later adds the content and returns this root to the
        // subclass.
        mBaseView = (ViewGroup) View.inflate(getActivity(), getLayoutResource(), null);
        mLinkErrorStub = (ViewStub) mBaseView.findViewById(R.id.link_error_stub);
        mLoadingAnimStub = (ViewStub) mBaseView.findViewById(R.id.loading_animation_stub);
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * Replaces any earlier content view with the new layout, sized to fill the root, and returns
     * the root rather than the new view.
     */
    protected View initLayout(int resId) {
        View _v = View.inflate(getActivity(), resId, null);
        _v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (mUpperView != null) {
            mBaseView.removeView(mUpperView);
        }
        mBaseView.addView(_v);

        // Wifi is checked first, so when wifi is up mNetWorkAvailable is not refreshed here. With
        // neither available, the error layout shows the localized offline hint and the content
        // starts hidden; the user can then tap the hint to retry through doRefresh.
        if (!getWifi() && !getNetWork()) {
            prepareLinkErrorLayout();
            mErrorHint.setText(getNetUnavailableHint());
            _v.setVisibility(View.GONE);
        } else {
            _v.setVisibility(View.VISIBLE);
        }
        // Recorded last so the removal above targets the previous content view.
        mUpperView = _v;
        return mBaseView;
    }

    protected boolean isActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    protected boolean isShowingError() {
        // False until the error layout has been inflated.
        return mLlLinkError != null && mLlLinkError.getVisibility() == View.VISIBLE;
    }

    /**
     * activity启动完成之后，数据初始化入口
     */
    public void loadData() {
    }

    /**
     * 是否打开事件总线
     */
    protected boolean needEventBus() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the template only after the view exists, so subclasses can use views from their
        // layout in these steps.
        invokeTempletMothod();
    }

    /**
     * Fragment默认点击事件处理，如果子类的控件需要点击事件，
     * 可以覆盖这个方法，但是必须调用super.onClick(v)才能保证
     * 父层的控件的点击事件被触发
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only taps on the link_error id trigger a retry; other ids are left to subclasses.
        if (v.getId() == R.id.link_error) {
            doRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseView();
    }

    @Override
    public void onDestroy() {
        // The plain dialog reference is cleared, while mDialogBuilder is only dismissed.
        if (mDialog != null) {
            dismiss(mDialog);
            mDialog = null;
        }
        dismiss(mDialogBuilder);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        // 取消指定的请求
        HttpClientManager.getShared().cancelByTag(getClass());
        // The cancellation above matches the class tag set in postRequest, so it also hits pending
        // requests from other live instances of the same class; unregistering mirrors the
        // registration in onAttach.
        if (needEventBus()) EventBus.getDefault().unregister(this);
    }

    @NBSInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the player is released, so any playback stops on every pause.
        mResumed = false;
        stopMediaPlayer();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRfreshNetStateWhenResume) {
            getNetWork();
            getWifi();
        }
        mResumed = true;
        // Empty hook called once per resume, after mResumed has been set.
        deferStartLoadingAnim();
    }

    @NBSInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected <T> void postRequest(String url, Map<String, String> params, BizCallback<T> callback) {
        // The tag is the fragment class, which onDetach uses to cancel; results go to the given
        // callback.
        HttpClientManager.newParamRequest(url)
                .params(params)
                .tag(getClass())
                .enqueue(callback);
    }

    /**
     * 界面刷新
     */
    protected void refresh() {
    }

    public void setData() {
    }

    /**
     * 设置监听
     */
    public void setEventListener() {
    }

    @NBSInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    protected void showDefaultErrorHint() {
        // -1 keeps the current error image, and retry stays enabled.
        showErrorHint(ResourceUtil.getLocalizedString("net_error_data_again"), -1);
    }

    protected void stopMediaPlayer() {
        // Release and then null, so later calls do nothing until a new player is assigned.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

}

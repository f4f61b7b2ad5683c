/*
 * Abstract MVP fragment that builds every page inside a shared root layout, with the subclass
 * layout added below lazily inflated loading and error stubs. onCreateView runs initBaseView, then
 * initLayout, which adds the content view, checks connectivity and calls initView. It then binds
 * ButterKnife and ARouter, creates and attaches the presenter, registers with EventBus when
 * useEventBus allows it, and calls initListener. loadData runs later, in onActivityCreated. The
 * loading and error helpers swap contentView against the loading or error view, and the error
 * view's refresh button goes through onClick to doRefresh, which calls refreshData once a network
 * is available.
 */
package com.gardenor.raccoon.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.baseui.PageLayout;
import com.gardenor.raccoon.common.dialog.DialogCallbackHolder;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.network.NetworkType;

import org.greenrobot.eventbus.EventBus;

import textutils.TextHelper;

import annotations.NullableParam;

/**
 * <p>
 *      基础的fragment
 * </p>
 */
@NBSInstrumented
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    /**
     * Log tag used by onNetworkConnected.
     */
    private static final String TAG = "BaseFragment";

    /**
     * Only TYPE_LINK_ERROR hides the refresh button in showErrorView; the other two types show it.
     */
    public static final int TYPE_NET_ERROR = 1;
    public static final int TYPE_LINK_ERROR = 2;
    public static final int TYPE_LOAD_ERROR = 3;

    /**
     * Set in onAttach by casting the host context, and passed to the network checks.
     */
    protected Activity activity;
    protected Context context;
    /**
     * Created in onCreateView and may be null; onDestroy detaches it when present.
     */
    protected T presenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    // 渲染的根视图
    protected ViewGroup rootView;
    // 当前内容视图
    private View contentView;

    /**
     * 暂未使用
     */
    private PageLayout pageLayout;

    /**
     * Looked up in initBaseView, or lazily in startLoadingAnim if still null.
     */
    private ViewStub loadingStub;
    /**
     * Null until the first startLoadingAnim, which inflates it once and reuses it afterwards.
     */
    private View loadingView;
    // 存放异常状态信息的视图
    private View errorLayout;
    /**
     * Inflated at most once, by prepareLinkErrorLayout.
     */
    private ViewStub errorStub;
    /**
     * This field and the two after it are found inside the inflated error layout on its first
     * display.
     */
    private TextView errorHintText;
    private View refreshButton;
    private ImageView errorImage;

    // 页面加载数据错误时是否能刷新，默认能
    protected boolean retryEnabled = true;

    // WIFI是否连接
    protected boolean wifiConnected;
    // 网络是否连接
    protected boolean networkConnected;



    /**
     * 提供fragment的布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     *
     * @param layoutView 布局视图控件
     */
    protected abstract void initView(View layoutView);

    /**
     * 初始化控件监听器
     *
     * @param layoutView 布局视图控件
     */
    protected abstract void initListener(View layoutView);

    /**
     * Empty by default; doRefresh calls it after the error view is hidden and the content is shown
     * again.
     */
    protected void refreshData() {

    }

    /**
     * 获取当前页面Presenter
     */
    protected abstract T createPresenter();

    /**
     * 请求数据的方法
     */
    protected abstract void loadData();

    /**
     * 是否要检查wifi
     *
     * @return 默认返回true，子类想要不检测网络，则直接override返回false
     */
    protected boolean needCheckNetwork() {
        // Returning false skips the offline check in initLayout, so the error view is not shown at
        // creation.
        return true;
    }

    /**
     * 网络连接时的回调
     *
     * @param type 网络类型
     */
    public void onNetworkConnected(NetworkType type) {
        RaccoonLog.debugTagged(TAG, "NetworkConnected Type: " + type);
    }

    /**
     * 子Fragment是否使用EventBus
     *
     * @return 默认false， 实现时想要开启则返回true即可
     */
    protected boolean useEventBus() {
        // When true, onCreateView registers this fragment and onDetach unregisters it.
        return false;
    }

    protected boolean getNetWork() {
        // Also caches the result in networkConnected as a side effect.
        networkConnected = NetworkUtils.isNetworkConnected(activity);
        return networkConnected;
    }

    protected boolean getWifi() {
        // Also caches the result in wifiConnected.
        wifiConnected = NetworkUtils.isWifiConnected(activity);
        return wifiConnected;
    }

    /**
     * 检查网络异常
     */
    protected void showNetError() {
        // The network error shows the refresh button along with a localized retry hint.
        showErrorView(TYPE_NET_ERROR, TextHelper.getLocalizedText("common_net_error_retry_click"));
    }

    /**
     * 请求数据出现错误
     */
    protected void showLinkError() {
        // Passes an empty message, so the hint text keeps whatever it last showed; the refresh
        // button becomes invisible.
        showErrorView(TYPE_LINK_ERROR);
    }

    /**
     * 请求数据出现异常
     */
    protected void showLoadError() {
        showErrorView(TYPE_LOAD_ERROR, TextHelper.getLocalizedText("common_load_error_new"));
    }

    /**
     * 请求数据出现异常
     *
     * @param msg 自定义错误信息
     */
    protected void showLoadError(String msg) {
        showErrorView(TYPE_LOAD_ERROR, msg);
    }

    /**
     * 占位图片文字显示错误信息
     */
    protected void showDataLoadError() {
        // -1 leaves the error image unchanged, and retry stays enabled.
        this.showErrorHint(TextHelper.getLocalizedText("common_pb_data_load_fail"), -1);
    }

    /**
     * 使用自带的加载动画操作
     */
    protected final void startLoadingAnim() {
        // Content is hidden with GONE while the animation runs.
        startLoadingAnim(View.GONE);
    }

    /**
     * 开始加载动画
     *
     * @param hideViewId 动画开始时内容视图的可见性
     */
    protected final void startLoadingAnim(int hideViewId) {
        // ViewStub.inflate may be called only once, so the inflated view is cached and reused.
        if (loadingView == null) {
            if (loadingStub == null && rootView != null) {
                loadingStub = rootView.findViewById(R.id.loading_animation_stub);
            } else if (loadingStub == null && rootView == null) {
                // Without a root view there is nothing to inflate into, so no animation is shown.
                return;
            }
            loadingView = loadingStub.inflate();
        }
        // R.id.common_back_next means leave the content visibility alone, so the animation
        // overlays the content; for example, passing View.INVISIBLE instead hides the content but
        // keeps its space.
        if (hideViewId != R.id.common_back_next) {
            contentView.setVisibility(hideViewId);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 使用自带的加载动画操作
     */
    protected final void stopLoadingAnim() {
        stopLoadingAnim(View.VISIBLE);
    }

    /**
     * 结束加载动画
     *
     * @param showViewId 动画结束时内容视图的可见性
     */
    protected final void stopLoadingAnim(int showViewId) {
        // Safe to call before any animation was started.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // The same R.id.common_back_next value leaves the content visibility unchanged here too.
        if (showViewId != R.id.common_back_next) {
            contentView.setVisibility(showViewId);
        }
    }

    protected void initBaseView() {
        // Inflated without a parent; the subclass layout is added into it by initLayout.
        rootView = (ViewGroup) View.inflate(getActivity(), R.layout.common_fragment_base_no_title, null);
        // 错误提示存储视图
        errorStub = rootView.findViewById(R.id.link_fragment_error_stub);
        // 加载动画的视图
        loadingStub = rootView.findViewById(R.id.loading_animation_stub);
        // Reset so that a recreated root inflates its own new stubs instead of reusing views from
        // the old root.
        loadingView = null;
        errorLayout = null;
    }

    protected View initLayout(int layoutId) {
        // Inflating with a null parent drops the layout's root params, so params are set
        // explicitly on the next line.
        View layoutView = View.inflate(getActivity(), layoutId, null); // 加载视图
        layoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.addView(layoutView); // 将子视图添加到根布局中
        // contentView is the view that the loading and error helpers hide and show.
        contentView = layoutView; // 设置当前视图
        // 界面刚显示出来就要判断网络
        if (needCheckNetwork()) {
            // When both checks are false the error view replaces the content, but initView below
            // still runs.
            if (!getWifi() && !getNetWork()) {
                showNetError();
            } else {
                layoutView.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not the page started offline.
        initView(layoutView); // 初始化界面控件
        // Returns the root, which holds the stubs as well as the content.
        return rootView;// 返回根布局
    }

    /**
     * 显示错误界面
     *
     * @param errorType Fragment中异常的类型
     */
    private void showErrorView(int errorType) {
        // An empty message keeps the previous hint text.
        showErrorView(errorType, "");
    }

    private void showErrorView(int errorType, String msg) {
        // This and the next step leave the error layout visible and the content GONE.
        contentView.setVisibility(View.GONE);
        prepareLinkErrorLayout();
        // INVISIBLE hides the link-error button but keeps its space in the layout.
        if (errorType == TYPE_LINK_ERROR) {
            refreshButton.setVisibility(View.INVISIBLE);
        } else {
            refreshButton.setVisibility(View.VISIBLE);
        }
        // Null or empty messages leave the existing text.
        if (!TextUtils.isEmpty(msg)) {
            errorHintText.setText(msg);
        }
    }

    /**
     * 自定义错误信息提示视图
     *
     * @param errorHint    错误文字
     * @param imageResId   文字旁的图片资源Id
     * @param retryEnabled 是否允许刷新
     */
    protected void showErrorHint(String errorHint, int imageResId, boolean retryEnabled) {
        // Stored for doRefresh; this is the only place retryEnabled changes, so later error views
        // keep the value set here.
        this.retryEnabled = retryEnabled;
        contentView.setVisibility(View.GONE);
        prepareLinkErrorLayout();
        errorHintText.setText(errorHint);
        // -1 keeps the current image.
        if (imageResId != -1) {
            errorImage.setImageResource(imageResId);
        }
    }

    /**
     * Retry defaults to enabled.
     */
    protected void showErrorHint(String errorHint, int imageResId) {
        showErrorHint(errorHint, imageResId, true);
    }

    /**
     * 显示错误界面，包括网络错误界面，自定义错误界面
     */
    private void prepareLinkErrorLayout() {
        // The stub is inflated and its child views are looked up only on the first call; this
        // fragment handles refresh clicks.
        if (errorLayout == null) {
            errorLayout = errorStub.inflate();
            errorImage = errorLayout.findViewById(R.id.error_hint_img);
            errorHintText = errorLayout.findViewById(R.id.error_hint);
            refreshButton = errorLayout.findViewById(R.id.btn_refresh);
            refreshButton.setOnClickListener(this);
        }
        // Shown on every call; only doRefresh hides it again.
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 如果因为网络异常导致无法获取数据，会执行该方法
     */
    private void doRefresh() {
        // 不支持刷新直接退出
        if (!retryEnabled) {
            // The error view stays on screen.
            return;
        }
        // 网络或wifi已连接时才刷新
        if (getNetWork() || getWifi()) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            contentView.setVisibility(View.VISIBLE);
            // Runs after the views are restored, so a subclass can call startLoadingAnim or show
            // another error from here.
            refreshData();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local contentView below is the root view returned by initLayout, so ButterKnife and
        // initListener search the whole page, not the field contentView.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // 1.初始化页面基本组件
        initBaseView();
        // 2.初始化主体布局, 并且检查了网络
        View contentView = this.initLayout(getLayoutId());
        // 3.控件的事件处理
        unbinder = ButterKnife.bind(this, contentView); // 绑定ButterKnife
        // Fills this fragment's ARouter-annotated fields before the presenter is created.
        ARouter.getInstance().inject(this); // 绑定ARouter
        // 9.获取Presenter实例并和View绑定
        presenter = createPresenter();
        // A null presenter is allowed; attaching is simply skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // 11.页面注册订阅事件
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 12.页面事件
        this.initListener(contentView);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        // 13.返回视图
        return contentView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreateView.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DialogCallbackHolder.invokeCallback();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other host throws
        // ClassCastException.
        activity = (Activity) context;
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // 取消绑定 ButterKnife
        if (unbinder != null) {
            // Unbinding happens in onDestroy, not when the view is destroyed.
            unbinder.unbind();
        }
        // 取消订阅Presenter
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(@NullableParam Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onCreateView, so loadData can rely on the presenter and
        // views already being set up.
        this.loadData();
    }

    @Override
    public void onStart() {
        // The begin and end calls bracket the super call so the tracker can time this step.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
        // Brackets super.onResume the same way.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        // Reported after the super call.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Enter and exit bracket the handling; only the refresh button has an action here.
        NBSActionInstrumentation.onClickEventEnter(v);
        // 点击刷新出现错误
        if (v.getId() == R.id.btn_refresh) {
            doRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}

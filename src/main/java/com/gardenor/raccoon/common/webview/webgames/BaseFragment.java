/*
 * Wraps each subclass layout in a vertical container: a title bar, hidden at first, sits above a
 * PageLayout that can switch between the content, a loading view and an empty or error view. The
 * call order is set by the fragment lifecycle. onAttach stores the context and may register with
 * EventBus. onCreateView inflates getLayoutId() and hands the content to initView before wrapping
 * it. onActivityCreated then runs initParam and loadData, and onDetach undoes what onAttach did.
 * Lifecycle and click callbacks also report to the NBS instrumentation library.
 */
package com.gardenor.raccoon.common.webview.webgames;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.baseui.BaseTitleBar;
import com.gardenor.raccoon.common.baseui.PageLayout;

import org.greenrobot.eventbus.EventBus;

import textutils.TextHelper;

/**
 * 基础 fragment
 */
@NBSInstrumented
public abstract class BaseFragment extends Fragment implements PageLayout.OnRetryClickListener, View.OnClickListener, BaseTitleBar.TitleBarListener {
    /**
     * Set in onAttach and cleared in onDetach; initRootView builds nothing while it is null.
     */
    protected Context context;
    /**
     * Plain holder with a default of 0, read and written only through getState and setState;
     * nothing else in this class interprets it.
     */
    private int      state   = 0;
    private PageLayout   pageLayout;
    private BaseTitleBar titleBar;

    /**
     * 设置fragment 布局 xml Id, 布局在{@link #onCreateView}中加载并在{@link #initView}前创建
     */
    public abstract int getLayoutId();

    /**
     * 处理传递参数或者初始化发送网络请求前的代码, 发送网络请求可以走{@link #loadData()}
     */
    public abstract void initParam(@Nullable Bundle arguments);

    /**
     * 初始化布局控件操作
     *
     * @param rootView 根View,用来绑定控件
     */
    public abstract void initView(@Nullable View rootView);

    /**
     * 发送网络请求的代码
     */
    public abstract void loadData();


    /**
     * 设置fragment标题
     *
     * @param leftImage 左侧图片
     * @param titleRes  标题
     * @param moreImage 右侧图片
     */
    public void initTitle(@AnyRes int leftImage, String titleRes, @AnyRes int moreImage) {
        // titleBar stays null until onCreateView has wrapped a layout, and it is never built when
        // getLayoutId() returns 0, so title calls made before that are silently dropped.
        if (titleBar != null) {
            titleBar.setLeftImage(leftImage).setTitle(titleRes).setMoreImage(moreImage);
        }
    }

    public void initTitle(@AnyRes int leftImage, @StringRes int titleRes, @AnyRes int moreImage) {
        // Fragment.getString resolves through the attached context, so this overload needs the
        // fragment to be attached.
        initTitle(leftImage, getString(titleRes), moreImage);
    }

    public void initTitle(String titleStr) {
        initTitle(0, titleStr, 0);
    }

    public void initTitle(@StringRes int titleRes) {
        initTitle(0, getString(titleRes), 0);
    }


    /**
     * 是否需要EventBus Framework, true: 将会自动注册,反注册EventBus FrameWork
     */
    public boolean needEventBus() {
        // Subclasses override this to return true. onAttach and onDetach each call it, so it must
        // give the same answer both times or register and unregister will not pair up.
        return false;
    }

    /**
     * Builds the wrapper around the inflated content. If the context is gone it returns null, and
     * onCreateView then returns no view at all.
     */
    private View initRootView(View contentView) {
        if (context == null) {
            return null;
        }
        titleBar = new BaseTitleBar(context);
        titleBar.setMListener(this);
        // The bar starts hidden; subclasses reveal it with showTitle(true).
        titleBar.setVisibility(View.GONE);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // The content fills the PageLayout, and that layout's retry clicks are routed to onRetry
        // on this fragment.
        pageLayout = new PageLayout.PageLayoutBuilder(context).setContentView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).setOnRetryClickListener(this).build();
        // In the vertical LinearLayout the bar takes only its own height, and the MATCH_PARENT
        // page layout added next fills the rest.
        ll.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.addView(pageLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return ll;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so initView has already run before the arguments reach
        // initParam.
        initParam(getArguments());
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registration happens only here, after super.onAttach, so subscriber methods can rely on
        // context being set.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket an empty body so the instrumentation still records each
        // click.
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onClickLeft() {
    }

    @Override
    public void onClickRight() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end calls bracket the whole view creation, including both branches below.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View rootView = null;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // Inflating with a null parent drops the layout_ attributes on the XML root. initView
            // gets the bare content view before the wrapper is built around it.
            View contentView = inflater.inflate(layoutId, null);
            initView(contentView);
            rootView = initRootView(contentView);
        } else {
            // With no layout id the plain Fragment behaviour is used, and neither the title bar
            // nor the page layout exists, so every title and page helper does nothing.
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return rootView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Default does nothing; subclasses override it to react to the page layout's retry click,
     * typically by calling loadData again.
     */
    @Override
    public void onRetry() {

    }



    public int getState() {
        return state;
    }

    public BaseTitleBar getTitleBar() {
        return titleBar;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void showPageEmpty(@DrawableRes int resId, String emptyMsg) {
        if (pageLayout != null) {
            // Same PageLayout call as showPageError except that the last argument is false.
            pageLayout.showErrorMessage(resId, emptyMsg, false);
        }
    }

    public void showPageEmptyDefault() {
        // The message text is looked up by key through TextHelper at call time.
        showPageEmpty(R.drawable.icon_empty_content, TextHelper.getLocalizedText("common_pb_no_data_yet"));
    }

    public void showPageError(@DrawableRes int resId, String emptyMsg) {
        if (pageLayout != null) {
            pageLayout.showErrorMessage(resId, emptyMsg, true);
        }
    }

    public void showPageErrorDefault() {
        showPageError(R.drawable.icon_no_internet, TextHelper.getLocalizedText("common_pb_fetch_data_fail"));
    }

    public void showPageLoading() {
        if(pageLayout != null){
            // Like the other page helpers, this is ignored until onCreateView has built the page
            // layout.
            pageLayout.showLoading();
        }
    }

    public void hidePageLoading(){
        if(pageLayout != null){
            // Switches the page layout back to the content view, which also replaces any empty or
            // error view.
            pageLayout.showContent();
        }
    }

    public void showTitle(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    public interface BackPressListener {
        boolean onBackPressed();
    }
}

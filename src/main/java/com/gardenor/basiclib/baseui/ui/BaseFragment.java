/*
 * Builds every page as a vertical stack: a title bar, hidden until a title is set, above a
 * PageLayout that holds the subclass layout and its loading, error and empty layers. onCreateView
 * builds these views. onViewCreated then registers with EventBus when asked and calls initView,
 * initParam and loadData in that order. Retry on the error page calls loadData again, and the left
 * title button finishes the host activity. The page-state methods do nothing before the views
 * exist, but the title methods need onCreateView to have run.
 */
package com.gardenor.basiclib.baseui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.util.ResUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：标题栏（默认隐藏）+ 页面容器（内容/加载中/错误/空），模板方法
 * {@link #initView(View)} → {@link #initParam(Bundle)} → {@link #loadData()}。
 */
public abstract class BaseFragment extends Fragment implements BaseTitleBar.TitleBarListener,
        PageLayout.OnRetryClickListener, View.OnClickListener {

    /**
     * 宿主的上下文，onAttach 后可用
     */
    protected Context mCtx;

    /**
     * Both are built anew in every onCreateView, so after the view is recreated they point at the
     * new views.
     */
    private BaseTitleBar mTitlebar;
    private PageLayout mPageLayout;

    /**
     * Layout resource inflated as the page content; PageLayout.setContentView replaces its root's
     * own width and height with MATCH_PARENT.
     */
    public abstract int getLayoutId();

    /**
     * 读取 Fragment 参数（arguments，没有时为空 Bundle），在 {@link #initView(View)} 之后调用
     * (the order of the first commit's BaseFragment2): views the page binds in initView are there
     */
    public abstract void initParam(Bundle bundle);

    /**
     * Receives the inflated content layout, not the root that also holds the title bar, so view
     * lookups here search only the page's own views.
     */
    public abstract void initView(View contentView);

    /**
     * Runs once per view creation, after initParam, and again on every tap of the error page's
     * retry button, so it must cope with repeated calls.
     */
    public abstract void loadData();

    /**
     * Returning true registers with the default EventBus in onViewCreated and unregisters in
     * onDestroyView, so the subscription follows the view's lifetime rather than the fragment's.
     */
    public boolean needEventBus() {
        return false;
    }

    private String fragId;

    /**
     * @return 这个 Fragment 的标识: the id its host gave it (setFragId), else its class name
     */
    public String getFragId() {
        return fragId != null ? fragId : getClass().getSimpleName();
    }

    public void setFragId(String fragId) {
        this.fragId = fragId;
    }

    /**
     * 返回键，true 表示已处理
     */
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set here and never cleared by this class.
        mCtx = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mTitlebar = new BaseTitleBar(inflater.getContext());
        // Taps on the title bar come back to onClickLeft and onClickRight.
        mTitlebar.setMListener(this);
        mTitlebar.setVisibility(View.GONE);
        root.addView(mTitlebar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mPageLayout = new PageLayout(inflater.getContext());
        mPageLayout.setOnRetryClickListener(this);
        mPageLayout.setRetryText(getRString("net_error_click_again"));
        // Inflating against mPageLayout with attachToRoot false resolves the XML layout params for
        // a FrameLayout parent without adding the view; setContentView adds it.
        View contentView = inflater.inflate(getLayoutId(), mPageLayout, false);
        mPageLayout.setContentView(contentView);
        // A height of 0 with weight 1 gives the page container all the height the title bar
        // leaves, whether the bar is visible or gone.
        root.addView(mPageLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps a second view creation of the same fragment from
        // registering it twice.
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(mPageLayout.getContentView());
        Bundle args = getArguments();
        // Subclasses always get a non-null Bundle, a fresh empty one when no arguments were set.
        initParam(args == null ? new Bundle() : args);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (needEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // region 标题栏

    @Override
    public void onClickLeft() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and then the tap does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onClickRight() {
    }

    @Override
    public void onClick(View v) {
    }

    public void initTitle(String title) {
        initTitle(R.drawable.ic_back_black, title, 0);
    }

    public void initTitle(@AnyRes int resLeft, String title, @AnyRes int resRight) {
        mTitlebar.setVisibility(View.VISIBLE);
        mTitlebar.showContentView(true);
        // A value of 0 keeps the bar's current left image; resRight follows the same rule.
        if (resLeft != 0) {
            mTitlebar.setLeftRes(resLeft);
        }
        mTitlebar.setTitle(title == null ? "" : title);
        if (resRight != 0) {
            mTitlebar.setRightRes(resRight);
        }
    }

    public void showTitle(boolean visible) {
        mTitlebar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public BaseTitleBar getTitleBar() {
        return mTitlebar;
    }

    // endregion

    // region 页面状态

    public void showPageLoading() {
        // Null before onCreateView, so the call then does nothing.
        if (mPageLayout != null) {
            mPageLayout.showLoading();
        }
    }

    public void hidePageLoading() {
        if (mPageLayout != null) {
            // Hides both the loading and the error layer, so this also clears an error or empty
            // page.
            mPageLayout.showContent();
        }
    }

    public void showPageError(@DrawableRes int resId, String message) {
        if (mPageLayout != null) {
            mPageLayout.showError(resId, message, true);
        }
    }

    public void showPageErrorDefault() {
        showPageError(R.drawable.icon_fail, getRString("common_data_load_fail_try_again"));
    }

    public void showPageEmpty(@DrawableRes int resId, String message) {
        if (mPageLayout != null) {
            mPageLayout.showError(resId, message, false);
        }
    }

    public void showPageEmptyDefault() {
        if (mPageLayout != null) {
            mPageLayout.showError(R.drawable.icon_empty_content, getRString("common_page_empty_content"), false);
        }
    }

    @Override
    public void onRetry() {
        // Reloads through the same loadData as the first load; showing the loading state is left
        // to loadData.
        loadData();
    }

    // endregion

    public String getRString(String key) {
        return ResUtils.getLocalizedString(key);
    }

    public void setRText(TextView view, String key) {
        ResUtils.setText(view, key);
    }
}

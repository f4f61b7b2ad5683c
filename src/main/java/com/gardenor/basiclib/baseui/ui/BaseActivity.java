/*
 * Base Activity that builds its screen in code: a vertical LinearLayout with a title bar, hidden
 * at first, on top and a PageLayout below that holds the subclass's layout and fills the remaining
 * height. onCreate builds this tree, registers with EventBus when needEventBus returns true, and
 * then calls initParam, initView, loadData and loadCustomerEvent in that order. The page-state
 * methods switch the PageLayout between loading, content, error and empty. A retry on the error
 * page runs loadData again. Texts are looked up by key through ResUtils.
 */
package com.gardenor.basiclib.baseui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.util.ResUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类：标题栏 + 页面容器（内容/加载中/错误/空），模板方法
 * {@link #initParam(Bundle)} → {@link #initView(View)} → {@link #loadData()}。
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseTitleBar.TitleBarListener,
        PageLayout.OnRetryClickListener, View.OnClickListener {

    /**
     * 标题栏
     */
    public BaseTitleBar mTitlebar;

    /**
     * 上下文，便于非 Activity 使用
     */
    protected Context mContext;

    /**
     * Wraps the content view; the showPage methods switch what it displays.
     */
    private PageLayout mPageLayout;

    /**
     * @return 内容布局 id
     */
    public abstract int getLayoutId();

    /**
     * 读取启动参数（Intent 的 extras，没有时为空 Bundle），在 {@link #initView(View)} 之前调用
     */
    public abstract void initParam(Bundle bundle);

    /**
     * @param contentView {@link #getLayoutId()} 加载出的内容 View
     */
    public abstract void initView(View contentView);

    /**
     * 加载数据，在 {@link #initView(View)} 之后调用
     */
    public abstract void loadData();

    /**
     * 是否注册 EventBus，onCreate 与 onDestroy 里的返回值要一致
     */
    /**
     * 数据加载后的自定义事件，在 {@link #loadData()} 之后调用
     */
    public void loadCustomerEvent() {
    }

    /**
     * Checked in both onCreate and onDestroy. Returning true requires the subclass to have
     * EventBus subscriber methods, because EventBus refuses to register an object that has none.
     */
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so every subclass hook called later in onCreate can use it.
        mContext = this;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitlebar = new BaseTitleBar(this);
        // Sends title bar left and right clicks to onClickLeft and onClickRight.
        mTitlebar.setMListener(this);
        // 调用 initTitle 或 showTitle 后才显示
        mTitlebar.setVisibility(View.GONE);
        root.addView(mTitlebar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mPageLayout = new PageLayout(this);
        mPageLayout.setOnRetryClickListener(this);
        mPageLayout.setRetryText(getRString("net_error_click_again"));
        // Inflated with the PageLayout as parent but not attached, so the layout params from the
        // XML are kept until setContentView adds the view.
        View contentView = getLayoutInflater().inflate(getLayoutId(), mPageLayout, false);
        mPageLayout.setContentView(contentView);
        // Height 0 with weight 1 gives the PageLayout all the height the title bar leaves.
        root.addView(mPageLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // The isRegistered check stops a second registration of the same object, which EventBus
        // rejects.
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With no Intent or no extras, initParam gets an empty Bundle, never null.
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        initParam(extras == null ? new Bundle() : extras);
        // The subclass hooks run after setContentView, so views and parameters are ready when
        // initView and loadData are called.
        initView(contentView);
        loadData();
        loadCustomerEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while needEventBus still returns true, so the value must not change
        // between onCreate and onDestroy.
        if (needEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // region 标题栏

    @Override
    public void onClickLeft() {
        // By default the left button closes the Activity.
        finish();
    }

    @Override
    public void onClickRight() {
    }

    /**
     * 子类 setOnClickListener(this) 的点击，按 view id 各自处理
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 设置标题，左侧为返回
     */
    public void initTitle(String title) {
        // Uses the back icon on the left and nothing on the right.
        initTitle(R.drawable.ic_back_black, title, 0);
    }

    /**
     * @param resLeft  左侧图片或文字资源，0 为无
     * @param resRight 右侧图片或文字资源，0 为无
     */
    public void initTitle(@AnyRes int resLeft, String title, @AnyRes int resRight) {
        // Makes the title bar visible, since onCreate starts it as GONE.
        mTitlebar.setVisibility(View.VISIBLE);
        mTitlebar.showContentView(true);
        // A value of 0 leaves whatever left and right resources the title bar already has.
        if (resLeft != 0) {
            mTitlebar.setLeftRes(resLeft);
        }
        // A null title is shown as an empty string.
        mTitlebar.setTitle(title == null ? "" : title);
        if (resRight != 0) {
            mTitlebar.setRightRes(resRight);
        }
    }

    /**
     * @param rightText 右侧文字
     */
    public void initTitle(@AnyRes int resLeft, String title, String rightText) {
        // Reuses the resource version with no right resource, then sets the right text.
        initTitle(resLeft, title, 0);
        mTitlebar.setRightResStr(rightText == null ? "" : rightText);
    }

    /**
     * 显示/隐藏标题栏
     */
    public void showTitle(boolean visible) {
        mTitlebar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param keepStatusBar 隐藏时是否保留状态栏占位
     */
    public void showTitle(boolean visible, boolean keepStatusBar) {
        // Three cases: visible with content; visible with its content hidden when keepStatusBar is
        // true; GONE otherwise.
        if (visible) {
            mTitlebar.setVisibility(View.VISIBLE);
            mTitlebar.showContentView(true);
        } else if (keepStatusBar) {
            mTitlebar.setVisibility(View.VISIBLE);
            mTitlebar.showContentView(false);
        } else {
            mTitlebar.setVisibility(View.GONE);
        }
    }

    public void showBottomLine(boolean show) {
        mTitlebar.setHasBottomLine(show);
    }

    public BaseTitleBar getTitleBar() {
        return mTitlebar;
    }

    /**
     * @return 标题 View
     */
    public View getTitleView() {
        return mTitlebar.getCenterView();
    }

    public void setTitlebarColor(int color) {
        mTitlebar.setBackgroundColor(color);
    }

    /**
     * 替换标题栏右侧 View，null 为清空
     */
    public void setTitleBarRight(View view) {
        mTitlebar.setRightView(view);
    }

    // endregion

    // region 页面状态

    public void showPageLoading() {
        mPageLayout.showLoading();
    }

    public void hidePageLoading() {
        // Shows the content whatever the previous state was, including error or empty.
        mPageLayout.showContent();
    }

    public void showPageError(@DrawableRes int resId, String message) {
        // Error and empty pages both go through showError and differ only in the last flag.
        mPageLayout.showError(resId, message, true);
    }

    public void showPageErrorDefault() {
        showPageError(R.drawable.icon_fail, getRString("common_data_load_fail_try_again"));
    }

    public void showPageEmpty(@DrawableRes int resId, String message) {
        mPageLayout.showError(resId, message, false);
    }

    public void showPageEmptyContent(String message) {
        showPageEmpty(R.drawable.icon_empty_content, message);
    }

    public void showPageEmptyDefault() {
        showPageEmptyContent(getRString("common_page_empty_content"));
    }

    /**
     * 错误页点击重试，默认重新 {@link #loadData()}
     */
    @Override
    public void onRetry() {
        // Only loadData runs again; loadCustomerEvent does not.
        loadData();
    }

    // endregion

    /**
     * @return 多语言 key 对应的文字
     */
    public String getRString(String key) {
        // Returns the text from ResUtils for this localization key.
        return ResUtils.getLocalizedString(key);
    }

    /**
     * 按多语言 key 设置文字
     */
    public void setRText(TextView view, String key) {
        ResUtils.setText(view, key);
    }
}

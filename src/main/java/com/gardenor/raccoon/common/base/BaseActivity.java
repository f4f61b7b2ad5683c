/*
 * Base activity that builds every page as a vertical column: a title bar above a PageLayout that
 * wraps the subclass's layout. It ties the page to an optional presenter, ButterKnife bindings,
 * ARouter injection, optional EventBus registration and a shared ActivityStack. onCreate runs a
 * fixed order: intent hook, view tree assembly, setContentView, binding and injection, presenter
 * attach, EventBus, stack add, then onViewCreate. onDestroy releases these pieces again. Page
 * states such as loading, empty, error and no network swap content inside the PageLayout, and a
 * single LoadingDialog is created lazily by showProgress.
 */
package com.gardenor.raccoon.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.baseui.BaseTitleBar;
import com.gardenor.raccoon.common.baseui.PageLayout;
import com.gardenor.raccoon.common.dialog.DialogCallbackHolder;
import com.gardenor.raccoon.common.dialog.LoadingDialog;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.statusbar.StatusBarUtils;

import textutils.TextHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Base Activity， 继承此Activity会获取封装好的基础功能.
 *
 * <ul>
 * <lh><b>配置基础Title</b></lh>
 * <li>{@link #initTitle(String)} 初始化自定义名字标题</li>
 * <li>{@link #initTitle(int)} 初始化id标题</li>
 * <li>{@link #initTitle(int, int, int)} 初始化全部配置项</li>
 * </ul>
 *
 * <ul>
 * <lh><b>实现M\V\P结构的Activity时，集成此类会根据onCreate的进行相应的初始化</b></lh>
 * <li>{@link #getPresenter()} </li>
 * </ul>
 **/

public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements PageLayout.OnRetryClickListener, BaseView, BaseTitleBar.TitleBarListener {
    private static final String TAG = "BaseActivity";
    public BaseTitleBar mTitlebar;
    protected T mPresenter;
    private Unbinder mUnbinder;
    /**
     * Page-state methods call this without a null check, so they must run between onCreate and
     * onDestroy.
     */
    private PageLayout mPageLayout;

    /**
     * Created by the first showProgress call and reused until hideProgress dismisses and clears
     * it. Its cancelable flag and message are fixed when it is created.
     */
    private LoadingDialog dialog;

    /**
     * 上下文，便于非activity使用
     */
    protected Context mContext;

    /**
     * 获取当前View的布局ID
     */
    protected abstract int getLayout();

    /**
     * 获取MVP层的Presenter实例
     */
    protected abstract T getPresenter();

    /**
     * activity已经准备好，可以进行页面的业务逻辑等
     *
     * @param contentView 由getLayout()加载出的内容View，因为Butterknife管理所以只提供此contentView
     */
    protected void onViewCreate(View contentView) {
        // Default page look: a full-screen stable layout, light status bar icons and a transparent
        // status bar colour. An override drops this unless it calls super.
        StatusBarUtils.setFullScreenStableLayout(this);
        StatusBarUtils.setStatusBarLightIcons(this, true);
        StatusBarUtils.setStatusBarColorLegacy(this, Color.TRANSPARENT);
    }

    @Override
    public void onClickLeft() {
        finish();
    }

    @Override
    public void onClickRight() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RaccoonLog.debug(getClass().getSimpleName() + "onCreate");
        // Subclasses read extras in onPrepareIntent before any view exists, so getLayout and
        // getPresenter can already use them.
        if (getIntent() != null) {
            onPrepareIntent(getIntent());
        }

        mTitlebar = new BaseTitleBar(this);
        mTitlebar.setMListener(this);
        int layoutId = getLayout();

        LinearLayout rootLinear = new LinearLayout(this);
        rootLinear.setId(R.id.common_base_ui_content_id);
        rootLinear.setOrientation(LinearLayout.VERTICAL);

        // Inflating with a null parent means the inflater ignores the root layout params of that
        // layout. PageLayout applies MATCH_PARENT in both directions instead.
        View mPageContent = getLayoutInflater().inflate(layoutId, null);
        mPageLayout = new PageLayout.PageLayoutBuilder(this)
                .setContentView(mPageContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnRetryClickListener(this)
                .build();


        // The title bar wraps its own height, and the page layout below it fills the rest of the
        // column.
        rootLinear.addView(mTitlebar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLinear.addView(mPageLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(rootLinear);
        mContext = this;
        // Binding must come after setContentView so ButterKnife can find views in the tree it just
        // received.
        mUnbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // The presenter is attached after binding, so it sees bound fields on first use. A null
        // presenter is allowed.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (registerEventBus()) {
            // The isRegistered check keeps EventBus from throwing on a second register of the same
            // subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        mTitlebar.setVisibility(View.GONE);
        ActivityStack.getInstance().addActivity(this);
        // Runs last, so overrides see the presenter, bound views and injected route fields already
        // set.
        onViewCreate(mPageContent);
    }


    /**
     * 获取Intent 传递的参数
     *
     * @param intent Intent
     */
    protected void onPrepareIntent(Intent intent) {

    }

    /**
     * Subclasses return true to be registered in onCreate and unregistered in onDestroy. The value
     * is read in both places, so one that changes between them leaves registration unbalanced.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        RaccoonLog.debug(getClass().getSimpleName() + "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        RaccoonLog.debug(getClass().getSimpleName() + "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RaccoonLog.debug(getClass().getSimpleName() + "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        RaccoonLog.debug(getClass().getSimpleName() + "onPause");
        if (dialog != null) {
            // Dismisses only when the activity is leaving for good; an ordinary pause keeps the
            // dialog showing.
            if (dialog.isShowing() && isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RaccoonLog.debug(getClass().getSimpleName() + "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing() && isDestroyed()) {
                dialog.dismiss();
            }
        }
        RaccoonLog.debug(getClass().getSimpleName() + "onDestroy");
        if (mPresenter != null) {
            // Detaching first means presenter callbacks after this point find a null view.
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mTitlebar != null) {
            mTitlebar.removeAllViews();
            mTitlebar = null;
        }
        if (mPageLayout != null) {
            mPageLayout.removeAllViews();
            mPageLayout = null;
        }

        if (registerEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        DialogCallbackHolder.invokeCallback();
        // Removes the activity from the stack it was added to at the end of onCreate.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRetry() {

    }

    /**
     * A null activity counts as destroyed, as does a finishing one, so callers can skip UI work in
     * all three cases.
     */
    public boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 设置title，返回按钮使用默认方法
     */
    public void initTitle(@AnyRes int resLeft, String title, @AnyRes int resRight) {
        // Does nothing once onDestroy has cleared the title bar.
        if (mTitlebar != null) {
            mTitlebar.setVisibility(View.VISIBLE);
            mTitlebar.setLeftIcon(resLeft).setTitle(title).setRightIcon(resRight);
        }
    }

    public void showPageEmpty() {
        showPageEmpty(R.drawable.common_empty_bg, TextHelper.getLocalizedText("common_no_content"));
    }

    public void showPageError() {
        showPageError(R.drawable.common_load_fail_bg, TextHelper.getLocalizedText("common_load_error_new"));
    }

    public void showPageEmpty(@DrawableRes int resId, String message) {
        // The empty state offers no retry. showPageError uses the retry variant, whose taps go to
        // the onRetry listener set in onCreate.
        mPageLayout.showErrorWithoutRetry(resId, message, false);
    }

    public void showPageError(@DrawableRes int resId, String message) {
        mPageLayout.showErrorWithRetry(resId, message, true);
    }

    /**
     * 设置title，返回默认键
     */
    public void initTitle(@AnyRes int resLeft, @StringRes int title, @AnyRes int resRight) {
        initTitle(resLeft, getString(title), resRight);
    }

    /**
     * 设置title，返回默认键
     */
    public void initTitle(String title) {
        // Uses the default back icon and 0 as the right icon resource; a tap on the left side
        // reaches onClickLeft, which finishes the activity.
        initTitle(R.drawable.common_icon_back_black, title, 0);
    }

    public void initTitle(String title, int color) {
        initTitle(R.drawable.common_icon_back_black, title, 0);
        mTitlebar.setTitleColor(color);
    }

    /**
     * 设置title，返回默认键
     */
    public void initTitle(@StringRes int title) {
        initTitle(R.drawable.common_icon_back_black, getString(title), 0);
    }

    /**
     * A null or empty array counts as granted. Otherwise every entry must be granted, so one
     * denied out of three gives false.
     */
    protected boolean checkPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean granted = true;
        for (String permission : permissions) {
            // Because of &=, the loop checks every permission even after one has failed.
            granted &= (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }

        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as delivered when the request is interrupted, reports
        // permitted as false.
        boolean permitted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            permitted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // Subclasses get one boolean for the whole request. For example, grantResults {GRANTED,
        // DENIED} gives false.
        onRequestPermissionResult(requestCode, permitted);
    }

    protected void onRequestPermissionResult(int requestCode, boolean permitted) {
    }

    /**
     * 设置全屏显示
     */
    protected void fullscreen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window extend
        // past the screen edges.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void showProgress(boolean cancelable, String reason) {
        // A second call while the dialog exists only shows it again. New cancelable or reason
        // values are ignored until hideProgress clears the dialog.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            if (!TextUtils.isEmpty(reason)) {
                dialog.setLoadingMessage(reason);
            }
        }
        dialog.show();
    }

    public void hideProgress() {
        // While finishing or after destruction, the dialog is left for onPause and onDestroy to
        // dismiss.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Cleared only if it was showing. A dialog that was created but is hidden is kept
                // and reused with its old settings.
                dialog = null;
            }
        }
    }

    public void showPageLoading() {
        mPageLayout.showLoading();
    }

    public void showPageNoNetwork() {
        showPageError(R.drawable.common_no_network_bg, TextHelper.getLocalizedText("common_net_error_retry_click"));
    }

    public void hidePageLoading() {
        // Ends loading by showing the content, which also replaces any empty or error state.
        mPageLayout.showContent();
    }

    public void showPageEmptyContent(String content) {
        showPageEmpty(R.drawable.common_empty_bg, content);
    }
}

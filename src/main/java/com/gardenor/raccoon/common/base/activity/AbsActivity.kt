/*
 * Base activity that wraps each subclass layout in a vertical container holding a shared title bar
 * above a PageLayout, which switches between the content, a loading view and empty or error views.
 * onCreate does this setup and then calls the subclass hooks in a fixed order: getLayoutId,
 * initParam, initView with the inflated layout, then loadData. Later lifecycle callbacks log each
 * transition. Teardown undoes what onCreate registered: EventBus, the activity stack and pending
 * HTTP requests. Title and page helpers act through the nullable titleBar and pageLayout fields,
 * so they do nothing until onCreate has built them.
 */
package com.gardenor.raccoon.common.base.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.annotation.AnyRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.NetworkLogger
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.raccoon.common.R
import com.gardenor.raccoon.common.baseui.BaseTitleBar
import com.gardenor.raccoon.common.baseui.PageLayout
import com.gardenor.raccoon.common.dialog.DialogCallbackHolder
import com.gardenor.raccoon.common.dialog.LoadingDialog
import com.gardenor.raccoon.common.global.AppGlobals

import app.locale.LocaleContextWrapper
import app.statusbar.StatusBarUtil
import activity.stack.ActivityStack

import org.greenrobot.eventbus.EventBus

abstract class AbsActivity : AppCompatActivity(),
    PageLayout.OnRetryClickListener,
    PageLayout.OnCloseClickListener,
    BaseTitleBar.TitleBarListener {

    /**
     * Set to this in onCreate after initParam, so both are still null while getLayoutId and
     * initParam run.
     */
    protected var activity: Activity? = null
    protected var mContext: Context? = null
    /**
     * Single loading dialog that showProgressDialog creates lazily; hideProgressDialog clears it
     * only after dismissing a showing dialog.
     */
    private var dialog: LoadingDialog? = null
    private var titleBar: BaseTitleBar? = null
    private var pageLayout: PageLayout? = null
    private var contentView: View? = null

    protected abstract fun getLayoutId(): Int

    /**
     * Receives the inflated layout root, not the container passed to setContentView; it is called
     * after initParam and before loadData.
     */
    abstract fun initView(rootView: View)

    abstract fun loadData()

    /**
     * 是否需要Event Bus
     */
    open fun needEventBus() = false

    protected open fun initViewModel() {}

    /**
     * 是否显示关闭按钮
     */
    open fun isShowCloseBtn(): Boolean {
        return false
    }

    /**
     * Adds the fullscreen flag to the window attributes and lets the layout extend past the screen
     * decorations; onCreate never calls this, so a subclass must call it itself.
     */
    protected fun fullscreen() {
        val layoutParams = window.attributes
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * 获取字符串
     */
    fun getRString(strKey: String?): String {
        // The !! throws NullPointerException if ResourceUtil returns null for the key.
        return ResourceUtil.getLocalizedString(strKey)!!
    }

    /**
     * 获取格式化字符串
     */
    fun getRStringFormat(formatKey: String?, index0: String?): String {
        // A null or blank key or argument returns "" without calling ResourceUtil, e.g.
        // ("some_key", " ") gives ""; otherwise a null result from formatString throws through !!.
        return if (formatKey.isNullOrBlank() || index0.isNullOrBlank()) {
            ""
        } else ResourceUtil.formatString(
            formatKey, index0
        )!!
    }

    /**
     * 初始化默认标题的基本配置（返回图标，标题，退出图标）
     * @param leftId 返回图标
     * @param title 标题
     */
    open fun initTitle(@AnyRes leftId: Int, title: String?, @AnyRes rightId: Int) {
        // The title bar is GONE after onCreate, so this is what makes it visible; title!! throws
        // on a null title, and the ?. chain stops at the first setter that returns null.
        titleBar?.run {
            visibility = View.VISIBLE
            setLeftIcon(leftId)?.setTitleText(title!!)?.setRightIcon(rightId)
        }
    }

    /**
     * 替换title view
     */
    protected fun getTitleView(): View? {
        return titleBar?.getCenterView()
    }

    /**
     * 显示空页面的提示
     */
    open fun showPageEmpty(
        @DrawableRes iconId: Int, message: String?, icon: Boolean = true
    ) {
        // A null message leaves the page unchanged rather than showing an empty view with no text.
        if (message == null) {
            return
        }
        // Differs from showPageError only in calling showError instead of showErrorMessage and in
        // passing false instead of true as the third argument.
        pageLayout?.showError(iconId, message, false, icon)
    }

    /**
     * 显示空页面的提示 无内容
     */
    open fun showPageEmptyContent(message: String?, icon: Boolean = true) {
        showPageEmpty(R.drawable.icon_empty_content, message, icon)
    }

    /**
     * 显示空内容的提示，默认暂无内容
     */
    open fun showPageEmptyDefault(icon: Boolean = true) {
        showPageEmpty(R.drawable.icon_empty_content, getRString("basiclib_asr_no_data_yet"), icon)
    }

    /**
     * 显示页面内容缺失的错误
     */
    open fun showPageError(@DrawableRes iconId: Int, message: String?) {
        if (message == null) {
            return
        }
        pageLayout?.showErrorMessage(iconId, message, true)
    }

    /**
     * 显示默认错误信息
     */
    open fun showPageErrorDefault() {
        showPageError(R.drawable.icon_no_internet, getRString("net_error_check_setting"))
    }

    /**
     * 显示页面loading
     */
    fun showPageLoading() {
        pageLayout?.showLoading()
    }

    /**
     * 隐藏页面loading
     */
    fun hidePageLoading() {
        pageLayout?.showContent()
    }

    /**
     * 显示loading对话框
     */
    fun showProgressDialog(canTouchDismiss: Boolean, msg: String?) {
        // Only the first call builds the dialog, so canTouchDismiss and msg from later calls are
        // ignored while the instance is kept.
        if (dialog == null) {
            dialog = LoadingDialog(this).apply {
                setCancelable(canTouchDismiss)
                setCanceledOnTouchOutside(canTouchDismiss)
                if (!TextUtils.isEmpty(msg)) {
                    setLoadingMessage(msg)
                }
            }
        }
        dialog?.show()
    }

    /**
     * 隐藏loading对话框
     */
    fun hideProgressDialog() {
        if (dialog == null) {
            return
        }
        // Once the activity is finishing or destroyed this returns without dismissing; onPause and
        // onDestroy close the dialog in that case.
        if (isDestroyed || isFinishing) {
            return
        }
        // The field is cleared only when the dialog was showing, so the next showProgressDialog
        // builds a fresh dialog with its own settings.
        if (dialog!!.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
    }

    open fun initParam(intent: Intent) {}

    protected override fun onRestart() {
        super.onRestart()
        AppLog.debug(this::class.java.simpleName + "onRestart")
    }

    /**
     * Closes the activity by default; override it to change what the left title-bar button does.
     */
    override fun onClickLeft() {
        Log.i(this::class.java.simpleName, "onClickLeft")
        finish()
    }

    override fun onClickRight() {
        Log.i(this::class.java.simpleName, "onClickRight")
    }

    override fun onRetry() {
        Log.i(this::class.java.simpleName, "onRetry")
    }

    override fun onClose() {
        Log.i(this::class.java.simpleName, "onClose")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it has already run when the framework restores state and
        // when any subclass hook runs.
        AppGlobals.init()
        super.onCreate(savedInstanceState)
        AppLog.debug(this::class.java.simpleName + "onCreate")
        saveClassNameLog()
        StatusBarUtil.setTranslucentCompat(this.window)
        // 获取layout布局
        val layoutId = getLayoutId()
        // Inflated with a null parent, so the root's layout_ attributes from XML are dropped;
        // PageLayout then sizes the root as match_parent (-1, -1).
        val view = layoutInflater.inflate(layoutId, null)
        // 设置公共titleBar
        titleBar = BaseTitleBar(this).apply {
            setMListener(this@AbsActivity)
        }
        // 设置pageLayout
        val linearLayout = LinearLayout(this).apply {
            id = R.id.common_base_ui_content_id
            orientation = LinearLayout.VERTICAL
        }
        pageLayout = PageLayout.PageLayoutBuilder(this)
            .setContentView(view!!, -1, -1)
            .setOnRetryClickListener(this)
            .setOnCloseClickListener(this)
            .setCloseButtonVisible(isShowCloseBtn())
            .build()
        linearLayout.apply {
            addView(titleBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(pageLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        contentView = view
        // Hidden by default; initTitle or showTitle make it visible.
        titleBar?.visibility = View.GONE
        setContentView(linearLayout)
        // Injection happens before initParam and initView, so injected fields are already set when
        // those hooks read them.
        ARouter.getInstance().inject(this@AbsActivity)
        // The isRegistered check stops EventBus from rejecting a second registration of the same
        // subscriber.
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        intent?.let { initParam(intent) }
        activity = this
        mContext = this
        // Pushed before initView and loadData run; onDestroy removes it with removeActivity.
        ActivityStack.getInstance().pushActivity(this)
        initView(view)
        loadData()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        AppLog.debug(this::class.java.simpleName + "onDestroy")
        titleBar?.removeAllViews()
        pageLayout?.removeAllViews()
        // needEventBus must return the same value here as in onCreate, or a registration made
        // there stays in place.
        if (needEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DialogCallbackHolder.invokeCallback()
        ActivityStack.getInstance().removeActivity(this)
        if (dialog != null && isDestroyed) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }

        // Cancels requests that HttpClientManager holds under this activity's class as tag;
        // because the tag is the class, requests from other instances of the same class share it.
        HttpClientManager.getShared().cancelByTag(javaClass)
    }

    protected open override fun onStart() {
        super.onStart()
        AppLog.debug(this::class.java.simpleName + "onStart")
    }

    protected open override fun onResume() {
        super.onResume()
        AppLog.debug(this::class.java.simpleName + "onResume")
    }

    protected open override fun onPause() {
        super.onPause()
        AppLog.debug(this::class.java.simpleName + "onPause")
        // hideProgressDialog does nothing once the activity is finishing, so a dialog that is
        // still showing is closed here.
        if (dialog != null && isFinishing) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }

    protected override fun onStop() {
        super.onStop()
        AppLog.debug(this::class.java.simpleName + "onStop")
    }

    open fun setTitleBarColor(color: Int) {
        titleBar?.setBackgroundColor(color)
    }

    open fun initTitle(@AnyRes leftId: Int, @StringRes title: Int, @AnyRes rightId: Int) {
        initTitle(leftId, getString(title), rightId)
    }

    open fun initTitle(title: String?) {
        initTitle(R.drawable.common_icon_back_black, title, 0)
    }

    open fun initTitle(title: String?, color: Int) {
        initTitle(R.drawable.common_icon_back_black, title, 0)
        titleBar?.setTitleColor(color)
    }

    open fun initTitle(@StringRes title: Int) {
        initTitle(R.drawable.common_icon_back_black, getString(title), 0)
    }

    /**
     * 显示低部线
     *
     * @param flag
     */
    protected fun showBottomLine(flag: Boolean) {
        titleBar?.showBottomLine(flag)
    }

    /**
     * title隐藏或显示,存在透明样式
     * @param boolean  ture显示 false隐藏
     */
    open fun showTitle(boolean: Boolean) {
        titleBar?.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    /**
     * 顶部是否展示空白，针对titleBar是否占位，true View.INVISIBLE、false View.GONE
     */
    open fun showTitle(boolean: Boolean, isBlank: Boolean) {
        // (true, any) shows the bar and its content; (false, true) keeps the bar's space but hides
        // its content; (false, false) removes the bar from the layout.
        titleBar?.run {
            if (boolean) {
                visibility = View.VISIBLE
                setContentVisible(true)
            } else if (isBlank) {
                visibility = View.VISIBLE
                setContentVisible(false)
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped before the activity resolves any resources, so getString and
        // inflated text follow the locale that LocaleContextWrapper applies.
        super.attachBaseContext(LocaleContextWrapper.updateContextLocale(newBase))
    }

    open fun saveClassNameLog() {
        // Page-logging failures are printed and swallowed, so they cannot abort onCreate, which
        // calls this method.
        try {
            NetworkLogger.INSTANCE.logPage(this::class.java.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 10091 is handled here. Empty results count as disagree. The month mark
        // is recorded whatever the user chose. The stored setting is written as true only when
        // none is saved yet. Every code, handled or not, is still passed on to super.
        if (requestCode == 10091) {
            // 处理日历权限请求结果
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // true代表获取
                DataCollect.onClickEvent(this, "CK_calendar_agreeget");
            } else {
                // false代表不获取
                DataCollect.onClickEvent(this, "CK_calendar_disagreeget");
            }
            PermissionUtil.markCalendarDialogShownThisMonth()

            // 只设置一次，不覆盖用户选择
            if (!PermissionUtil.isCalendarPermissionSaved()) {
                PermissionUtil.setCalendarPermission(true) // 默认允许日历权限提醒
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

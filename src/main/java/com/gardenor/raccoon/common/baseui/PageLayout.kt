/*
 * Switches one FrameLayout between a content child, a loading child and an error child, showing
 * only the one that matches the current state. PageLayoutBuilder creates the layout, adds the
 * caller's content view, then inflates the default error and loading views for any slot still
 * empty, wiring the error buttons to listeners it holds. The show* methods then change visibility
 * through switchState and fill in the error image and text. The builder writes straight into the
 * layout's private fields, so the order of builder calls decides which children stay attached.
 */
package com.gardenor.raccoon.common.baseui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.airbnb.lottie.LottieAnimationView
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.raccoon.common.R

class PageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 当前页面状态
     */
    private var state: State = State.CONTENT_TYPE

    /**
     * loading页面
     */
    private var loadingView: View? = null

    /**
     * 加载重试页面
     */
    private var errorView: View? = null

    /**
     * 正文页面
     */
    private var contentView: View? = null

    /**
     * 加载中动画
     */
    private var loadingAnim: LottieAnimationView? = null

    /**
     * 元素
     */
    private var errorImage: ImageView? = null
    private var errorText: TextView? = null
    private var refreshButton: TextView? = null
    private var closeButton: TextView? = null
    private var placeholderView: View? = null  // 占位view

    /**
     * Records the state, then sets every child but the matching one to GONE; a null child is
     * skipped, so a state whose child was never created leaves nothing visible.
     */
    private fun updateVisibility(state: State) {
        this.state = state
        loadingView?.visibility = if (state == State.LOADING_TYPE) View.VISIBLE else View.GONE
        contentView?.visibility = if (state == State.CONTENT_TYPE) View.VISIBLE else View.GONE
        errorView?.visibility = if (state == State.ERROR_TYPE) View.VISIBLE else View.GONE
    }

    /**
     * Visibility changes must run on the UI thread: on the main looper they apply at once,
     * otherwise they are posted to this view's queue and run after the caller returns.
     */
    private fun switchState(state: State) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateVisibility(state)
        } else {
            post { updateVisibility(state) }
        }
    }

    /**
     * 显示正常页面
     *
     */
    fun showContent() {
        switchState(State.CONTENT_TYPE)
        // Stops the Lottie loop once content shows; loadingAnim is null when no loading view was
        // inflated, and then this does nothing.
        loadingAnim?.cancelAnimation()
    }

    /**
     * 显示无网络页面
     *
     * @param message 文本
     */
    fun showErrorWithoutRetry(@DrawableRes resId: Int, message: String, showCloseBtn: Boolean) {
        showErrorMessage(resId, message, showCloseBtn)
        // Runs after showErrorMessage, so it overrides whatever visibility the retry button had
        // before.
        refreshButton?.visibility = View.GONE
    }

    /**
     * 显示无网络页面
     *
     * @param message 文本
     */
    fun showErrorWithRetry(@DrawableRes resId: Int, message: String, showCloseBtn: Boolean) {
        showErrorMessage(resId, message, showCloseBtn)
        // The builder routes this button's click to its OnRetryClickListener.
        refreshButton?.visibility = View.VISIBLE
    }

    /**
     * 显示loading页面
     */
    fun showLoading() {
        switchState(State.LOADING_TYPE)
        loadingAnim?.playAnimation()
    }

    /**
     * 显示错误页面，自定义错误页面调用
     */
    fun showErrorMessage(@DrawableRes resId: Int, message: String, showCloseBtn: Boolean) {
        switchState(State.ERROR_TYPE)
        // The element fields are looked up again by id across the whole layout on every call, so
        // they match whichever attached child holds those ids, a custom error view included; a
        // missing id yields null and that step is skipped.
        errorImage = findViewById(R.id.error_hint_img)
        errorText = findViewById(R.id.error_hint)
        refreshButton = findViewById(R.id.btn_refresh)
        closeButton = findViewById(R.id.btn_close)
        // false hides the close button; true leaves it as it is (setCloseButtonVisible sets it).
        if (!showCloseBtn) closeButton?.visibility = View.GONE
        errorText?.text = message
        errorImage?.setImageResource(resId)
    }

    /* 显示错误页面，可控制重试按键是否显示 */
    fun showError(@DrawableRes resId: Int, message: String, showCloseBtn: Boolean, showRetryBtn: Boolean = true) {
        switchState(State.ERROR_TYPE)
        errorImage = findViewById(R.id.error_hint_img)
        errorText = findViewById(R.id.error_hint)
        refreshButton = findViewById(R.id.btn_refresh)
        closeButton = findViewById(R.id.btn_close)
        // Unlike showErrorMessage, this resets both button labels to localized strings and sets
        // retry visibility from showRetryBtn, which defaults to true.
        refreshButton?.text = ResUtils.getLocalizedString("tips_tea_video_fail")
        closeButton?.text = ResUtils.getLocalizedString("common_close_btn")
        placeholderView?.visibility = View.GONE  // 隐藏占位view
        refreshButton?.visibility = if (showRetryBtn) View.VISIBLE else View.GONE
        if (!showCloseBtn) closeButton?.visibility = View.GONE
        errorText?.text = message
        errorImage?.setImageResource(resId)
    }

    /**
     * The state updateVisibility shows; a new PageLayout starts in CONTENT_TYPE.
     */
    enum class State {
        LOADING_TYPE, ERROR_TYPE, CONTENT_TYPE
    }

    interface OnRetryClickListener {
        fun onRetry()
    }

    interface OnCloseClickListener {
        fun onClose()
    }

    interface OnSetClickListener {
        fun onSetClick()
    }

    /**
     * Holds one PageLayout per builder; every setter changes that same instance, even after build
     * has returned it.
     */
    class PageLayoutBuilder(private val context: Context) {
        private val layout: PageLayout = PageLayout(context)
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        // element refs
        private lateinit var mLottieAnimView: LottieAnimationView
        /**
         * These lateinit refs are filled only by inflateErrorView and inflateLoadingView; reading
         * one before its inflate ran throws UninitializedPropertyAccessException.
         */
        private lateinit var errorImage: ImageView
        private lateinit var errorText: TextView
        private lateinit var mBtnRefresh: TextView
        private lateinit var mBtnClose: TextView
        private lateinit var mIvSetIcon: ImageView

        // listeners
        private var retryListener: OnRetryClickListener? = null
        /**
         * Listeners are read when a button is clicked, not when it is wired, so ones set after
         * setContentView still apply; a null listener ignores the click.
         */
        private var closeListener: OnCloseClickListener? = null
        private var setListener: OnSetClickListener? = null

        /**
         * Only slots still null get a default, so an error view set through setErrorView after the
         * last setContentView is kept.
         */
        private fun ensureViews() {
            // 缺少时创建默认的错误页面和loading页面
            if (layout.errorView == null) inflateErrorView()
            if (layout.loadingView == null) inflateLoadingView()
        }

        private fun inflateErrorView() {
            // Passing the layout as root with attachToRoot false gives the XML's layout params
            // while leaving attachment to addView below.
            val ev = inflater.inflate(R.layout.common_layout_error, layout, false)
            // !! makes a missing id in common_layout_error fail here, during setContentView,
            // instead of later.
            errorImage = ev.findViewById(R.id.error_hint_img)!!
            errorText = ev.findViewById(R.id.error_hint)!!
            mBtnRefresh = ev.findViewById(R.id.btn_refresh)!!
            mBtnClose = ev.findViewById(R.id.btn_close)!!
            mIvSetIcon = ev.findViewById(R.id.iv_set)!!
            mBtnClose.text = ResUtils.getLocalizedString("common_close_btn")
            layout.errorView = ev
            mBtnRefresh.setOnClickListener {
                retryListener?.onRetry()
            }
            mBtnClose.setOnClickListener {
                closeListener?.onClose()
            }
            mIvSetIcon.setOnClickListener {
                setListener?.onSetClick()
            }
            // Starts hidden so the content view shows until a show* call; added after the content
            // view, it draws on top of it.
            layout.errorView?.visibility = View.GONE
            layout.addView(layout.errorView)
        }

        private fun inflateLoadingView() {
            val lv = inflater.inflate(R.layout.common_layout_loading, layout, false)
            mLottieAnimView = lv.findViewById(R.id.iv_loading_anim)!!
            // Sharing the anim with the layout lets showLoading start it and showContent stop it.
            layout.loadingAnim = mLottieAnimView
            layout.loadingView = lv
            layout.loadingView?.visibility = View.GONE
            layout.addView(layout.loadingView)
        }

        /*
         * 设置错误页面，builder模式调用
         */
        fun setErrorView(errorView: View): PageLayoutBuilder {
            // The view is attached as given, with no visibility change and no button wiring, so
            // the builder's listeners do not reach it.
            layout.errorView = errorView
            layout.addView(errorView)
            return this
        }

        /**
         * 为pageLayout设置View
         *
         * @param contentView 目标view
         * @param width       宽度
         * @param height      高度
         * @return this
         */
        fun setContentView(contentView: View, width: Int, height: Int): PageLayoutBuilder {
            layout.contentView = contentView
            // Clears every child, including an error or loading view added earlier; their fields
            // stay set, so ensureViews does not recreate them and they stay detached. Error views
            // therefore belong after this call.
            layout.removeAllViews()
            layout.addView(contentView, LayoutParams(width, height))
            // 确保 errorView/loadingView 存在
            ensureViews()
            return this
        }

        /**
         * 设置close按键点击事件
         */
        fun setOnCloseClickListener(onCloseClickListener: OnCloseClickListener): PageLayoutBuilder {
            closeListener = onCloseClickListener
            return this
        }

        /**
         * 设置重试按键点击事件
         */
        fun setOnRetryClickListener(onRetryClickListener: OnRetryClickListener): PageLayoutBuilder {
            retryListener = onRetryClickListener
            return this
        }

        /**
         * 设置set icon点击事件
         */
        fun setOnSetClickListener(onSetClickListener: OnSetClickListener): PageLayoutBuilder {
            setListener = onSetClickListener
            return this
        }

        /**
         * close按键是否可见
         *
         * @param visible close button visible or gone
         * @return this
         */
        fun setCloseButtonVisible(visible: Boolean): PageLayoutBuilder {
            // mBtnClose 引用指向错误页面中的元素，需已填充错误页面
            val finalErrorView = layout.errorView
            // Throws if inflateErrorView never ran, for example when setErrorView came before
            // setContentView so no default error view was inflated.
            mBtnClose.visibility = if (visible) View.VISIBLE else View.GONE
            return this
        }

        /**
         * Returns the same layout on each call, so calling build twice gives one shared view.
         */
        fun build(): PageLayout {
            return layout
        }
    }
}

/*
 * Shows a vertically centered empty-state panel with an icon, a message and a reload button, all
 * created by initView from every constructor. The message starts as the network-error string.
 * setEmptyContent swaps the icon and the message, falling back to a generic empty-page string when
 * the message is null or empty. Taps on the reload button reach the single ReloadListener set by
 * setReloadListener.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.bespoke.R

/**
 * 信息为空
 */
@NBSInstrumented
class BespokeEmptyView : LinearLayout, View.OnClickListener {
    private lateinit var mIvEmpty: ImageView
    private lateinit var mTvEmpty: TextView
    private lateinit var mTvReload: TextView
    /**
     * This is null until setReloadListener is called; taps before then only produce the
     * instrumentation calls.
     */
    private var reloadListener: ReloadListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        setBackgroundColor(-723724)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        mIvEmpty = ImageView(context)
        mIvEmpty.setImageResource(R.drawable.icon_empty_content)
        addView(mIvEmpty)
        mTvEmpty = BaseTextView(context)
        mTvEmpty.text = ResUtils.getLocalizedString("net_error_check_setting")
        mTvEmpty.setTextColor(-6710887)
        mTvEmpty.gravity = Gravity.CENTER
        // The 15dp top padding spaces the message below the icon.
        mTvEmpty.setPaddingRelative(0, ScreenUtils.dipToPx(15f), 0, 0)
        addView(mTvEmpty)
        mTvReload = BaseTextView(context)
        mTvReload.setOnClickListener(this)
        mTvReload.text = ResUtils.getLocalizedString("common_click_reload")
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 20dp top margin spaces the button below the message. It works because these are
        // LinearLayout.LayoutParams, which support margins.
        params.topMargin = ScreenUtils.dipToPx(20f)
        mTvReload.layoutParams = params
        mTvReload.setBackgroundResource(R.drawable.bg_btn_no_net)
        mTvReload.setPaddingRelative(
            ScreenUtils.dipToPx(24f),
            ScreenUtils.dipToPx(10f),
            ScreenUtils.dipToPx(24f),
            ScreenUtils.dipToPx(10f)
        )
        mTvReload.setTextColor(-6710887)
        mTvReload.gravity = Gravity.CENTER
        addView(mTvReload)
    }

    fun setEmptyContent(iconRes: Int, msg: String?) {
        // A local copy lets the fallback replace a null or empty argument. The icon is always
        // replaced, even when only the message falls back.
        var msg = msg
        mIvEmpty.setImageResource(iconRes)
        if (TextUtils.isEmpty(msg)) {
            msg = ResUtils.getLocalizedString("common_page_empty_content")
        }
        mTvEmpty.text = msg
    }

    interface ReloadListener {
        /**
         * 当重新加载时的回调
         */
        fun onReload()
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // Only the reload button registers this listener; the identity check still keeps any other
        // view from triggering a reload.
        if (v == mTvReload && null != reloadListener) {
            reloadListener!!.onReload()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    fun setReloadListener(rl: ReloadListener) {
        reloadListener = rl
    }

    /**
     * 设置重新加载按钮是否可见，不可见时为 invisible
     */
    fun setReloadVisible(visible: Boolean) {
        // INVISIBLE keeps the button's space, so the centered icon and message do not shift when
        // the button hides.
        if (visible) {
            mTvReload.visibility = VISIBLE
        } else {
            mTvReload.visibility = INVISIBLE
        }
    }
}

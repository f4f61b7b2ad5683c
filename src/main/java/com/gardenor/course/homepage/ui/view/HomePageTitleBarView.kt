/*
 * Shows the customer-service and message icons of the home page title bar, with each icon's
 * visibility read from global state. The customer-service icon follows whether `UserInfoHolder`
 * has an online service URL. The message icon and its red dot follow the "message_box" switch.
 * `init` inflates the layout and, outside the layout editor, sets both visibilities and attaches
 * this view as click listener. `reload` re-reads both sources, and `onClick` dispatches by view
 * id.
 */
package com.gardenor.course.homepage.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.global.UserInfoHolder
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.AppSwitchUtils
import com.gardenor.course.R
import com.gardenor.hybird.widget.webview.WebViewSetting
import com.gardenor.course.databinding.LayoutHomePageTitleBarBinding

/**
 * 应用首页右上角悬浮消息提示 和 在线客服  view
 */
class HomePageTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Assigned in the `init` block at the bottom of the class, so no member may be called before
     * that block runs.
     */
    private val binding: LayoutHomePageTitleBarBinding
    private fun openLineService() {
        // With no URL the click does nothing at all: no event is logged and no page opens.
        if (!UserInfoHolder.getInstance().onlineServiceUrl.isNullOrEmpty()) {
            DataCollect.onClickEvent(context, "CK_LINESERVICE")
            WebViewSetting.openUrl(context, UserInfoHolder.getInstance().onlineServiceUrl)
        }
    }

    private fun bindClickListeners() {
        binding.ivCustomerService.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)
    }

    fun updateCustomerServiceVisibility() {
        // A null or empty URL both hide the icon, so it is only tappable when `openLineService`
        // can act.
        binding.ivCustomerService.visibility = if (UserInfoHolder.getInstance().onlineServiceUrl.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * 修改 消息消息提示显隐
     */
    fun updateMessageBoxVisibility() {
        // The switch works in reverse: switch on hides the message icon.
        if (AppSwitchUtils.getSwitch("message_box")) {
            binding.ivMessage.visibility = GONE
        } else {
            binding.ivMessage.visibility = VISIBLE
        }
    }

    /** Home config data changed: the service and message icons follow the new config. */
    fun reload() {
        updateCustomerServiceVisibility()
        updateMessageBoxVisibility()
    }

    fun setShowFlag(show: Boolean) {
        updateRedDotVisibility(show)
    }

    fun updateRedDotVisibility(isShow: Boolean) {
        // Both conditions are needed, so the dot never shows beside a hidden icon. For example,
        // with the switch on and `isShow` true, the dot is GONE.
        if (!AppSwitchUtils.getSwitch("message_box") && isShow) {
            binding.ivRedDot.visibility = VISIBLE
        } else {
            binding.ivRedDot.visibility = GONE
        }
    }

    override fun onClick(view: View?) {
        // The enter and exit calls bracket the whole dispatch; ids other than the two icons fall
        // through with no action.
        NBSActionInstrumentation.onClickEventEnter(view)
        when (view?.id) {
            R.id.iv_message -> {
                PageRouterUtil.openInnerMsg(context)
            }

            R.id.iv_customer_service -> {
                openLineService()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    init {
        binding = LayoutHomePageTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
        // In the layout preview, the global state and listeners are not touched.
        if (!this.isInEditMode) {
            updateMessageBoxVisibility()
            updateCustomerServiceVisibility()
            bindClickListeners()
        }

    }
}

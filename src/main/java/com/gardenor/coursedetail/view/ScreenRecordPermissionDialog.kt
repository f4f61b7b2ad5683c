/*
 * Shows a non-cancelable dialog asking whether screen recording is allowed, with a tappable
 * privacy-agreement link. The view binding lives only from onCreateView to onDestroyView. onStart
 * sizes the window, and onViewCreated fills in the text and wires up the buttons. Either button
 * posts a boolean fragment result on the parent fragment manager and then closes the dialog.
 */
package com.gardenor.coursedetail.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.account.IAccountService
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.coursedetail.databinding.DialogScreenRecordPermissionBinding
import kotlin.math.roundToInt

@NBSInstrumented
class ScreenRecordPermissionDialog : DialogFragment() {

    private var _binding: DialogScreenRecordPermissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // 未配置录屏授权协议时使用的默认地址
    private val agreementUrl: String = "https://sale.example/agree/version?v=20230106102203"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogScreenRecordPermissionBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Requested here, before the returned view becomes the dialog's content, since window
        // features must be set before content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Width is the larger of 300dp and a fixed share of the screen width. For example, 1080px at
     * density 3 gives max(900, 562) = 900, while 2400px at density 2 gives max(600, 1249) = 1249.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val metrics = resources.displayMetrics
            val contentWidth = (metrics.widthPixels * 0.5203837f).roundToInt()
            val minWidth = (300 * metrics.density).roundToInt()
            val width = maxOf(minWidth, contentWidth)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches are ignored, so only the two buttons dismiss the
        // dialog.
        isCancelable = false
        binding.run {
            tvTitle.text = ResUtils.getLocalizedString("screen_record_permission_dialog_title")
            tvLine1.text = ResUtils.getLocalizedString("screen_record_permission_dialog_line_1")
            tvLine2.text = ResUtils.getLocalizedString("screen_record_permission_dialog_line_2")
            btnAllow.text = ResUtils.getLocalizedString("screen_record_permission_dialog_allow")
            btnDeny.text = ResUtils.getLocalizedString("screen_record_permission_dialog_deny")

            // 隐私协议
            val accountService = ARouter.getInstance().build("/account/AccountService")
                .navigation() as IAccountService
            val userAgreement = accountService.getUserAgreementConfigBean().userAgreement
            val model = userAgreement?.recordAuthModel?.agreement
            // Only the first configured agreement is used, and an empty or absent list yields
            // null.
            val agreementModel = model?.getOrNull(0)
            val privacyText =
                SpannableStringBuilder(ResUtils.getLocalizedString("screen_record_premission_dialog_policy_pre"))
            // Each field falls back on its own, so a configured entry with a null title still
            // keeps its own URL.
            val url = agreementModel?.url ?: agreementUrl
            val title = agreementModel?.title ?: ResUtils.getLocalizedString("login_agreement_privacy")
            val span = SpannableString(title)
            // The clickable span covers the whole title, while the prefix text stays plain.
            span.setSpan(AgreementClickableSpan(url), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            privacyText.append(span)
            tvPrivacy.text = privacyText
            // Without this movement method, taps on the span would not reach its onClick.
            tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

            btnAllow.setOnClickListener {
                sendPermissionResult(true)
            }

            btnDeny.setOnClickListener {
                sendPermissionResult(false)
            }

        }
    }

    /**
     * A listener registered on the parent fragment manager under REQUEST_KEY reads KEY_IS_ALLOW.
     * The state-loss-tolerant dismiss still closes the dialog after the host has saved its state.
     */
    private fun sendPermissionResult(isAllow: Boolean) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(KEY_IS_ALLOW to isAllow)
        )
        dismissAllowingStateLoss()
    }

    @NBSInstrumented
    private class AgreementClickableSpan(private val url: String) : ClickableSpan() {
        /**
         * Opens the agreement page with the application context, not the dialog's host.
         */
        override fun onClick(widget: View) {
            val context = AppDeviceInfo.getAppContext()
            PageRouterUtil.openWebPage(context, url, null)
        }

        /**
         * Overrides the link color with a fixed value and removes the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#1182F2")
            ds.isUnderlineText = false
        }
    }

    companion object {

        const val TAG: String = "ScreenRecordPermissionDialog"
        const val REQUEST_KEY = "req_record_permission"
        const val KEY_IS_ALLOW = "key_is_allow"

        /**
         * Takes no arguments, so each instance shows the same content.
         */
        fun newInstance(): ScreenRecordPermissionDialog {
            return ScreenRecordPermissionDialog()
        }

    }
}

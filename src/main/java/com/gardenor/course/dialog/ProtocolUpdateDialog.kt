/*
 * Shows an updated-agreement dialog that cannot be cancelled. Its title and HTML body come from
 * the agreement popup config held by the account service. Every "{useragreement}" marker in the
 * body is replaced with bold, clickable agreement titles that open a web page. Tapping agree
 * dismisses the dialog and reports true to the AgreementListener. Tapping close opens a second
 * confirmation dialog, and either of its buttons dismisses both dialogs and reports true or false.
 * Refusal-path clicks are logged through DataCollect.
 */
package com.gardenor.course.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.account.IAccountService
import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R

/**
 * The listener is only ever called from the agree and refuse-dialog buttons, because back and
 * outside touches are disabled below.
 */
class ProtocolUpdateDialog(context: Context, clickListener: AgreementListener) : Dialog(context) {
    init {
        val view = View.inflate(context, R.layout.upgrade_agreement_layout, null)

        val closeIv = view.findViewById<ImageView>(R.id.close)
        val titleTv = view.findViewById<TextView>(R.id.title)
        val contentTv = view.findViewById<TextView>(R.id.content)
        val agree = view.findViewById<TextView>(R.id.agree)

        // The cast requires the "/account/AccountService" route to resolve to an IAccountService
        // instance.
        val service = ARouter.getInstance().build("/account/AccountService").navigation() as IAccountService
        val userAgreementConfigBean = service.userAgreementConfigBean
        val userAgreement = userAgreementConfigBean.userAgreement
        // The chain is null-safe, so a missing userAgreement or popup leaves the title, agreement
        // list and contents null.
        val agreementPopup = userAgreement?.agreementPopup
        titleTv.text = agreementPopup?.title
        val aggrementList = agreementPopup?.agreement
        val content = agreementPopup?.contents

        val sb = SpannableStringBuilder("")
        val html = Html.fromHtml(content)
        sb.append(html)
        // Each marker is replaced in place, and the search resumes after the inserted text. For
        // example, "Read {useragreement} now" with agreements "Terms" and "Privacy" becomes "Read
        // TermsPrivacy now".
        var indexOf = sb.indexOf("{useragreement}", 0)
        while (indexOf != -1) {
            // The text is rebuilt for every occurrence so each replacement carries its own span
            // objects. It needs a non-null agreement list whenever a marker is present.
            val agreementBuildText = buildAgreementText(aggrementList)
            sb.replace(indexOf, indexOf + "{useragreement}".length, agreementBuildText)
            indexOf = sb.indexOf("{useragreement}", indexOf + agreementBuildText.length)
        }
        contentTv.text = sb

        // Without LinkMovementMethod the TextView would not pass taps to the AgreementLinkSpan
        // instances.
        contentTv.movementMethod = LinkMovementMethod.getInstance()

        // Close does not dismiss this dialog; it stacks the refusal dialog on top and leaves the
        // final decision to that dialog.
        closeIv.setOnClickListener {
            showProtocolRefuseDialog(context, this, clickListener, it)
        }
        agree.setOnClickListener {
            onAgreeClick(this, clickListener, it)
        }

        // Back presses and outside touches are both blocked, so the user can only leave through a
        // button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The 38dp side padding on the transparent decor view keeps the MATCH_PARENT window from
        // touching the screen edges.
        window?.decorView?.setPadding(DensityUtil.dipToPx(38f), 0, DensityUtil.dipToPx(38f), 0)
    }

    /**
     * Concatenates, with no separator, the titles of all agreements that have a non-empty url;
     * entries with an empty url are dropped. For example, [("Terms","u1"),("Privacy","")] yields
     * just "Terms".
     */
    private fun buildAgreementText(aggrementList: List<UserAgreementConfigBean.Agreement?>?): SpannableStringBuilder {
        val sb = SpannableStringBuilder("")
        for (i in aggrementList!!.indices) {
            val linkBean = aggrementList[i]!!
            val title = linkBean.title
            val url = linkBean.url
            if (!TextUtils.isEmpty(url)) {
                val protocolStr = SpannableString(title)
                try {
                    protocolStr.setSpan(
                        AgreementLinkSpan(url),
                        0,
                        protocolStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The title is made bold across its whole length, next to the link span.
                    protocolStr.setSpan(StyleSpan(Typeface.BOLD), 0, protocolStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    protocolStr.setSpan(
                        BackgroundColorSpan(Color.parseColor("#00000000")),
                        0,
                        protocolStr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sb.append(protocolStr)
            }
        }
        return sb
    }


    /**
     * Opens the agreement url as a web page using the application context rather than the dialog's
     * context.
     */
    private class AgreementLinkSpan // 网页链接
        (private val url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            PageRouterUtil.openWebPage(AppDeviceInfo.getAppContext(), url, null)
        }

        // Overrides the default link styling with grey text and no underline.
        override fun updateDrawState(ds: TextPaint) { // 更改文本颜色
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#666666")
            ds.isUnderlineText = false
        }
    }

    /**
     * Receives true when the user accepts from either dialog and false when they give up in the
     * refusal dialog.
     */
    interface AgreementListener {
        fun onAgreementResult(agree: Boolean)
    }

    companion object {
        /**
         * Builds and shows the confirmation dialog that appears after the user closes the
         * agreement dialog. Its title and button texts are looked up by resource key through
         * ResUtils.
         */
        private fun showProtocolRefuseDialog(
            context: Context,
            protocolDialog: ProtocolUpdateDialog,
            listener: AgreementListener,
            view: View?
        ) {
            DataCollect.onClickEvent(context, "CK_HOME_PROTOCOL_UPDATES_REFUSED")

            val builder = AlertDialog.Builder(context)
            val dialog = builder.create()
            val contentView = View.inflate(context, R.layout.keep_agreement_layout, null)
            val agree = contentView.findViewById<TextView>(R.id.agree)
            val giveUp = contentView.findViewById<TextView>(R.id.giveUp)

            val title = contentView.findViewById<TextView>(R.id.tv_title)
            ResUtils.setText(title, "permission_agreement_experience_text")

            ResUtils.setText(agree, "tab_account_setting_policy_dialog_agree")
            ResUtils.setText(giveUp, "common_dialog_cancel_btn")

            agree.setOnClickListener { v: View? -> onRefuseDialogAgreeClick(dialog, protocolDialog, listener, context, v) }
            giveUp.setOnClickListener { v: View? -> onRefuseDialogGiveUpClick(dialog, protocolDialog, listener, context, v) }

            // The custom view is set only after show(), because AlertDialog installs its own
            // layout when first shown and would replace an earlier setContentView.
            dialog.show()
            DataCollect.onClickEvent(context, "PG_HOME_PROTOCOL_UPDATES_AGAIN")
            dialog.setContentView(contentView)
            dialog.window?.setGravity(Gravity.CENTER)
            val lp = dialog.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = lp
            dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            dialog.window?.decorView?.setPadding(DensityUtil.dipToPx(38f), 0, DensityUtil.dipToPx(38f), 0)
        }


        /**
         * The dialog is dismissed before the listener runs, so the listener sees it already
         * closed.
         */
        private fun onAgreeClick(protocolDialog: ProtocolUpdateDialog, listener: AgreementListener, view: View?) {
            protocolDialog.dismiss()
            listener.onAgreementResult(true)
        }

        private fun onRefuseDialogAgreeClick(
            refuseDialog: AlertDialog,
            protocolDialog: ProtocolUpdateDialog,
            listener: AgreementListener,
            context: Context,
            view: View?
        ) {
            // Both dialogs are closed before the listener gets true, and only then is the re-agree
            // click logged.
            refuseDialog.dismiss()
            protocolDialog.dismiss()
            listener.onAgreementResult(true)
            DataCollect.onClickEvent(context, "CK_HOME_PROTOCOL_UPDATES_AGAIN_AGREE")
        }

        private fun onRefuseDialogGiveUpClick(
            refuseDialog: AlertDialog,
            protocolDialog: ProtocolUpdateDialog,
            listener: AgreementListener,
            context: Context,
            view: View?
        ) {
            // Giving up closes both dialogs and reports false, the only path that delivers a
            // refusal.
            refuseDialog.dismiss()
            protocolDialog.dismiss()
            listener.onAgreementResult(false)
            DataCollect.onClickEvent(context, "CK_HOME_PROTOCOL_UPDATES_AGAIN_REFUSED")
        }
    }
}

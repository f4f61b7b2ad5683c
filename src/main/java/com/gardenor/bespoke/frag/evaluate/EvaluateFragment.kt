/*
 * Shows a teacher's request for a review, collects the user's comment, checks its length and
 * passes it to the submit listener from the base class; in read-only mode it offers sharing to
 * three platforms instead. The bound views exist only after onCreateView, so bindEvaluationInfo
 * and onReadOnlyMode must run after it. The evaluation info stored by bindEvaluationInfo supplies
 * the share content. The edit dialog is created on the first tap of the text field, and the
 * keyboard listener copies the dialog's text back into the field when the keyboard hides.
 */
package com.gardenor.bespoke.frag.evaluate

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.SoftKeyboardWatcher
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.FindEvaluationInfoBean
import com.gardenor.bespoke.view.EvaluateEditDialog
import com.umeng.socialize.bean.SHARE_MEDIA

@NBSInstrumented
class EvaluateFragment : EvaluateBaseFragment() {

    @BindView(R2.id.iv_close)
    lateinit var mIvEvaClose: ImageView

    @BindView(R2.id.iv_title)
    lateinit var mIvEvaTitle: TextView

    @BindView(R2.id.tv_collect_title)
    lateinit var mTvCollectTitle: TextView

    @BindView(R2.id.tv_collect_content)
    lateinit var mTvCollectContent: TextView

    @BindView(R2.id.et_content)
    lateinit var mEtContent: EditText

    @BindView(R2.id.layout_share)
    lateinit var mLayoutShare: View

    @BindView(R2.id.share_wechat)
    lateinit var mTvWechat: TextView

    @BindView(R2.id.share_moment)
    lateinit var mTvMoment: TextView

    @BindView(R2.id.share_qq)
    lateinit var mTvQZone: TextView

    @BindView(R2.id.tv_teacher)
    lateinit var mIvTeaPic: WebImageView

    @BindView(R2.id.btn_submit)
    lateinit var mBtnSubmit: Button


    private var keyboardWatcher: SoftKeyboardWatcher? = null

    /**
     * Set in onAttach; it stays null when the context is not an Activity. The share helper and the
     * finish calls use it, while the edit dialog uses mActivity.
     */
    var attachedActivity: Activity? = null
    var rootView: View? = null
    var evaluationInfo: FindEvaluationInfoBean? = null
    var editDialog: EvaluateEditDialog? = null
    var shareHelper: ShareHelper? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = context as? Activity
    }

    /**
     * A null view gives a null id, which matches no branch; clicks from other ids are ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.et_content -> {
                // The dialog is built once and reused. Its send listener goes to submitFromDialog,
                // which skips the 10 to 500 character check in submitComment.
                if (editDialog == null) {
                    editDialog = EvaluateEditDialog(mActivity)
                    editDialog?.ownerActivity = mActivity
                    editDialog?.setOnSendListener {
                        submitFromDialog(it)
                    }
                }
                editDialog?.show()

            }
            R.id.btn_submit -> {
                submitComment(mEtContent)
            }
            R.id.share_wechat -> {
                shareTo(SHARE_MEDIA.WEIXIN)
            }
            R.id.share_moment -> {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.share_qq -> {
                shareTo(SHARE_MEDIA.QZONE)
            }
        }
    }

    private fun shareTo(media: SHARE_MEDIA) {
        // Covers both "info not bound yet" and "info without share data": the user gets the
        // network-error toast and nothing is shared.
        if (evaluationInfo?.shareBean == null) {
            PromptManager.showToast(getRString("net_error_again"))
            return
        }
        // The helper and its callback are created on the first share only. Both cancel and success
        // show a toast and then close the host activity unless it is already finishing.
        if (shareHelper == null) {
            shareHelper = ShareHelper(attachedActivity)
            shareHelper?.setShareCallback(object : ShareHelper.ShareCallback() {
                override fun onCancel2(platform: SHARE_MEDIA?) {
                    super.onCancel2(platform)
                    PromptManager.showToast(ResUtils.getLocalizedString("bespoke_evaluate_share_cancel"))
                    if (attachedActivity != null && !attachedActivity!!.isFinishing) {
                        attachedActivity?.finish()
                    }
                }

                override fun onResult2(platform: SHARE_MEDIA?) {
                    super.onResult2(platform)
                    PromptManager.showToast(ResUtils.getLocalizedString("common_share_success"))
                    if (attachedActivity != null && !attachedActivity!!.isFinishing) {
                        attachedActivity?.finish()
                    }
                }
            })
        }
        shareHelper?.shareByMedia(media, evaluationInfo?.shareBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.activity_result_evaluatea_edit_layout, container, false)
        // Binding must come before any use of the lateinit view fields below, or they throw when
        // accessed.
        ButterKnife.bind(this, rootView!!)
        mBtnSubmit.setOnClickListener(this)
        mTvMoment.setOnClickListener(this)
        mTvWechat.setOnClickListener(this)
        mTvQZone.setOnClickListener(this)
        mEtContent.setOnClickListener(this)
        mIvEvaTitle.setTextColor(Color.parseColor("#000000"))
        mIvEvaClose.setImageResource(R.drawable.icon_card_close)
        // The watcher reports on rootView; its listener is removed in onDetach rather than
        // onDestroyView.
        keyboardWatcher = SoftKeyboardWatcher(rootView!!)
        keyboardWatcher?.addListener(keyboardListener)

        // These localized defaults are shown until bindEvaluationInfo, which replaces the main
        // title, collect title and collect content with values from the info.
        ResUtils.setText(rootView!!.findViewById(R.id.share_dialog_title),
            "common_title_share")
        ResUtils.setText(mIvEvaTitle,
            "xml_foreign_teachers_invite_you_collect")
        ResUtils.setText(rootView!!.findViewById(R.id.iv_collected_Reviews),
            "xml_write_comments_below")
        ResUtils.setText(rootView!!.findViewById(R.id.tv_collect_content),
            "xml_complete_teaching")
        ResUtils.setText(mTvCollectTitle,
            "xml_thank_teaching")
        mEtContent.hint = getRString("xml_comment_teaching_skills")
        return rootView
    }

    private fun submitFromDialog(it: String?) {
        val submitListener = getSubmitListener()
        if (submitListener != null) {
            // Expects non-null text from the dialog; a null value would throw here. Nothing
            // happens when no submit listener is set.
            submitListener.onSubmit(it!!)
        }
    }

    override fun onDetach() {
        super.onDetach()
        keyboardWatcher?.removeListener(keyboardListener)
    }

    /**
     * A null info clears the three texts and still passes the tea drawable to the image view.
     */
    override fun bindEvaluationInfo(info: FindEvaluationInfoBean?) {
        evaluationInfo = info
        mIvTeaPic.displayImage2(info?.teaPic, R.drawable.tea)
        val yesInfo = info?.yesInfo
        mIvEvaTitle.text = yesInfo?.mainTitle
        mTvCollectTitle.text = yesInfo?.title
        mTvCollectContent.text = yesInfo?.content
    }

    fun submitComment(et: EditText) {
        val comment = et.text.toString()
        // Allowed lengths run from 10 to 500 inclusive, counted in UTF-16 units. For example, 9
        // characters give the too-few toast, 501 give the limit toast formatted with "500", and 10
        // or 500 are submitted.
        if (comment.length < 10) {
            PromptManager.showToast(ResUtils.getLocalizedString("bespoke_evaluate_comments_few_tips"))
            return
        } else if (comment.length > 500) {
            PromptManager.showToast(ResUtils.formatString("bespoke_evaluate_donot_exceed_words","500"))
            return
        }
        getSubmitListener()?.onSubmit(comment)
    }

    /**
     * Hides submitting, shows the share row and stops the field from taking focus, so the text can
     * no longer be typed into directly.
     */
    override fun onReadOnlyMode() {
        mBtnSubmit.visibility = View.GONE
        mLayoutShare.visibility = View.VISIBLE
        mEtContent.isFocusable = false
        mEtContent.isFocusableInTouchMode = false
    }
    /**
     * Submission triggered through the base class uses the same length check as the button.
     */
    override fun onSubmitRequested() {
        super.onSubmitRequested()
        submitComment(mEtContent)
    }

    /**
     * The property initializer runs at construction, before onCreateView, so the listener is
     * already non-null when it is added to the watcher.
     */
    private val keyboardListener: SoftKeyboardWatcher.KeyboardListener =
        object : SoftKeyboardWatcher.KeyboardListener {
            override fun onKeyboardShown(keyboardHeight: Int) {}
            override fun onKeyboardHidden() {
                // Hiding the keyboard closes the dialog and moves its text into the field. If the
                // dialog was never created, setText receives null, which a TextView shows as
                // empty.
                editDialog?.dismiss()
                mEtContent.setText(editDialog?.getContent())
            }
        }
}

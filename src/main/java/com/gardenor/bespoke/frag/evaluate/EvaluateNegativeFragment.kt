/*
 * Shows the negative-feedback evaluation screen and passes the user's text to the base class's
 * SubmitListener. onCreateView inflates the layout, binds the views with ButterKnife, sets this
 * fragment as click listener and attaches a soft-keyboard watcher. Text reaches the listener by
 * three routes: the submit button, the host calling onSubmitRequested, or the send action of an
 * EvaluateEditDialog that opens when the text field is tapped. When the keyboard hides, the dialog
 * is dismissed and its text is copied back into the field. bindEvaluationInfo and onReadOnlyMode
 * touch lateinit views, so they must run after onCreateView.
 */
package com.gardenor.bespoke.frag.evaluate

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.SoftKeyboardWatcher
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.FindEvaluationInfoBean
import com.gardenor.bespoke.view.EvaluateEditDialog

@NBSInstrumented
class EvaluateNegativeFragment : EvaluateBaseFragment() {

    var hostContext: Context? = null
    var rootView: View? = null

    /**
     * The lateinit view fields are filled by ButterKnife.bind in onCreateView, and reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @BindView(6892)
    lateinit var mEtContent: EditText

    @BindView(6529)
    lateinit var mBtnSubmit: Button

    @BindView(8335)
    lateinit var mIvEvaTitle: TextView

    @BindView(9005)
    lateinit var mTvCollectContent: TextView

    @BindView(9009)
    lateinit var mTvCollectTitle: TextView

    @BindView(7294)
    lateinit var mIvClose: ImageView

    var evaluationInfo: FindEvaluationInfoBean? = null

    /**
     * The dialog is created on the first tap of the text field and reused after that, so text
     * typed in it is kept between openings.
     */
    var negativeDialog: EvaluateEditDialog? = null
    /**
     * Created in onCreateView on the inflated root view; its listener is removed in onDetach.
     */
    private var callbackHelper: SoftKeyboardWatcher? = null

    private val listener = object : SoftKeyboardWatcher.KeyboardListener {
        override fun onKeyboardShown(height: Int) {
        }

        // A hidden keyboard ends editing in the dialog: the dialog is closed and its content is
        // written into mEtContent. If no dialog exists yet, the safe calls pass null to setText.
        override fun onKeyboardHidden() {
            negativeDialog?.dismiss()
            mEtContent.setText(negativeDialog?.getContent())
        }
    }

    /**
     * Empty text shows a localized toast and sends nothing. Any other text goes to the listener as
     * typed, if a listener is set: a single space is not empty and is submitted.
     */
    fun submitContent(et: EditText) {
        val st = et.text.toString()
        if (TextUtils.isEmpty(st)) {
            PromptManager.showToast(ResUtils.getLocalizedString("bespoke_evaluate_comments_few_tips"))
        } else {
            val submitListener = getSubmitListener()
            submitListener?.onSubmit(st)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
    }

    /**
     * The button and the text field both route here, and tapping the field opens the edit dialog
     * instead of editing in place.
     */
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        when (v?.id) {
            R.id.et_content -> {
                // The dialog is configured only once, when it is created. Its send action forwards
                // the dialog's text straight to the listener and skips submitContent's empty-text
                // toast.
                if (negativeDialog == null) {
                    negativeDialog = EvaluateEditDialog(mActivity)
                    with(negativeDialog) {
                        this?.apply {
                            setBgColor(Color.parseColor("#26B7FF"))
                            setTopBgVisibility(View.GONE)
                            setOwnerActivity(mActivity)
                            setOnSendListener {
                                // The listener is looked up at send time, so a listener set or
                                // replaced after the dialog was built is still reached.
                                val submitListener = getSubmitListener()
                                submitListener?.onSubmit(it!!)
                            }
                        }
                    }
                }
                negativeDialog?.show()
            }
            R.id.btn_submit -> {
                submitContent(mEtContent)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val view = inflater.inflate(R.layout.activity_result_evaluatea_negetive_layout, container, false)
        // The views must be bound before the listener, hint and texts below are applied to them.
        ButterKnife.bind(this, view)
        rootView = view

        mBtnSubmit.setOnClickListener(this)
        mEtContent.setOnClickListener(this)

        mEtContent.hint = getRString("xml_problems_lesson_tips")
        mIvClose.setImageResource(R.drawable.icon_close_white)

        callbackHelper = SoftKeyboardWatcher(view)
        callbackHelper?.addListener(listener)

        // These texts come from resource keys; bindEvaluationInfo later overwrites the title,
        // collect title and collect content with server values.
        ResUtils.setText(mIvEvaTitle, "xml_foreign_teachers_invite_you_collect")
        ResUtils.setText(mTvCollectTitle, "xml_didnot_bring_you_satisfactory_course")
        ResUtils.setText(view.findViewById(R.id.tv_collect_content), "xml_complete_teaching")

        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    /**
     * Removing the listener stops it from dismissing the dialog or writing to mEtContent after the
     * fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        callbackHelper?.removeListener(listener)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Lets the host trigger the same empty-checked submit that the button triggers.
     */
    override fun onSubmitRequested() {
        super.onSubmitRequested()
        submitContent(mEtContent)
    }

    /**
     * Hides the submit button and stops the field from taking keyboard focus.
     */
    override fun onReadOnlyMode() {
        super.onReadOnlyMode()
        mBtnSubmit.visibility = View.GONE

        mEtContent.isFocusable = false
        mEtContent.isFocusableInTouchMode = false
    }

    /**
     * Stores info and shows its noInfo section in white; if info or noInfo is null, all three
     * texts are set to null and appear blank.
     */
    override fun bindEvaluationInfo(info: FindEvaluationInfoBean?) {
        evaluationInfo = info

        val noInfo = evaluationInfo?.noInfo
        mIvEvaTitle.setTextColor(Color.parseColor("#ffffff"))
        mIvEvaTitle.text = noInfo?.mainTitle
        mTvCollectTitle.text = noInfo?.title
        mTvCollectContent.text = noInfo?.content
    }
}

/*
 * Shows a conversation screen as a bottom dialog nine tenths of the screen tall, with an
 * AiConversationFragment in the layout's fragment container. The caller passes data in through
 * setData before showing. onCreateDialog builds the window, wires the close button and adds the
 * child fragment with that data. show and showNow push the same data to a child fragment that
 * already exists. The other lifecycle overrides call super and then report the event to
 * FragmentTrackHelper.
 */
package com.gardenor.belvero.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.belvero.R
import com.gardenor.belvero.data.AiConversationJumpBean
import com.gardenor.belvero.data.AiConversationRootBean
import com.gardenor.belvero.fragment.AiConversationFragment
import com.gardenor.basiclib.common.utils.LogUtil

@NBSInstrumented
class AiConversationDialog : DialogFragment() {

    companion object {
        const val TAG = "AiConversationDialog"
    }

    /**
     * Stays null until setData is called, in which case the child fragment is created with null
     * data.
     */
    private var rootBean: AiConversationRootBean? = null

    private var conversationFragment: AiConversationFragment? = null

    private var sourceKey: String? = null

    private var closeButton: View? = null

    private var dialog: Dialog? = null

    private fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logInfo(TAG, "onCreate")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.logInfo(TAG, "onCreateDialog")
        dialog = Dialog(requireContext(), R.style.ai_detail_dialog).apply {
            setContentView(R.layout.layout_ai_conversation_dialog)
        }
        // Hide the navigation bar in immersive sticky mode
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The not-focusable flag is set just before this and cleared right after, so the dialog
        // window ends up focusable again.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        val window = dialog?.window
        val param = window?.attributes
        val displayMetrics = requireContext().resources.displayMetrics
        param?.run {
            // Integer math divides before it multiplies, so the remainder is dropped: a height of
            // 2345 gives 234 * 9 = 2106 pixels.
            height = getScreenHeight(requireContext()) / 10 * 9
            width = displayMetrics.widthPixels
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.dialog_ai_bottom_anim
            window?.attributes = this
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.setCanceledOnTouchOutside(true)

        // The double-bang throws if the layout has no view with this id, so the dialog cannot be
        // built without the close button.
        closeButton = dialog?.findViewById<View>(R.id.iv_ai_conversation_close)!!
        closeButton!!.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            LogUtil.logInfo(TAG, "点击关闭")
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        // After the dialog is recreated, the child fragment manager may already hold the fragment
        // under this tag, and reusing it keeps a second copy out of the container.
        conversationFragment =
            childFragmentManager.findFragmentByTag("ai_record_dialog") as AiConversationFragment?
        if (conversationFragment == null) {
            conversationFragment = AiConversationFragment.newInstance(
                rootBean?.let {
                    AiConversationJumpBean("-1", 2, it)
                }
            )
            // commitAllowingStateLoss avoids an exception if state was already saved, but then
            // this add can be lost on restore.
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, conversationFragment!!, "ai_record_dialog")
                .commitAllowingStateLoss()
        } else {
            LogUtil.logInfo("AiConversationFragment", "fragment != null")
        }
        return dialog!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        LogUtil.logInfo(TAG, "onDismiss")
        super.onDismiss(dialog)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * super.show only schedules the transaction, so on a first show conversationFragment is still
     * null and fillData is skipped. The data then reaches the fragment through newInstance.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        LogUtil.logInfo(TAG, "show")
        if (rootBean != null) {
            conversationFragment?.fillData(rootBean!!)
        }

    }

    /**
     * Same as show, except that the transaction runs synchronously before fillData is reached.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        LogUtil.logInfo(TAG, "showNow")
        if (rootBean != null) {
            conversationFragment?.fillData(rootBean!!)
        }
    }

    fun setData(bean: AiConversationRootBean) {
        LogUtil.logInfo(TAG, "setData")
        rootBean = bean
    }

}

/*
 * Shows a full-width chat input dialog anchored to the bottom of the screen, using one of two
 * layouts chosen by the isYouth flag. When the dialog starts, it posts a delayed call that opens
 * the soft keyboard and resets the hint. When it stops, it hides the keyboard and resets the hint
 * again. A tap on send is throttled and trimmed, and empty text is rejected; if a course is set,
 * the text first goes through a sensitive-word check and is sent only when that check returns
 * null. Sending hides the keyboard, dismisses the dialog and passes the text to the listener.
 */
package com.gardenor.baseclass.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.baseclass.R
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.KeyFilterBean
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.strategy.StrategyConfig
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.SensitiveWordChecker

@NBSInstrumented
class MessageInputDialog(context: Context, isYouth: Boolean) : Dialog(context, R.style.dialog_tran),
    View.OnClickListener {

    /**
     * The host implements this callback; the Boolean returned by doSendMsg decides whether the
     * input box is cleared after the dialog has already been dismissed.
     */
    interface OnSendListener {
        /**
         * 发送聊天消息
         * @return 为 true 时清空输入框
         */
        fun doSendMsg(msg: String): Boolean

        fun showCommon()
    }

    private lateinit var inputEdit: EditText
    private lateinit var commonBtn: View
    private lateinit var sendBtn: View
    /**
     * When non-null, its appointId and courseType go to the sensitive-word check before sending;
     * when null, the text is sent unchecked.
     */
    var course: CourseBean? = null
    var listener: OnSendListener? = null

    /**
     * Order matters here: requestWindowFeature must run before setContentView, and bindViews can
     * find its views only once the content view is set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(if (isYouth) R.layout.dialog_youth_input else R.layout.dialog_class_input)
        setCanceledOnTouchOutside(true)
        setupWindow()
        bindViews()
    }

    private fun bindViews() {
        sendBtn = findViewById<View>(R.id.btn_send)
        sendBtn.setOnClickListener(this)
        commonBtn = findViewById<View>(R.id.btn_comm)
        commonBtn.setOnClickListener(this)
        inputEdit = findViewById<View>(R.id.et_content) as EditText
        inputEdit.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // 稍作延迟再弹出软键盘
        Handler().postDelayed(Runnable { showKeyboardAndReset() }, 100)
    }

    /**
     * This also runs when the dialog is closed by a touch outside it, so the keyboard is hidden on
     * every path that closes the dialog.
     */
    override fun onStop() {
        super.onStop()
        DensityUtil.hideSoftInput(ownerActivity, inputEdit)
        resetHint()
    }

    fun getInputText(): String {
        return inputEdit.text.toString()
    }

    private fun resetHint() {
        ResUtils.setText(inputEdit, "class_msg_hint")
    }

    /**
     * Returns early if there is no window; otherwise sizes the dialog to its content height and
     * the full screen width.
     */
    private fun setupWindow() {
        val window = window ?: return

        val lp = window.attributes
        context.resources.displayMetrics
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    private fun showKeyboardAndReset() {
        DensityUtil.showSoftInput2(ownerActivity, inputEdit)
        resetHint()
    }

    /**
     * A null listener or a false result keeps the typed text for the next time the dialog is
     * shown.
     */
    private fun sendMessage(text: String) {
        DensityUtil.hideSoftInput(ownerActivity, inputEdit)
        dismiss()
        listener?.doSendMsg(text)?.let { if (it) inputEdit.setText("") }
    }

    /**
     * A null result means no filtered word matched.
     */
    private fun handleFilterResult(text: String, result: KeyFilterBean?) {
        if (result == null) {
            sendMessage(text)
        } else {
            // 命中过滤词时提示，不发送
            val config = StrategyConfig.getInstance().keyFilter
            // The configured message's "%@" is replaced by the matched words, so "contains %@"
            // with words "abc" becomes "contains abc".
            PromptManager.showToast(config.message.replace("%@", result.words))
        }
    }

    /**
     * Every path out of this method calls onClickEventExit, keeping it paired with
     * onClickEventEnter.
     */
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        when (view) {
            sendBtn -> {
                if (ClickThrottle.isFastClick()) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }

                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // send tip instead.
                val text = inputEdit.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    PromptManager.showToast(ResUtils.getLocalizedString("class_msg_send_tips"))
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }

                val course = course
                if (course == null) {
                    sendMessage(text)
                } else {
                    // The checker reports through this callback, which passes the trimmed text and
                    // the result to handleFilterResult.
                    SensitiveWordChecker().checkText(
                        text,
                        course.appointId,
                        course.courseType
                    ) { result -> handleFilterResult(text, result) }
                }
            }

            commonBtn -> {
                dismiss()
                listener?.showCommon()
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}

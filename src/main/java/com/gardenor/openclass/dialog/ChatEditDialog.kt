/*
 * Shows a full-width input dialog anchored to the bottom of the screen for typing and sending a
 * classroom chat message. The init block sets up the window and binds the views. onStart opens the
 * soft keyboard after a short delay and onStop hides it. Tapping send throttles repeat taps and
 * rejects blank text, then checks the text with SensitiveWordChecker using the course's appointId
 * and courseType. A clean result dismisses the dialog and passes the text to MsgSendListener. A
 * match shows a toast naming the matched words.
 */
package com.gardenor.openclass.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.KeyFilterBean
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.strategy.StrategyConfig
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.SensitiveWordChecker
import com.gardenor.classroom.R

@NBSInstrumented
class ChatEditDialog(context: Context) : Dialog(context, R.style.dialog_tran), View.OnClickListener {

    private lateinit var sendButton: Button

    private lateinit var messageEditText: EditText

    /**
     * Supplies the course context for the sensitive-word check. When it is null, appointId is
     * passed as null and courseType defaults to 0.
     */
    var courseBean: CourseBean? = null
    var sendListener: MsgSendListener? = null

    private fun bindViews() {
        sendButton = findViewById<Button>(R.id.btn_send)
        sendButton.setOnClickListener(this)
        ResourceUtil.setText(sendButton, "openclass_xml_publish")
        messageEditText = findViewById<EditText>(R.id.et_content)
        ResourceUtil.setText(messageEditText, "class_msg_hint")
        messageEditText.requestFocus()
    }

    private fun configureWindow() {
        val win = getWindow() ?: return

        val attributes = win.attributes
        val dm = context.resources.getDisplayMetrics()
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width is the screen width in pixels and the height wraps the content, so the dialog
        // spans the bottom edge.
        attributes.width = dm.widthPixels
        attributes.gravity = Gravity.BOTTOM
        win.setAttributes(attributes)
    }

    /**
     * 显示过滤结果
     *
     * @param text   编辑框文本
     * @param filter 敏感词
     */
    private fun showFilterResult(dialog: ChatEditDialog, text: String, filter: KeyFilterBean?) {
        // A null filter means no sensitive words were found. Otherwise every %@ in the strategy's
        // message template is replaced by the matched words and shown as a toast.
        if (filter == null) {
            dialog.sendMessage(text)
        } else {
            PromptManager.showToast(
                StrategyConfig.getInstance().keyFilter.message.replace(
                    "%@",
                    filter.words
                )
            )
        }
    }

    private fun showKeyboard(dialog: ChatEditDialog) {
        ScreenUtils.showSoftInput2(dialog.getOwnerActivity(), dialog.messageEditText)
    }

    private fun sendMessage(text: String) {
        ScreenUtils.hideSoftInput(getOwnerActivity(), messageEditText)
        // The dialog is dismissed before the listener runs. The input is cleared only when
        // doSendMsg returns true, so after a failed send the text stays in the field.
        dismiss()
        if (sendListener != null) {
            if (sendListener!!.doSendMsg(text)) messageEditText.setText("")
        }
    }

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // Every exit path, including the early returns, calls onClickEventExit to match the
        // onClickEventEnter call at the top.
        if (v === sendButton) {
            // 点击发送
            // 防止快速点击
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AppLog.info("点击发言按钮")
            // 获取编辑框内容
            val text = messageEditText.getText().toString().trim()
            // 判空
            if (TextUtils.isEmpty(text)) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("class_msg_send_tips"))
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AppLog.info("发言内容 >>> $text")
            // 过滤敏感词
            val checker = SensitiveWordChecker()
            // The text is trimmed before the empty check, so the trimmed form is what gets checked
            // and sent.
            checker.checkText(
                text,
                courseBean?.appointId,
                courseBean?.courseType ?: 0
            ) { filter ->
                showFilterResult(
                    this@ChatEditDialog,
                    text,
                    filter
                )
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this@ChatEditDialog
        // The keyboard request is posted 100 ms after onStart on a Handler bound to the current
        // thread's looper.
        Handler().postDelayed(
            { showKeyboard(dialog) },
            100
        )
    }

    override fun onStop() {
        super.onStop()

        ScreenUtils.hideSoftInput(getOwnerActivity(), messageEditText)
    }

    /**
     * Order matters here. The no-title feature must be requested before setContentView, and the
     * layout must be set before bindViews looks up its views.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 设置布局
        setContentView(R.layout.fragment_open_class_chat_edit_bar)
        setCanceledOnTouchOutside(true)

        // 设置window属性
        configureWindow()

        // 绑定控件
        bindViews()
    }

    interface MsgSendListener {
        /**
         * 发送消息
         *
         * @param text 消息文本
         * @return 是否发送成功（成功则清空输入框）
         */
        fun doSendMsg(text: String): Boolean
    }
}

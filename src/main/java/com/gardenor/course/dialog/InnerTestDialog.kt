/*
 * Shows a centred, full-width dialog with localized texts and two buttons that only forward to the
 * listener's confirm or cancel. The dialog never dismisses itself, so the listener is responsible
 * for closing it. Outside taps are ignored, but the back key still cancels.
 */
package com.gardenor.course.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R

@NBSInstrumented
class InnerTestDialog(context: Context) : Dialog(context) {
    /**
     * Receives the two button presses. Neither callback is given the dialog.
     */
    interface InnerTestListener {
        fun confirm()
        fun cancel()
    }

    private var listener: InnerTestListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        val contentView =
            View.inflate(context, R.layout.dialog_join_inner_test_layout, null)
        val joinTestTv = contentView.findViewById<View>(R.id.tv_confirm) as TextView
        // Labels are set by resource key through ResUtils rather than from the layout.
        val canlTv = contentView.findViewById<View>(R.id.tv_dismiss) as TextView
        ResUtils.setText(canlTv, "course_xml_be_resolute_give_up")
        ResUtils.setText(contentView.findViewById<View>(R.id.tv), "course_xml_sure_give_up_beta_test")
        ResUtils.setText(contentView.findViewById<View>(R.id.tv_confirm), "course_xml_join_beta_test")
        // With no listener set, both buttons do nothing.
        joinTestTv.setOnClickListener { view ->
            listener?.confirm()
        }
        canlTv.setOnClickListener { view ->
            listener?.cancel()
        }
        val window = window
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.CENTER)
        // A transparent decor lets the layout's own background and rounded shape show.
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        setCanceledOnTouchOutside(false)
        setContentView(contentView)
    }

    /**
     * Passing null detaches the callbacks, which avoids holding on to the caller.
     */
    fun setListener(listener: InnerTestListener?) {
        this.listener = listener
    }
}

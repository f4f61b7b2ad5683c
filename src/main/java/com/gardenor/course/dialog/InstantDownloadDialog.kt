/*
 * Shows a centred, full-width dialog with one localized button whose click is forwarded to the
 * listener. It never closes itself: the listener must dismiss it. Outside taps are ignored, while
 * the back key still cancels.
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
class InstantDownloadDialog(context: Context) : Dialog(context) {
    private var listener: InstantDownloadListener?=null

    init{
        initViews()
    }

    private fun initViews() {
        val contentView =
            View.inflate(context, R.layout.dialog_instant_download, null)
        // The button reuses a view id named for a different dialog's layout, and it is labelled by
        // key through ResUtils.
        val downloadButton = contentView.findViewById<View>(R.id.tv_join_inner_test) as TextView
        ResUtils.setText(downloadButton, "course_detail_video_down")
        ResUtils.setText(contentView.findViewById<View>(R.id.tv_title), "course_xml_download_at_appstore")
        // When no listener is set, the click is silently dropped.
        downloadButton.setOnClickListener { view ->
            listener?.onDownloadClick()
        }
        val window = window
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.CENTER)
        // A transparent decor lets only the inflated layout's background show around the content.
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        setCanceledOnTouchOutside(false)
        setContentView(contentView)
    }

    /**
     * Null detaches the listener, so later clicks do nothing.
     */
    fun setListener(listener: InstantDownloadListener?) {
        this.listener = listener
    }

    /**
     * Called on each button press, with no information about the dialog passed.
     */
    interface InstantDownloadListener {
        fun onDownloadClick()
    }
}

/*
 * Builds a full-screen, cancelable dialog that lists four question-and-answer pairs, each pulled
 * as localized strings by key. The init block inflates the layout, then adds one vertical block
 * per question into the scroll container found in that layout. Each block holds an icon-prefixed
 * title and an indented answer below it. The cancel view closes the dialog.
 */
package com.gardenor.coursedetail.view

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.statusbar.StatusBarUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.coursedetail.R

@NBSInstrumented
class AttendIntroDialog(context: Context) : Dialog(context, R.style.share_dialog) {

    /**
     * Everything runs at construction, so the layout must provide the ids scroll_content and
     * cancel before the dialog is shown.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setContentView(R.layout.dialog_attend_intro)
        // Called after setContentView so the window already holds the inflated content when it is
        // made translucent full screen.
        StatusBarUtil.setTranslucentFullscreen(window)

        // The not-null assertion throws at construction if the layout lacks this id.
        val content = findViewById<ViewGroup>(R.id.scroll_content)!!

        val qTitle = listOf(
            ResUtils.getLocalizedString("attend_card_explain_question1"),
            ResUtils.getLocalizedString("attend_card_explain_question2"),
            ResUtils.getLocalizedString("attend_card_explain_question3"),
            ResUtils.getLocalizedString("attend_card_explain_question4"),
        )
        // Answers are matched to questions by list position, so answer2 belongs to question2.
        val qContent = listOf(
            ResUtils.getLocalizedString("attend_card_explain_answer1"),
            ResUtils.getLocalizedString("attend_card_explain_answer2"),
            ResUtils.getLocalizedString("attend_card_explain_answer3"),
            ResUtils.getLocalizedString("attend_card_explain_answer4"),
        )

        val iconId = R.drawable.icon_item_attend_intro
        // Iterates over the questions, not the answers, so the question list sets the number of
        // blocks.
        qTitle.forEachIndexed { index, title ->
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            val textTitle = BaseTextView(context).apply {
                text = title
                compoundDrawablePadding = DensityUtil.dipToPx(7f)
                // The relative setter puts the icon at the start edge, which is the right side in
                // right-to-left layouts.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconId,
                    0, 0, 0
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1E1E1E
                    )
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f
                )
            }
            val textContent = BaseTextView(context).apply {
                // If there are fewer answers than questions, the extra questions get an empty
                // answer instead of an index error.
                text = if (index > qContent.size - 1) "" else qContent[index]
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_999999
                    )
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // The 12dp start padding indents the answer under its title, and the 20dp bottom
                // padding spaces it from the next block.
                setPaddingRelative(
                    DensityUtil.dipToPx(12f),
                    DensityUtil.dipToPx(5f),
                    0,
                    DensityUtil.dipToPx(20f),
                )
                setLineSpacing(0f, 1.2f)
            }
            layout.addView(textTitle)
            layout.addView(textContent)
            // Blocks are appended in question order and span the container's width.
            content.addView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        findViewById<View>(R.id.cancel)!!.setOnClickListener {
            dismiss()
        }
    }

}

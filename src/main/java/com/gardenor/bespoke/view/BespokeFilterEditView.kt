/*
 * A horizontal search bar with three children in start-to-end order: a back icon, a search field
 * and a "cancel" text. While the field has focus the back icon is hidden and cancel is shown, and
 * the reverse happens when focus leaves. A search action from the keyboard trims the typed text,
 * shows a toast if nothing is left, and otherwise hides the keyboard and sends ACTION_SEARCH with
 * the trimmed text to mCallback. Back and cancel clicks send ACTION_BACK and ACTION_CANCEL with an
 * empty value. The search and cancel paths cast the view's context to Activity, so the view must
 * be hosted in one.
 */
package com.gardenor.bespoke.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseEditText
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.bespoke.R

@NBSInstrumented
class BespokeFilterEditView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The action is one of the companion constants; the value is the trimmed query for
     * ACTION_SEARCH and an empty string for back and cancel.
     */
    interface ActionCallback {
        fun onAction(action: Int, value: String)
    }

    /**
     * Called after the built-in swap of back and cancel visibility, so it sees the final state of
     * both views.
     */
    var mFocusChangeListener: OnFocusChangeListener? = null
    private val editText: BaseEditText
    private val cancelView: BaseTextView
    private val backIcon: ImageView
    var mCallback: ActionCallback? = null

    init {
        backIcon = android.widget.ImageView(context)
        val imgParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The negative end margin cancels the search field's 12dp start margin, so only this
        // icon's 12dp start padding sets the spacing.
        imgParams.marginEnd = -ScreenUtils.dipToPx(12f)
        backIcon.layoutParams = imgParams
        backIcon.setPaddingRelative(ScreenUtils.dipToPx(12f), 0, 0, 0)
        // A different back drawable is chosen when GlobalParams.isArabic() is true.
        backIcon.setImageResource(if (GlobalParams.isArabic()) R.drawable.ic_back_black2 else R.drawable.ic_back_black)
        backIcon.setOnClickListener(this)
        // onClick dispatches on these three ids (tag_first, tag_secend, tag_third), so changing
        // one breaks its click branch.
        backIcon.id = R.id.tag_first

        cancelView = BaseTextView(context)
        cancelView.setPaddingRelative(0, 0, ScreenUtils.dipToPx(12f), 0)
        cancelView.id = R.id.tag_third
        cancelView.text = ResUtils.getLocalizedString("common_dialog_cancel_btn")
        cancelView.setTextColor(Color.BLACK)
        cancelView.setOnClickListener(this)
        // Cancel starts hidden and becomes visible only while the field has focus.
        cancelView.visibility = View.GONE

        editText = BaseEditText(context)
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editText.inputType = EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS
        editText.isSingleLine = true
        editText.textSize = 12f
        editText.setTextColor(-0x999999)
        editText.setHintTextColor(-0x999999)
        editText.hint = ResUtils.getLocalizedString("tch_detail_type_select_name")
        editText.setBackgroundResource(R.drawable.search_bg)
        val editParams = LayoutParams(
            0, ScreenUtils.dipToPx(36f))
        editParams.weight = 1f
        val dp = ScreenUtils.dipToPx(12f)
        editParams.setMargins(dp, dp, dp, dp)
        editParams.marginStart = dp
        editParams.marginEnd = dp
        editText.layoutParams = editParams
        editText.id = R.id.tag_secend
        editText.hint = ResUtils.getLocalizedString("tch_detail_type_select_name")
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                backIcon.visibility = View.GONE
                cancelView.visibility = View.VISIBLE
            } else {
                backIcon.visibility = View.VISIBLE
                cancelView.visibility = View.GONE
            }
            mFocusChangeListener?.onFocusChange(v, hasFocus)
        }
        // Both paths end by returning false, so the action is not reported as consumed.
        editText.setOnEditorActionListener { tv, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search runs whether or not a KeyEvent comes with the action; soft keyboards
                // usually pass a null event.
                run {
                    val content = tv.text.toString()
                    var startIndex = 0
                    // The loop strips characters whose code is at or below a space from both ends.
                    // For example, "  tea \n" moves startIndex to 2 ('t'), then endIndex goes from
                    // 6 down to 4 ('a'), and the result is subSequence(2, 5) = "tea".
                    var endIndex = content.length - 1
                    var isTrimming = false
                    while (startIndex <= endIndex) {
                        val current = if (isTrimming) content.get(endIndex) else content.get(startIndex)
                        if (!isTrimming) {
                            if (current.toInt() <= ' '.toInt()) {
                                startIndex++
                            } else {
                                isTrimming = true
                            }
                        } else {
                            if (current.toInt() <= ' '.toInt()) {
                                endIndex--
                            } else {
                                break
                            }
                        }
                    }
                    // For blank input such as "   ", startIndex passes endIndex (3 and 2), so
                    // subSequence(3, 3) gives "". Empty input gives subSequence(0, 0).
                    val value = content.subSequence(startIndex, endIndex + 1).toString()
                    // An empty query shows the hint text as a toast and leaves the keyboard open
                    // without calling mCallback.
                    if ("" == value) {
                        PromptManager.showToast(editText.context, ResUtils.getLocalizedString("tch_detail_type_select_name"))
                        return@setOnEditorActionListener false
                    }
                    // The keyboard is hidden before the callback runs, so the callback starts with
                    // it closed.
                    ScreenUtils.hideSoftInputUnlessHidden(editText.context as Activity)
                    mCallback?.onAction(ACTION_SEARCH, value)
                }
            }
            false
        }
        editText.setOnClickListener(this)

        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_sea, 0, 0, 0)
        editText.compoundDrawablePadding = ScreenUtils.dipToPx(8f)

        // Making the container focusable in touch mode gives focus somewhere to go when clearFocus
        // runs on the field in the cancel path.
        isFocusable = true
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backIcon)
        addView(editText)
        addView(cancelView)
    }

    constructor(context: Context?, attrs: AttributeSet) : this(context, attrs, 0)

    fun showBackIcon() {
        editText.visibility = View.GONE
        cancelView.visibility = View.GONE
        backIcon.visibility = View.VISIBLE
    }

    /**
     * Clicks are dispatched by child id. The click bracketed by the instrumentation enter and exit
     * calls.
     */
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        when (v?.id) {
            R.id.tag_first -> {
                mCallback?.onAction(ACTION_BACK, "")
            }
            R.id.tag_secend -> {
                editText.isFocusable = true
            }
            // Clearing focus also triggers the field's focus listener, which repeats this
            // visibility swap and forwards the change to mFocusChangeListener before ACTION_CANCEL
            // is sent.
            R.id.tag_third -> {
                backIcon.visibility = View.VISIBLE
                cancelView.visibility = View.GONE
                ScreenUtils.hideSoftInput(context as Activity, editText)
                editText.setText("")
                editText.clearFocus()
                mCallback?.onAction(ACTION_CANCEL, "")
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    fun setEditText(txt: String) {
        editText.setText(txt)
        // The selection is placed at the end so the cursor follows the inserted text.
        editText.setSelection(txt.length)
    }

    fun hideEditText() {
        // INVISIBLE keeps the field's space in the row, unlike the GONE used in showBackIcon.
        editText.visibility = View.INVISIBLE
    }

    constructor(context: Context?) : this(context, null, 0)

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_SEARCH = 1
        const val ACTION_CANCEL = 2
    }
}

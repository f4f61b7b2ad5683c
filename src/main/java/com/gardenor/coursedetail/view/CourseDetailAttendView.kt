/*
 * Shows a check-in status as centered white text with an icon above it and reacts to taps
 * according to that status. setAttendStatus maps a status code to a localized label and an icon,
 * creating the text view on first use. It also installs a click handler that either posts a bridge
 * event or shows a toast.
 */
package com.gardenor.coursedetail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import bridge.message.JsBridgeEvent
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.coursedetail.R
import org.greenrobot.eventbus.EventBus

/**
 * 描述：课详 - 打卡状态
 */
class CourseDetailAttendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                      ,defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var mStatusText : String ?= null
    private var mIconResId : Int = 0
    /**
     * The text view adds itself to this layout inside its lazy initializer, so it exists only once
     * a known status has been set, and later reads do not add it again.
     */
    private val mTvText : BaseTextView by lazy {
        BaseTextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val padding = ScreenUtils.dipToPx(10f)
            setPaddingRelative(padding, padding, padding, padding)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER
            addView(this, params)
        }
    }

    /**
     * 1 means clocked in and 3 means missed, each with its own icon; 2 only changes the label. Any
     * other value hides the view and returns before any text or click listener is set.
     */
    fun setAttendStatus(status : Int) {
        when (status) {
            1 -> {
                mStatusText = ResourceUtil.getLocalizedString("course_clocked_in")
                mIconResId = R.drawable.icon_course_finished
            }
            2 -> {
                mStatusText = ResourceUtil.getLocalizedString("course_punch_the_clock")
            }
            3 -> {
                mStatusText = ResourceUtil.getLocalizedString("course_missed_punch")
                mIconResId = R.drawable.icon_course_not_attend
            }
            else -> {
                visibility = View.GONE
                return
            }
        }

        mTvText.text = mStatusText
        // The icon id goes in the top slot, so it sits above the label; an id of 0 means no
        // drawable.
        mTvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, mIconResId, 0, 0)

        setOnClickListener {
            onStatusClick(status, it)
        }
    }

    /**
     * Status 1 has no branch, so a tap does nothing. Status 2 posts a JsBridgeEvent with code 1005
     * on the default EventBus.
     */
    private fun onStatusClick(status: Int, view: View) {
        when (status) {
            2 -> {
                EventBus.getDefault().post(JsBridgeEvent(1005))
            }
            3  -> {
                //未签到(未打卡)
                PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_punch_the_clock"))
            }
        }
    }
}

/*
 * Draws a horizontal bar with a date-time button that fills the free width and a filter button at
 * its end, both built in code by initView, which every constructor calls. Taps go through onClick,
 * which logs analytics events and then passes TYPE_TIME or TYPE_FILTER to the single Callback2. If
 * no callback is set, the events are still logged. setFilterSelected, setDateTime,
 * setFilterVisibility and setTimeSelectEnabled change the two child views after construction.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.TimeZoneUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.bespoke.R
import com.umeng.analytics.MobclickAgent

@NBSInstrumented
class BespokeCheckView : LinearLayout, View.OnClickListener {
    /**
     * This field is public so callers can reach the time view directly. It is assigned in initView
     * during construction, so it is set before any other method can run.
     */
    lateinit var tvDateTimeView: TextView
    private lateinit var mTvFilter: TextView
    /**
     * Holds at most one listener; setCallback replaces any earlier one. It stays null until set.
     */
    private var callback: Callback2? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView(context)
    }

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = HORIZONTAL
        setPaddingRelative(
            ScreenUtils.dipToPx(15f),
            ScreenUtils.dipToPx(7f),
            ScreenUtils.dipToPx(15f),
            ScreenUtils.dipToPx(7f)
        )
        tvDateTimeView = BaseTextView(context)
        tvDateTimeView.setText("今天（星期一）16:30")
        val topBottomPadding = ScreenUtils.dipToPx(8f)
        // The end padding is 0 while start, top and bottom all use 8dp, so the text runs up to the
        // view's end edge.
        tvDateTimeView.setPaddingRelative(topBottomPadding, topBottomPadding, 0, topBottomPadding)
        tvDateTimeView.setBackgroundResource(R.drawable.bg_time_btn_rectangle_gray)
        tvDateTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_clock, 0, 0, 0)
        tvDateTimeView.setCompoundDrawablePadding(ScreenUtils.dipToPx(3f))
        tvDateTimeView.setTextColor(-14803426)
        tvDateTimeView.setTextSize(14.0f)
        // A width of 0 with weight 1 makes the time view take all width left after the filter view
        // and its 10dp start margin.
        val layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        tvDateTimeView.layoutParams = layoutParams
        tvDateTimeView.gravity = Gravity.CENTER_VERTICAL
        addView(tvDateTimeView)
        tvDateTimeView.setOnClickListener(this)
        mTvFilter = BaseTextView(context)
        mTvFilter.setText(ResUtils.getLocalizedString("tab_subscribe_select_btn"))
        mTvFilter.setPaddingRelative(0, topBottomPadding, 0, topBottomPadding)
        mTvFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_screen, 0, 0, 0)
        mTvFilter.setCompoundDrawablePadding(ScreenUtils.dipToPx(3f))
        mTvFilter.setTextColor(-13421773)
        mTvFilter.setTextSize(14.0f)
        mTvFilter.gravity = Gravity.CENTER_VERTICAL
        val layoutParams2 = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.marginStart = ScreenUtils.dipToPx(10f)
        mTvFilter.layoutParams = layoutParams2
        addView(mTvFilter)
        mTvFilter.setOnClickListener(this)
    }

    fun setFilterSelected(isSelected: Boolean) {
        // Selected shows a different color and icon_screened. Unselected sets -14803426, which is
        // not the -13421773 that initView first gives the filter.
        mTvFilter.setTextColor(if (isSelected) -23808 else -14803426)
        mTvFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isSelected) R.drawable.icon_screened else R.drawable.icon_screen, 0, 0, 0
        )
    }

    fun setDateTime(context: Context, s: String?) {
        // Replaces the whole text with the default time-zone name, a space, then s. A null s
        // appears as the text "null".
        tvDateTimeView.setText(TimeZoneUtils.getDefaultTimeZoneName() + " " + s)
    }

    fun setFilterVisibility(visibility: Int) {
        mTvFilter.visibility = visibility
    }

    override fun onClick(view: View) {
        // The enter and exit calls bracket the whole handler, so every click is reported to the
        // instrumentation, including clicks with no callback.
        NBSActionInstrumentation.onClickEventEnter(view)
        // Views are matched by identity. 0 and 1 are the values of TYPE_TIME and TYPE_FILTER.
        if (view == tvDateTimeView) {
            MobclickAgent.onEvent(context, "Beforeaboutclass", "选择时间")
            MobclickAgent.onEvent(context, "filterclasstime", "列表页点击修改推荐的时间进行筛选时间")
            if (null != callback) {
                callback!!.onSelect(0)
            }
        } else if (view == mTvFilter) {
            MobclickAgent.onEvent(context, "Beforeaboutclass", "筛选")
            if (null != callback) {
                callback!!.onSelect(1)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    fun setCallback(callback: Callback2) {
        this.callback = callback
    }

    /**
     * onSelect receives TYPE_TIME when the time view is tapped and TYPE_FILTER when the filter
     * view is tapped.
     */
    interface Callback2 {
        fun onSelect(type: Int)
    }

    fun setTimeSelectEnabled(enable: Boolean) {
        tvDateTimeView.isEnabled = enable
        tvDateTimeView.isClickable = enable
        // A disabled time view is dimmed to 40% opacity and stops taking clicks. The filter view
        // is left unchanged.
        tvDateTimeView.alpha = if (enable) 1.0f else 0.4f
    }

    companion object {
        const val TYPE_TIME: Int = 0
        const val TYPE_FILTER: Int = 1
    }
}

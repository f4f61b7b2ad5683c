/*
 * Makes a RecyclerView act as a vertical wheel picker. A LinearSnapHelper makes scrolling settle
 * with one item centered. Top and bottom padding of (visibleCount / 2) item heights lets the first
 * and last items reach that center. When scrolling stops, the adapter position of the centered
 * view goes to each listener added through setOnSelectListener.
 */
package com.gardenor.daltenix.gradingevaluation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.gardenor.raccoon.common.utils.DisplayUtil
import com.gardenor.raccoon.common.utils.RaccoonLog

class WheelPickerView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : RecyclerView(ctx, set) {
    private val tag = "WheelPickerView"
    private val snapHelper = LinearSnapHelper()

    //   定义可见项的数量为 3，意味着展示上、中、下三个项，中间为选中项
    private var visibleCount = 3

    private var itemHeight = DisplayUtil.dpToPxApp(60f)

    init {
        layoutManager = LinearLayoutManager(ctx)

        snapHelper.attachToRecyclerView(this)

        //比如：itemHeight为60时，上下各留 (visibleCount/2)*60 的 padding，使首尾项也能滚动到中间
        setPadding(0, (visibleCount / 2) * itemHeight, 0, (visibleCount / 2) * itemHeight)

        // Without this, items scrolled into the padding would be clipped, leaving the slots above
        // and below the center empty.
        clipToPadding = false

        clipChildren = false
    }

    /**
     * 获取中心的 item 位置
     */
    fun getCenterPosition(): Int {
        val centerView: View? = snapHelper.findSnapView(layoutManager)
        // With no children the snap view is null, so an empty wheel reports 0.
        return if (centerView == null) 0 else getChildAdapterPosition(centerView)
    }

    /**
     * 监听 item 选中位置
     */
    fun setOnSelectListener(block: (position: Int) -> Unit) {
        // Each call adds another listener and keeps the earlier ones.
        addOnScrollListener(SelectScrollListener(block, this))
    }

    fun setPadding(height: Int) {
        // 设置 padding，使得中间 item 上下可以被看到
        RaccoonLog.warnTagged(tag, "height=${height}")
        itemHeight = height
        // visibleCount / 2 is integer division, so with 3 visible items a height of 50 gives 50px
        // of padding at top and bottom.
        this.setPaddingRelative(0, (visibleCount / 2) * height, 0, (visibleCount / 2) * height)
    }

    class SelectScrollListener(
        private val listener: (position: Int) -> Unit,
        private val view: WheelPickerView
    ) : OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState == SCROLL_STATE_IDLE) {
                listener.invoke(view.getCenterPosition())
            }
        }
    }
}

/*
 * Draws a row of dots that marks the current page. populateIndicatorDots rebuilds every dot for a
 * given count, and updateIndicatorSelection later restyles those same children for a new position.
 */
package app.ui.util

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.gardenor.basiclib.kotlinext.dpToPx
import com.gardenor.course.R

/**
 * 填充 LinearLayout 作为圆点指示器, 数量不超过 1 时隐藏
 * 预创建所有 dot 子 View
 */
fun LinearLayout.populateIndicatorDots(count: Int, selectedPosition: Int = 0) {
    // Cleared first so repeated calls never stack new dots onto earlier ones; with a count of 0 or
    // 1 the row stays empty and hidden.
    removeAllViews()
    if (count <= 1) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE

    for (i in 0 until count) {
        View(context).apply {
            // The selected dot is 8dp wide and the others 6dp, all 4dp high; a selectedPosition
            // outside 0 until count leaves every dot unselected.
            layoutParams = LinearLayout.LayoutParams(
                if (i == selectedPosition) dpToPx(8) else dpToPx(6),
                dpToPx(4)
            ).apply {
                // The last dot has no end margin, so 3 dots get gaps of 4dp, 4dp and 0.
                marginEnd = if (i == count - 1) 0 else dpToPx(4)
            }
            setBackgroundResource(
                if (i == selectedPosition) R.drawable.indicator_dot_selected
                else R.drawable.indicator_dot_unselected
            )
        }.also { addView(it) }
    }
}

/**
 * 只更新指示器选中态, 复用已有 View
 */
fun LinearLayout.updateIndicatorSelection(selectedPosition: Int) {
    // Walks whatever children already exist, so it depends on an earlier populateIndicatorDots
    // call having built the dots.
    for ((i, child) in children.withIndex()) {
        val params = child.layoutParams
        val width = dpToPx(if (i == selectedPosition) 8 else 6)
        // Params are reassigned only when the width actually changes, which avoids a layout
        // request for dots that already have the right size.
        if (params.width != width) {
            params.width = width
            child.layoutParams = params
        }
        child.setBackgroundResource(
            if (i == selectedPosition) R.drawable.indicator_dot_selected
            else R.drawable.indicator_dot_unselected
        )
    }
}

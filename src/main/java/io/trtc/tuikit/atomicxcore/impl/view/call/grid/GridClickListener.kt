/*
 * Claims every down and scroll gesture on a tile, and turns a single tap into a click on the
 * tile's participant view when one is set.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.view.GestureDetector
import android.view.MotionEvent

internal class GridClickListener(private val itemData: GridItemData) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        itemData.itemView?.performClick()
        return false
    }
}

/*
 * Drags the floating call view and turns taps into clicks, for use with a GestureDetector.
 * Dragging changes the view's ConstraintLayout end and top margins and keeps the view inside
 * parentView; a single tap calls the view's click handler.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

internal class FloatDragListener constructor(
    private val floatView: FrameLayout,
    private val parentView: FloatCallView,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true here means the detector goes on to report scroll and tap events for this
     * gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The view is positioned by its end margin, so the horizontal delta is mirrored for LTR layouts
        val dx = if (parentView.isRtl) {
            e2.x - (e1?.x ?: 0f)
        } else {
            (e1?.x ?: 0f) - e2.x
        }
        val layoutParams = floatView.layoutParams as ConstraintLayout.LayoutParams
        // For example, in LTR with marginEnd 20, a drag from x=100 to x=130 gives dx -30 and
        // margin -10, so the move is ignored.
        val newMarginEnd = (layoutParams.marginEnd + dx).toInt()
        // A null start event counts as 0, so the offset becomes the raw e2 coordinate.
        val newMarginTop = (layoutParams.topMargin + (e2.y - (e1?.y ?: 0f))).toInt()
        // Only move when the floating view stays fully inside the parent
        if (newMarginEnd >= 0 && newMarginEnd <= parentView.width - floatView.width) {
            if (newMarginTop >= 0 && newMarginTop <= parentView.height - floatView.height) {
                layoutParams.marginEnd = newMarginEnd
                layoutParams.topMargin = newMarginTop
                floatView.layoutParams = layoutParams
            }
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        floatView.performClick()
        return false
    }
}

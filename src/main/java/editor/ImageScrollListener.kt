/*
 * Pans the zoom layout's content by the negated scroll distance. It ignores drags while a pinch
 * has scrolling set, and any single step over 300 px on either axis. Flings are consumed without
 * moving anything.
 */
package editor

import android.view.GestureDetector
import android.view.MotionEvent
import app.imageedit.ImageZoomLayout
import kotlin.math.abs

/**
 * 拖动手势监听器
 * 拖动时平移内容区域
 */
class ImageScrollListener(val view: ImageZoomLayout) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (view.scrolling) {
            return true
        }
        if (abs(distanceX) > 300 || abs(distanceY) > 300) {
            return true
        }
        view.apply {
            if (contentRect != null) {
                // The distances are the previous position minus the current one, so they are
                // negated.
                contentRectF.offset(-distanceX, -distanceY)
                syncContentRect()
            }
        }
        return false
    }
}

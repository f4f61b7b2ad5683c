/*
 * Applies pinch gestures to an ImageZoomLayout by scaling contentRectF about the gesture focus,
 * shifting it as the focus moves, and syncing through syncContentRect. Each step is damped and
 * clamped so scale stays between a lower bound and 4.0. When limitRect equals initContentLayout,
 * the content is pushed back to cover initContentLayout on each axis where it is large enough. The
 * scrolling flag blocks ImageScrollListener panning until 200 ms after the pinch ends.
 */
package editor

import android.view.ScaleGestureDetector
import app.imageedit.ImageZoomLayout
import kotlin.math.abs

/** 缩放手势监听器 */
class ImageScaleListener(val view: ImageZoomLayout) : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val rawFactor = detector.scaleFactor
        if (rawFactor.isNaN() || rawFactor.isInfinite()) return true
        // Damped step: a raw factor of 1.2 becomes 1 + 0.2 × 0.85 = 1.17.
        var zoomLevel = 1.0f + (rawFactor - 1.0f) * 0.85f
        val current = view.scale
        val projected = current * zoomLevel
        val lowerBound = if (view.limitRect == view.initContentLayout) 0.5f else 0.1f
        // Clamps so the scale lands exactly on the bound: scale 0.6 with bound 0.5 gives a factor
        // of 0.5 / 0.6 ≈ 0.833.
        if (projected < lowerBound) {
            zoomLevel = lowerBound / current
        } else if (projected > 4.0f) {
            zoomLevel = 4.0f / current
        }
        // The offset from the last pivot lets the content follow a moving focus.
        val deltaX = detector.focusX - view.pivotX
        val deltaY = detector.focusY - view.pivotY
        val cx = detector.focusX
        val cy = detector.focusY
        if (view.contentRect != null) {
            // Near-1 factors are skipped so tiny steps do not add drift to scale.
            if (abs(zoomLevel - 1) >= 0.0001f) {
                // Each edge maps to cx + (x − cx) × zoomLevel, which keeps the focus point fixed
                // on screen.
                view.contentRectF.apply {
                    set(
                        cx + left * zoomLevel - cx * zoomLevel,
                        cy + top * zoomLevel - cy * zoomLevel,
                        cx + right * zoomLevel - cx * zoomLevel,
                        cy + bottom * zoomLevel - cy * zoomLevel
                    )
                }
                view.scale *= zoomLevel
            }
            if (deltaX != 0.0f || deltaY != 0.0f) {
                view.contentRectF.offset(deltaX, deltaY)
            }
            view.syncContentRect()
        }
        view.pivotX = detector.focusX
        view.pivotY = detector.focusY
        view.run {
            if (limitRect != initContentLayout) return@run
            val initRect = initContentLayout ?: return@run
            val rect = contentRectF
            var xShift = 0.0f
            var yShift = 0.0f
            // Narrower content is left free on that axis.
            if (rect.width() >= initRect.width()) {
                if (rect.left > initRect.left) {
                    xShift += initRect.left - rect.left
                } else if (rect.right < initRect.right) {
                    xShift += initRect.right - rect.right
                }
            }
            if (rect.height() >= initRect.height()) {
                if (rect.top > initRect.top) {
                    yShift += initRect.top - rect.top
                } else if (rect.bottom < initRect.bottom) {
                    yShift += initRect.bottom - rect.bottom
                }
            }
            if (xShift != 0.0f || yShift != 0.0f) {
                rect.offset(xShift, yShift)
                syncContentRect()
            }
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        view.cancelAnimator()
        view.scrolling = true
        view.pivotX = detector.focusX
        view.pivotY = detector.focusY
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // After the delay, onScroll may pan again.
        view.handler?.postDelayed({
            view.scrolling = false
        }, 200L)
    }
}

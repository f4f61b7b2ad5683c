/*
 * The view scales itself through a pinch detector whose listener calls handleScale and
 * handleScaleEnd. Each step multiplies the zoom by the step factor and clamps it to 0.5..4. A
 * pinch ending below 1 animates back to 1 over 200 ms.
 */
package app.album.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import app.albumpicker.ResetAnimatorListener
import app.albumpicker.ZoomGestureListener

/** A previewed photo that can be pinched between 1x and 4x; a pinch below 1x springs back. */
class ImagePreviewView(context: Context) : ImageView(context) {

    /**
     * Kept so that beginScale can cancel a running spring-back when a new pinch starts.
     */
    var animator: ValueAnimator? = null
    private var zoom = 1f
    private val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this))

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun beginScale() {
        animator?.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Events are consumed while pinching or zoomed, so taps reach the default handling only at
        // exactly 1x.
        return scaleDetector.isInProgress || zoom != 1f || super.onTouchEvent(event)
    }

    private fun applyZoom(value: Float) {
        zoom = value
        scaleX = value
        scaleY = value
    }

    companion object {
        fun handleScale(view: ImagePreviewView, detector: ScaleGestureDetector): Boolean {
            // Zoom 2 with a factor of 3 gives 6, clamped to 4.
            view.applyZoom((view.zoom * detector.scaleFactor).coerceIn(0.5f, 4f))
            return true
        }

        fun handleScaleEnd(view: ImagePreviewView, detector: ScaleGestureDetector) {
            if (view.zoom >= 1f) return
            view.animator = ValueAnimator.ofFloat(view.zoom, 1f).apply {
                duration = 200
                addUpdateListener { view.applyZoom(it.animatedValue as Float) }
                addListener(ResetAnimatorListener(view))
                start()
            }
        }
    }
}

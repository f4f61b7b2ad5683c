/*
 * Hosts zoomable, pannable content: every child is laid out at one shared content rect, which
 * pinch and scroll detectors change during a gesture and which is snapped back into range when the
 * last finger lifts. The int rect contentRect is where children are placed, while contentRectF
 * keeps the fractional position that animations interpolate. setContentLayout writes both rects,
 * and syncContentRect derives the int rect from the float one. Snapping compares against
 * initContentLayout, the scale-1 layout, and limitRect; when the two differ, the content is grown
 * to cover the limit. resetContentRect sets both.
 */
package app.imageedit

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import editor.AnimationEndCallback
import editor.ImageScaleListener
import editor.ImageScrollListener
import kotlin.math.roundToInt

class ImageZoomLayout(context: Context) : RelativeLayout(context), View.OnTouchListener {
    internal val gestureDetector: GestureDetector
    internal val scaleDetector: ScaleGestureDetector
    /**
     * Invoked each time liveTransforming flips: true when a second pointer joins, false when
     * fingers lift.
     */
    internal var onLiveTransformingChanged: ((Boolean) -> Unit)? = null
    /**
     * The layout that counts as scale 1; content zoomed below it or past three times it is
     * animated back on finger lift.
     */
    internal var initContentLayout: Rect? = null
    internal var contentRect: Rect? = null
    /**
     * When this equals initContentLayout, finger lift snaps relative to the initial layout;
     * otherwise the content is scaled up to cover this rect.
     */
    internal var limitRect: Rect? = null
    /**
     * When false, the gesture detector never sees events, so only the scale detector reacts.
     */
    internal var allowSingleFingerPan = true

    internal var liveTransforming = false

    /**
     * Animations write here and syncContentRect rounds it, so sub-pixel progress is not lost
     * between frames.
     */
    val contentRectF = RectF()
    var animator: ValueAnimator? = null
    /**
     * Zoom relative to initContentLayout, reset to 1 whenever the content returns to that layout.
     */
    var scale = 1f
    /**
     * Cleared only on ACTION_DOWN, so it records whether the current gesture ever had two
     * pointers.
     */
    var multiTouch = false
    var scrolling = false

    var interceptEnabled = true
    var zoomPivotX = 0f
    var zoomPivotY = 0f

    companion object {
        private const val SIZE_TOLERANCE = 1f

        /**
         * Applies a rect to the content without touching scale, limitRect or initContentLayout.
         */
        fun applyContentRect(view: ImageZoomLayout, rect: Rect) {
            view.setContentLayout(rect)
        }

        private fun animateTransform(
            view: ImageZoomLayout, startRect: RectF, endRect: RectF,
            fromScale: Float, toScale: Float, animation: ValueAnimator
        ) {
            // Progress runs from 0 to 1, shaped by the interpolator, and each edge moves linearly:
            // left 0 to 100 at progress 0.25 gives 25.
            val progress = animation.animatedValue as Float
            val current = view.contentRectF
            current.set(
                startRect.left + (endRect.left - startRect.left) * progress,
                startRect.top + (endRect.top - startRect.top) * progress,
                startRect.right + (endRect.right - startRect.right) * progress,
                startRect.bottom + (endRect.bottom - startRect.bottom) * progress
            )
            // Children get the rounded rect, while contentRectF keeps exact values for the next
            // frame.
            view.syncContentRect()
            view.scale = fromScale + (toScale - fromScale) * progress
        }

        /**
         * True when every edge differs by less than SIZE_TOLERANCE, one pixel; used to skip
         * animations that would not visibly move anything.
         */
        internal fun isSameRect(a: RectF, b: RectF): Boolean {
            return Math.abs(a.left - b.left) < SIZE_TOLERANCE && Math.abs(a.top - b.top) < SIZE_TOLERANCE
                    && Math.abs(a.right - b.right) < SIZE_TOLERANCE && Math.abs(a.bottom - b.bottom) < SIZE_TOLERANCE
        }

        // Builds a w x h rect centered on bound, or on target's center kept inside bound when it is larger.
        private fun clampRect(target: RectF, bound: RectF, w: Float, h: Float): RectF {
            val halfW = w / 2f
            val halfH = h / 2f
            var cx = bound.centerX()
            var cy = bound.centerY()

            if (w >= bound.width()) {
                val minCx = bound.right - halfW
                val maxCx = bound.left + halfW
                // When w equals the bound width the limits meet, so cx stays at the bound center.
                // Example: bound 0..100 and w 300 give the range -50..150, so a target centered at
                // 200 ends at 150 and the rect spans 0..300.
                if (maxCx > minCx) cx = target.centerX().coerceIn(minCx, maxCx)
            }

            if (h >= bound.height()) {
                val minCy = bound.bottom - halfH
                val maxCy = bound.top + halfH
                if (maxCy > minCy) cy = target.centerY().coerceIn(minCy, maxCy)
            }

            return RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH)
        }
    }

    init {
        val scaleListener = ImageScaleListener(this)
        val scrollListener = ImageScrollListener(this)

        gestureDetector = GestureDetector(context, scrollListener)
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        // Registering itself as the touch listener routes every touch on this view through onTouch
        // into handleTouch.
        setOnTouchListener(this)
    }

    /**
     * Lays every child out at rect and sets both contentRect and contentRectF, so the int and
     * float copies agree afterwards.
     */
    private fun setContentLayout(rect: Rect) {
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
        contentRect = rect
        contentRectF.set(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat()
        )
    }

    final override fun addView(child: View?, index: Int) {
        // Re-adding a child already attached here is ignored. The index is clamped to
        // 0..childCount, so -1 inserts at the front.
        if (child?.parent == this) return
        val safeIndex = index.coerceIn(0, childCount)
        super.addView(child, safeIndex)
        // Without a content rect yet, the new child is left to the normal layout pass.
        val baseRect = contentRect ?: return
        child?.layout(baseRect.left, baseRect.top, baseRect.right, baseRect.bottom)
    }

    fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    // Turns the content rect a quarter turn around rotationCenter, swapping its width and height.
    fun rotateContent(rotationCenter: Point) {
        val rect = contentRect ?: return
        // Maps a point (x, y) to (cx + cy - y, cy - cx + x), so the new left comes from the old
        // bottom and the new top from the old left. Example: rect 0,0,100,50 around 50,25 becomes
        // 25,-25,75,75, keeping its center.
        val dx = rotationCenter.y - rotationCenter.x
        val dy = rotationCenter.x + rotationCenter.y
        val newTop = rect.left + dx
        val newLeft = dy - rect.top - rect.height()
        val rotatedRect = Rect(
            newLeft,
            newTop,
            newLeft + rect.height(),
            newTop + rect.width()
        )
        setContentLayout(rotatedRect)
    }

    /**
     * Setting limitRect and initContentLayout to one rect makes the next finger lift snap against
     * the initial layout rather than fill a limit.
     */
    fun resetContentRect(rect: Rect) {
        cancelAnimator()
        scale = 1f
        limitRect = rect
        initContentLayout = rect
        setContentLayout(rect)
    }

    fun animateContentRect(
        startRect: RectF,
        endRect: RectF,
        fromScale: Float,
        toScale: Float,
        endAction: () -> Unit
    ) {
        // Cancelling first means only one animator ever drives contentRectF.
        cancelAnimator()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animateTransform(this@ImageZoomLayout, startRect, endRect, fromScale, toScale, it) }
            addListener(AnimationEndCallback(this@ImageZoomLayout, endAction))
        }
        animator = valueAnimator
        valueAnimator.start()
    }

    fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> multiTouch = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (liveTransforming) {
                    liveTransforming = false
                    onLiveTransformingChanged?.invoke(false)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // For ACTION_POINTER_UP the count still includes the lifting finger, so 2 means
                // one finger will remain.
                if (event.pointerCount <= 2 && liveTransforming) {
                    liveTransforming = false
                    onLiveTransformingChanged?.invoke(false)
                }
            }
        }

        // Snapping runs only on the final finger lift while no animation is running, before the
        // detectors see that event.
        if (event.actionMasked == MotionEvent.ACTION_UP && animator == null) {
            // Rect equality compares coordinates, so this also holds when both are null.
            if (limitRect == initContentLayout) {
                if (scale < 1f) {
                    initContentLayout?.let { init ->
                        animateContentRect(
                            RectF(contentRectF), RectF(init),
                            scale, 1f, ResetZoomAction(this, init)
                        )
                    }
                } else if (scale > 3f) {
                    // Past 3: shrink to three times the initial size, keeping the current center
                    // as far as the 3x rect still covers the initial layout.
                    initContentLayout?.let { init ->
                        val w = init.width() * 3f
                        val h = init.height() * 3f
                        animateContentRect(
                            RectF(contentRectF), clampRect(contentRectF, RectF(init), w, h),
                            scale, 3f, MaxZoomAction(this)
                        )
                    }
                } else if (Math.abs(scale - 1f) < 0.03f) {
                    // Within 0.03 of 1, the content jumps to the initial layout without animation.
                    initContentLayout?.let { init ->
                        cancelAnimator()
                        scale = 1f
                        setContentLayout(init)
                    }
                } else {
                    // Between 1 and 3 only the position changes, without animation or a scale
                    // change.
                    initContentLayout?.let { init ->
                        contentRect?.let { current ->
                            val centerX = init.centerX()
                            val centerY = init.centerY()
                            val targetLeft = when {
                                // A rect no wider than init is centered on it; a wider one is
                                // clamped so it still covers init horizontally. Example: init
                                // 0..100, width 200, left 30 gives bounds -100..0, so left becomes
                                // 0.
                                current.width() <= init.width() -> centerX - current.width() / 2
                                else -> current.left.coerceIn(
                                    centerX - current.width() + init.width() / 2,
                                    centerX - init.width() / 2
                                )
                            }
                            val targetTop = when {
                                current.height() <= init.height() -> centerY - current.height() / 2
                                else -> current.top.coerceIn(
                                    centerY - current.height() + init.height() / 2,
                                    centerY - init.height() / 2
                                )
                            }

                            if (targetLeft != current.left || targetTop != current.top) {
                                setContentLayout(
                                    Rect(
                                        targetLeft, targetTop,
                                        targetLeft + current.width(), targetTop + current.height()
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                limitRect?.let { limit ->
                    val source = RectF(contentRectF)
                    val srcW = source.width()
                    val srcH = source.height()
                    // Empty content would divide by zero below, so nothing is snapped.
                    if (srcW <= 0f || srcH <= 0f) return@let

                    // The larger ratio makes both sides reach the limit, and the floor of 1 never
                    // shrinks content. Example: 100x100 content and a 200x100 limit give 2, so a
                    // 200x200 rect, clamped to cover the limit vertically.
                    val fillScale = Math.max(limit.width() / srcW, limit.height() / srcH).coerceAtLeast(1f)
                    val targetW = srcW * fillScale
                    val targetH = srcH * fillScale
                    val finalRect = clampRect(source, RectF(limit), targetW, targetH)
                    // Changes under one pixel on every edge are skipped, leaving scale unchanged.
                    if (!isSameRect(source, finalRect)) {
                        val toScale = scale * fillScale
                        val action = SetZoomLevelAction(this@ImageZoomLayout, toScale)
                        animateContentRect(source, finalRect, scale, toScale, action)
                    }
                }
            }
        }

        if (event.pointerCount >= 2) {
            multiTouch = true
            if (!liveTransforming) {
                liveTransforming = true
                onLiveTransformingChanged?.invoke(true)
            }
        }
        scaleDetector.onTouchEvent(event)
        if (allowSingleFingerPan) {
            gestureDetector.onTouchEvent(event)
        }

        // A lift ending a gesture that never became multi-touch counts as a click.
        if (event.actionMasked == MotionEvent.ACTION_UP && !multiTouch) {
            super.performClick()
        }
    }

    /**
     * Lays out every child at contentRectF rounded to whole pixels; contentRectF itself stays
     * unrounded.
     */
    fun syncContentRect() {
        val snapped = Rect(
            contentRectF.left.roundToInt(),
            contentRectF.top.roundToInt(),
            contentRectF.right.roundToInt(),
            contentRectF.bottom.roundToInt()
        )
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).layout(snapped.left, snapped.top, snapped.right, snapped.bottom)
        }
        contentRect = snapped
        invalidate()
    }

    /**
     * Unlike resetContentRect, keeps the existing initial layout and makes it the limit again.
     */
    fun restoreInitLayout() {
        cancelAnimator()
        scale = 1f
        limitRect = initContentLayout
        initContentLayout?.let(::setContentLayout)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!interceptEnabled) return false
        // With two or more pointers the gesture is taken from children, so pinches reach
        // handleTouch.
        return if (ev.pointerCount >= 2) true else super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val init = initContentLayout
        val current = contentRect
        // Only snap back to the initial layout when the content is neither zoomed nor moved.
        val shouldFit = !(Math.abs(scale - 1f) > 0.0001f) && (init == null || current == null || current == init)

        if (changed && init != null && shouldFit) {
            scale = 1f
            setContentLayout(init)
        } else if (current != null) {
            val childCount = childCount
            for (i in 0 until childCount) {
                getChildAt(i).layout(current.left, current.top, current.right, current.bottom)
            }
        } else if (changed) {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Touches forwarded from other views are left unhandled.
        if (v !== this) return false
        handleTouch(event)
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!interceptEnabled) return super.onTouchEvent(event)
        handleTouch(event)
        return true
    }
}

/*
 * Draws and edits a crop frame over an image: an opaque mask outside the frame, a thin border,
 * thick corner handles and, while the frame is touched, a rule-of-thirds grid. A changed layout
 * sets the bounds the frame may fill, and resetCropRect fits the frame to the preview's aspect
 * ratio. Touches then drag single edges inside those bounds, and on release adjustCropRect scales
 * the frame back up to fill the bounds and animates the change. Whenever a preview fit or a
 * rescale is computed, its pivot, scale and offsets go to listener.applyScaleAt. Delayed runnables
 * on the main-thread handler undo the mask and grid changes made on touch.
 */
package albumpicker.crop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import kotlin.math.abs

/**
 * The listener receives onTouchDown for every touch event, and the scale and offsets computed by
 * resetCropRect and adjustCropRect.
 */
internal class CropView(context: Context, private val listener: HitArea) : View(context) {
    /**
     * Area the frame may fill, inset from the view by the margins set in onLayout; it is empty
     * until the first changed layout, and fits and rescales are skipped while it has no area.
     */
    private val bounds: Rect = Rect()
    /**
     * The frame in view pixels, edited in place by drags, resetCropRect and adjustCropRect.
     */
    internal val cropArea: Rect = Rect()
    /**
     * Drawn instead of cropArea while animating is true, interpolated from startRect to endRect.
     */
    private val animatedRect: Rect = Rect()
    private val startRect: Rect = Rect()
    private val endRect: Rect = Rect()
    private val cropPath: Path = Path()
    /**
     * Set per edge on ACTION_DOWN; opposite flags can both be true when the frame is under 100px
     * across.
     */
    private var draggingLeft = false
    private var draggingTop = false
    private var draggingRight = false
    private var draggingBottom = false
    private var showGrid = false
    private var animator: ValueAnimator? = null
    private var animating = false
    /**
     * Read only by resetCropRect, so it must be set before the layout or reset that should fit to
     * it.
     */
    private var originPreviewRect: Rect? = null
    /**
     * When set and overlapping bounds, drags are confined to that overlap instead of the whole
     * bounds.
     */
    internal var limitRect: Rect? = null
    /**
     * Returns a copy, so editing the result does not move the frame.
     */
    internal val cropRect: Rect
        get() = Rect(cropArea)

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted one second after the finger lifts, to make the mask opaque again after touch made it
     * transparent.
     */
    internal val restoreMaskRunnable: Runnable = Runnable {
        maskPaint.color = Color.argb(255, 0, 0, 0)
        invalidate()
    }
    /**
     * Posted four seconds after the finger lifts; touch down removes it so the grid stays up
     * during a new drag.
     */
    internal val hideGridRunnable: Runnable = Runnable {
        showGrid = false
        invalidate()
    }
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(255, 0, 0, 0)
        style = Paint.Style.FILL
    }

    /**
     * Stops the animation and drops pending runnables so none of them redraws after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        handler.removeCallbacks(restoreMaskRunnable)
        handler.removeCallbacks(hideGridRunnable)
    }

    /**
     * ValueAnimator.cancel also fires onAnimationCancel and onAnimationEnd, which clear animating;
     * the explicit reset covers the case with no animator.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
        animating = false
    }

    internal fun setOriginPreviewRect(rect: Rect) {
        originPreviewRect = rect
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val displayRect: Rect = if (animating) animatedRect else cropArea
        // The top and bottom bands span the full width, while the side bands only fill between top
        // and bottom, so the four mask rects never overlap.
        canvas.drawRect(0f, 0f, width.toFloat(), displayRect.top.toFloat(), maskPaint)
        canvas.drawRect(0f, displayRect.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, displayRect.top.toFloat(), displayRect.left.toFloat(), displayRect.bottom.toFloat(), maskPaint)
        canvas.drawRect(displayRect.right.toFloat(), displayRect.top.toFloat(), width.toFloat(), displayRect.bottom.toFloat(), maskPaint)
        borderPaint.strokeWidth = 3f
        cropPath.reset()
        cropPath.moveTo(displayRect.left.toFloat(), displayRect.top.toFloat())
        cropPath.lineTo(displayRect.right.toFloat(), displayRect.top.toFloat())
        cropPath.lineTo(displayRect.right.toFloat(), displayRect.bottom.toFloat())
        cropPath.lineTo(displayRect.left.toFloat(), displayRect.bottom.toFloat())
        cropPath.lineTo(displayRect.left.toFloat(), displayRect.top.toFloat())
        canvas.drawPath(cropPath, borderPaint)
        // Thick corner handles
        borderPaint.strokeWidth = 10f
        cropPath.reset()
        // Each corner handle is an L whose two 50px arms run from the corner along the adjoining
        // edges.
        cropPath.moveTo(displayRect.left.toFloat(), (displayRect.top + 50).toFloat())
        cropPath.lineTo(displayRect.left.toFloat(), displayRect.top.toFloat())
        cropPath.lineTo((displayRect.left + 50).toFloat(), displayRect.top.toFloat())
        canvas.drawPath(cropPath, borderPaint)
        cropPath.reset()
        cropPath.moveTo(displayRect.right.toFloat(), (displayRect.top + 50).toFloat())
        cropPath.lineTo(displayRect.right.toFloat(), displayRect.top.toFloat())
        cropPath.lineTo((displayRect.right - 50).toFloat(), displayRect.top.toFloat())
        canvas.drawPath(cropPath, borderPaint)
        cropPath.reset()
        cropPath.moveTo(displayRect.right.toFloat(), (displayRect.bottom - 50).toFloat())
        cropPath.lineTo(displayRect.right.toFloat(), displayRect.bottom.toFloat())
        cropPath.lineTo((displayRect.right - 50).toFloat(), displayRect.bottom.toFloat())
        canvas.drawPath(cropPath, borderPaint)
        cropPath.reset()
        cropPath.moveTo(displayRect.left.toFloat(), (displayRect.bottom - 50).toFloat())
        cropPath.lineTo(displayRect.left.toFloat(), displayRect.bottom.toFloat())
        cropPath.lineTo((displayRect.left + 50).toFloat(), displayRect.bottom.toFloat())
        canvas.drawPath(cropPath, borderPaint)
        if (showGrid) {
            // Rule-of-thirds grid
            borderPaint.strokeWidth = 1f
            // For a frame 600px wide the vertical lines fall at left + 200 and left + 400.
            val cellWidth: Float = displayRect.width() / 3f
            val cellHeight: Float = displayRect.height() / 3f
            cropPath.reset()
            cropPath.moveTo(displayRect.left + cellWidth, displayRect.top.toFloat())
            cropPath.lineTo(displayRect.left + cellWidth, displayRect.bottom.toFloat())
            canvas.drawPath(cropPath, borderPaint)
            cropPath.reset()
            cropPath.moveTo(displayRect.left + cellWidth * 2, displayRect.top.toFloat())
            cropPath.lineTo(displayRect.left + cellWidth * 2, displayRect.bottom.toFloat())
            canvas.drawPath(cropPath, borderPaint)
            cropPath.reset()
            cropPath.moveTo(displayRect.left.toFloat(), displayRect.top + cellHeight)
            cropPath.lineTo(displayRect.right.toFloat(), displayRect.top + cellHeight)
            canvas.drawPath(cropPath, borderPaint)
            cropPath.reset()
            cropPath.moveTo(displayRect.left.toFloat(), displayRect.top + cellHeight * 2)
            cropPath.lineTo(displayRect.right.toFloat(), displayRect.top + cellHeight * 2)
            canvas.drawPath(cropPath, borderPaint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only a changed layout resets the frame, so a re-layout with the same size keeps the
        // user's crop.
        if (!changed) {
            return
        }
        cancelAnimation()
        // Margins of 30 DIP at each side, 15 at the top and 100 at the bottom, truncated to whole
        // pixels.
        val horizontalMargin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 30).toInt()
        val verticalMargin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 15).toInt()
        val bottomMargin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 100).toInt()
        bounds.left = horizontalMargin
        bounds.right = width - horizontalMargin
        bounds.top = verticalMargin
        bounds.bottom = height - bottomMargin
        resetCropRect()
        invalidate()
    }

    // Fits the crop rect to the preview's aspect ratio inside the bounds, or fills the bounds without a preview.
    fun resetCropRect() {
        val origin: Rect? = originPreviewRect
        // A preview with no area would divide by zero in the aspect ratio, so it falls through to
        // doing nothing.
        if (origin != null && origin.width() > 0 && origin.height() > 0) {
            if (bounds.width() > 0 && bounds.height() > 0) {
                val imageAspect: Float = origin.width().toFloat() / origin.height()
                var targetW: Int
                var targetH: Int
                // Example: bounds 80,40,1000,1640 (920x1600, aspect 0.575) and a 1200x800 preview
                // (aspect 1.5), so the preview is wider: targetW = 920, targetH = 920 / 1.5 = 613.
                if (imageAspect > bounds.width().toFloat() / bounds.height()) {
                    targetW = bounds.width()
                    targetH = (targetW / imageAspect).toInt()
                } else {
                    targetH = bounds.height()
                    targetW = (targetH * imageAspect).toInt()
                }
                val s: Int = bounds.centerX() - targetW / 2
                val t: Int = bounds.centerY() - targetH / 2
                // The target never exceeds the bounds' size, so the range is valid; in the example
                // s = 540 - 460 = 80 and t = 840 - 306 = 534, both already inside.
                val cs: Int = s.coerceIn(bounds.left, bounds.right - targetW)
                val ct: Int = t.coerceIn(bounds.top, bounds.bottom - targetH)
                cropArea.left = cs
                cropArea.right = cs + targetW
                cropArea.top = ct
                cropArea.bottom = ct + targetH
                // In the example the scale is 920 / 1200, about 0.77; the pivot is the preview's
                // center and the offsets are its distance from the frame's center.
                val scale: Float = cropArea.width().toFloat() / origin.width().toFloat()
                val pivotX: Float = origin.centerX().toFloat()
                val pivotY: Float = origin.centerY().toFloat()
                val offsetX: Int = pivotX.toInt() - cropArea.centerX()
                val offsetY: Int = pivotY.toInt() - cropArea.centerY()
                listener.applyScaleAt(pivotX, pivotY, scale, offsetX, offsetY, false)
            }
        } else if (bounds.width() > 0 && bounds.height() > 0) {
            // Without a usable preview the frame simply fills the bounds and the listener is not
            // called.
            cropArea.set(bounds)
        }
    }

    // Scales the dragged crop rect back up to fill the bounds, keeping its aspect ratio, and tells the listener how the image must follow.
    fun adjustCropRect() {
        if (bounds.width() > 0 && bounds.height() > 0 && cropArea.width() > 0 && cropArea.height() > 0) {
            val boundsAspect: Float = bounds.width().toFloat() / bounds.height()
            val cropAspect: Float = cropArea.width().toFloat() / cropArea.height()
            val prevLeft: Int = cropArea.left
            val prevTop: Int = cropArea.top
            val prevRight: Int = cropArea.right
            val startRectSnapshot: Rect = Rect(cropArea)
            // Example: bounds 80,40,1000,1640 and a dragged frame 200,400,660,800 (aspect 1.15 >
            // 0.575), so the frame takes the full width 80..1000, newHeight = 920 / 1.15 = 800,
            // top = 840 - 400 = 440.
            if (cropAspect > boundsAspect) {
                cropArea.left = bounds.left
                cropArea.right = bounds.right
                val newHeight: Int = (cropArea.width() / cropAspect).toInt()
                cropArea.top = bounds.centerY() - newHeight / 2
                cropArea.bottom = cropArea.top + newHeight
            } else {
                cropArea.top = bounds.top
                cropArea.bottom = bounds.bottom
                val newWidth: Int = (cropArea.height() * cropAspect).toInt()
                cropArea.left = bounds.centerX() - newWidth / 2
                cropArea.right = cropArea.left + newWidth
            }
            // The scale is taken from the widths alone; the aspect ratio is kept, so the height
            // grows by about the same factor. In the example scale = 920 / 460 = 2.0, offsetX =
            // 200 - 80 = 120, offsetY = 400 - 440 = -40.
            val scale: Float = cropArea.width().toFloat() / (prevRight - prevLeft)
            val offsetX: Int = prevLeft - cropArea.left
            val offsetY: Int = prevTop - cropArea.top
            // Rect equality compares the four coordinates, so an unchanged frame skips the
            // animation and reports scale 1 with zero offsets.
            val changed: Boolean = startRectSnapshot != cropArea
            if (changed) {
                animateCropRect(startRectSnapshot, Rect(cropArea))
            } else {
                animating = false
            }
            // The pivot is the frame's old top-left corner, and changed tells the listener whether
            // an animation was started.
            listener.applyScaleAt(prevLeft.toFloat(), prevTop.toFloat(), scale, offsetX, offsetY, changed)
        }
    }

    fun animateCropRect(from: Rect, to: Rect) {
        cancelAnimation()
        startRect.set(from)
        endRect.set(to)
        animatedRect.set(from)
        animating = true
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val progress: Float = anim.animatedValue as Float
                // Each edge moves linearly with progress and is truncated: with a left edge going
                // from 200 to 80, progress 0.5 gives 140.
                animatedRect.left = (startRect.left + (endRect.left - startRect.left) * progress).toInt()
                animatedRect.top = (startRect.top + (endRect.top - startRect.top) * progress).toInt()
                animatedRect.right = (startRect.right + (endRect.right - startRect.right) * progress).toInt()
                animatedRect.bottom = (startRect.bottom + (endRect.bottom - startRect.bottom) * progress).toInt()
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // The final redraw switches onDraw back to cropArea, which already holds the
                // target rect.
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }
            })
        }
        animator = valueAnimator
        valueAnimator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Called for every event, including moves and lifts, not only for ACTION_DOWN.
        listener.onTouchDown()
        val x: Float = event.x
        val y: Float = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAnimation()
                // An edge is grabbed when the touch is within 50px of it
                draggingLeft = abs(x - cropArea.left) < 50f
                draggingRight = abs(x - cropArea.right) < 50f
                draggingTop = abs(y - cropArea.top) < 50f
                draggingBottom = abs(y - cropArea.bottom) < 50f
                // The mask turns transparent for the drag, and runnables still pending from the
                // last lift are removed so they cannot restore it mid-gesture.
                maskPaint.color = Color.argb(0, 0, 0, 0)
                showGrid = true
                handler.removeCallbacks(restoreMaskRunnable)
                handler.removeCallbacks(hideGridRunnable)
                invalidate()
                // Returning false when no edge is near means this view receives no further events
                // of that gesture.
                return draggingBottom || draggingTop || draggingLeft || draggingRight
            }

            MotionEvent.ACTION_MOVE -> {
                var activeRect: Rect = bounds
                val limit: Rect? = limitRect
                if (limit != null) {
                    val intersection: Rect = Rect()
                    // A limit that misses the bounds, or only touches them, is ignored and the
                    // plain bounds apply.
                    if (intersection.setIntersect(bounds, limit) && !intersection.isEmpty) {
                        activeRect = intersection
                    }
                }
                // The strict checks keep each edge short of the opposite edge, so the frame stays
                // at least one pixel wide and high, and stop it at the edge of activeRect.
                if (draggingLeft && x > activeRect.left && x < cropArea.right) {
                    cropArea.left = x.toInt()
                }
                if (draggingRight && x > cropArea.left && x < activeRect.right) {
                    cropArea.right = x.toInt()
                }
                if (draggingTop && y > activeRect.top && y < cropArea.bottom) {
                    cropArea.top = y.toInt()
                }
                if (draggingBottom && y > cropArea.top && y < activeRect.bottom) {
                    cropArea.bottom = y.toInt()
                }
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Posted rather than applied at once, so the mask and grid stay as they are for a
                // moment after the finger lifts.
                handler.postDelayed(restoreMaskRunnable, 1000)
                handler.postDelayed(hideGridRunnable, 4000)
                // The released frame is scaled to fill the bounds, animating from the dragged
                // size.
                adjustCropRect()
                invalidate()
            }

            else -> invalidate()
        }
        return true
    }
}

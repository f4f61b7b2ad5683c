/*
 * An Android view that draws one bitmap layer, scaled and rotated about its center. When the layer
 * is selected it also draws a white frame with a rotate handle and an optional delete handle, and
 * touch moves, rotates, scales, selects or deletes it. updateCorners turns contentBitmap, scale
 * and rotationDegrees into frame corners, a bounding size and the draw matrix, then
 * constrainAndLayout clamps imageCenter against the parent and lays the view out around it. Touch
 * positions become parent coordinates by adding the last layout origin, so gestures edit
 * imageCenter directly. A LayerSnapshot taken on ACTION_DOWN is compared on ACTION_UP and any
 * change is reported through the listener cast to CropLayerView, while taps change status.
 */
package zenravik

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import layermodel.LayerListener
import layermodel.LayerSnapshot

class ZenraVikView(context: Context, private val listener: LayerListener) :
    View(context) {

    /**
     * Frame and handles are drawn, and handles can be hit, only while SELECTED; taps move INIT to
     * SELECTED to EDIT, the delete handle sets DELETE, and a tap outside a SELECTED layer returns
     * it to INIT.
     */
    internal var status = LayerStatus.INIT

    /**
     * Handle diameter in pixels; the view is laid out handleSize larger than the frame's bounding
     * box, so half a handle fits beyond each corner, and half of it is the hit radius.
     */
    private val handleSize = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 20).toInt()
    /**
     * Gap in pixels between the scaled bitmap and the frame on every side.
     */
    private val framePadding = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 3).toInt()
    /**
     * At least this many pixels of the layer's bounding box stay inside the parent on each side.
     */
    private val edgeMargin = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 10).toInt()

    private val deleteDrawable =
        ContextCompat.getDrawable(context, R.drawable.album_picker_ic_zenravik_delete)
    private val rotateDrawable =
        ContextCompat.getDrawable(context, R.drawable.album_picker_ic_zenravik_rotate)

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 1).toInt().toFloat()
    }
    /**
     * Bitmap filtering smooths the bitmap when drawn scaled and rotated.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPath = Path()
    /**
     * Maps bitmap pixels into view coordinates; rebuilt by every updateCorners call.
     */
    private val drawMatrix = Matrix()

    /**
     * Layer center in parent coordinates; the view's layout is derived from it, not the other way
     * round.
     */
    internal val imageCenter = PointF()
    /**
     * Drag distance summed over the current non-rotate gesture; on ACTION_UP it tells a tap (at
     * most 3 px per axis) from a drag.
     */
    private val heightDisplacement = PointF()

    /**
     * Unsnapped angle summed during a rotate gesture; rotationDegrees holds the possibly snapped
     * value shown.
     */
    private var rotationSpan = 0f
    /**
     * Left and top of the last layout, added to event coordinates to turn them into parent
     * coordinates.
     */
    private var layoutXBefore = 0
    private var layoutYBefore = 0

    /**
     * True while the angle sits inside the snap range, so haptic feedback fires only on entering
     * it.
     */
    private var snapped: Boolean = false

    internal var canTouch: Boolean = true

    internal var attachedTag: Any? = null

    /**
     * Becomes true on the first measure where the parent has a size; constrainAndLayout does
     * nothing before that.
     */
    var positioned = false
    var pendingCenter: PointF? = null

    var rotationDegrees = 0f
    var scale = 1f

    /**
     * Taken on ACTION_DOWN and cleared on ACTION_UP; commitTransform reports nothing while it is
     * null.
     */
    private var transformBefore: LayerSnapshot? = null


    internal var contentBitmap: Bitmap? = null
        private set

    /**
     * The previous bitmap is recycled unless it is the same instance, so callers must not reuse
     * it. With a null bitmap, updateCorners returns early and the old sizes remain.
     */
    internal fun setImageBitmap(bitmap: Bitmap?) {
        val old = contentBitmap
        if (old != null && old != bitmap) old.recycle()
        contentBitmap = bitmap
        updateCorners()
    }

    internal fun setPendingInitialCenter(center: PointF) {
        pendingCenter = center
    }

    /**
     * Runs the positioning only once; without a pending center the layer goes to the horizontal
     * middle at 40% of the parent's height, e.g. (540, 768) in a 1080×1920 parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!positioned) {
            val parentGroup = parent as? ViewGroup
            if (parentGroup != null && parentGroup.width > 0 && parentGroup.height > 0) {
                val pc = pendingCenter
                if (pc != null) {
                    imageCenter.set(pc.x, pc.y)
                } else {
                    imageCenter.set(parentGroup.width / 2f, parentGroup.height * 0.4f)
                }
                positioned = true
                constrainAndLayout()
            }
        }
    }

    /**
     * Keeps the layer center inside the parent (allowing an edge margin) and lays the view
     * out around that center.
     */
    fun constrainAndLayout() {
        if (!positioned) return
        // Integer halves of the bounding box. With halfW 200 and edgeMargin 30, the center x may
        // range from -170 to parentWidth + 170, keeping 30 px of the box visible.
        val halfW = boundsWidth / 2
        val halfH = boundsHeight / 2
        val minCenterX = (edgeMargin - halfW).toFloat()
        if (imageCenter.x < minCenterX) imageCenter.x = minCenterX
        val minCenterY = (edgeMargin - halfH).toFloat()
        if (imageCenter.y < minCenterY) imageCenter.y = minCenterY

        // The right and bottom limits apply only when a ViewGroup parent exists.
        val pg = parent as? ViewGroup
        if (pg != null) {
            val maxCenterX = (pg.width - edgeMargin + halfW).toFloat()
            if (imageCenter.x > maxCenterX) imageCenter.x = maxCenterX
            val maxCenterY = (pg.height - edgeMargin + halfH).toFloat()
            if (imageCenter.y > maxCenterY) imageCenter.y = maxCenterY
        }

        // E.g. a 400×300 box with a 60 px handle gives a 460×360 view; centered at (540, 768) it
        // is laid out at left 310, top 588.
        val layoutW = boundsWidth + handleSize
        val layoutH = boundsHeight + handleSize
        val newLayoutX = (imageCenter.x - layoutW / 2f).toInt()
        val newLayoutY = (imageCenter.y - layoutH / 2f).toInt()
        // The stored origin is what onTouchEvent adds to event coordinates.
        if (layoutXBefore != newLayoutX || layoutYBefore != newLayoutY) {
            layoutXBefore = newLayoutX
            layoutYBefore = newLayoutY
        }
        layout(newLayoutX, newLayoutY, newLayoutX + layoutW, newLayoutY + layoutH)
    }

    internal var boundsWidth = 0
        private set
    internal var boundsHeight = 0
        private set

    private var offsetX = 0
    private var offsetY = 0

    /**
     * Frame corners in view coordinates; imagePivot is the top-left corner and doubles as the
     * delete handle, bottomRight as the rotate handle.
     */
    private var imagePivot = Point()
    private var topRight = Point()
    private var bottomRight = Point()
    private var bottomLeft = Point()

    private var deleteCorner = Point()
    private var rotateCorner = Point()
    private var hitTarget = HitArea.IMAGE

    /**
     * Expects view-local coordinates. While SELECTED, handles are tested first and rotate before
     * delete, so a touch within both radii gives ROTATE; otherwise the rotated frame quad decides
     * IMAGE or OUTSIDE.
     */
    fun hitTest(x: Float, y: Float): HitArea {
        val touch = PointF(x, y)
        val r = handleSize / 2f
        if (status == LayerStatus.SELECTED) {
            val rotationHandleX = rotateCorner.x.toFloat()
            val rotationHandleY = rotateCorner.y.toFloat()
            if (distance(touch, PointF(rotationHandleX, rotationHandleY)) < r) {
                return HitArea.ROTATE
            }
            if (showDelete) {
                val deleteHandleX = deleteCorner.x.toFloat()
                val deleteHandleY = deleteCorner.y.toFloat()
                if (distance(touch, PointF(deleteHandleX, deleteHandleY)) < r) {
                    return HitArea.DELETE
                }
            }
        }
        val tl = PointF(imagePivot.x.toFloat(), imagePivot.y.toFloat())
        val tr = PointF(topRight.x.toFloat(), topRight.y.toFloat())
        val br = PointF(bottomRight.x.toFloat(), bottomRight.y.toFloat())
        val bl = PointF(bottomLeft.x.toFloat(), bottomLeft.y.toFloat())
        val pts = arrayOf(tl, tr, br, bl)
        // The touch is inside the quad when it lies on the same side of every edge
        var cross = 0
        for (i in 0..3) {
            val a = pts[i]
            val b = pts[(i + 1) % 4]
            // Cross product of edge a→b with a→touch; its sign says which side of the edge the
            // touch is on, and zero (on the edge line) is skipped. For square
            // (0,0),(10,0),(10,10),(0,10), touch (5,5) gives 50 on every edge (IMAGE) while (15,5)
            // gives -50 on the right edge (OUTSIDE).
            val v = (touch.y - a.y) * (b.x - a.x) - (b.y - a.y) * (touch.x - a.x)
            if (v == 0f) continue
            val z = if (v > 0f) 1 else -1
            if (cross == 0) cross = z else if (cross != z) return HitArea.OUTSIDE
        }
        return HitArea.IMAGE
    }

    /**
     * Sets center, scale and angle without notifying the listener; rotationSpan is reset too so
     * the next rotate gesture starts from this angle. The destructuring order is x, y, scale,
     * rotation, as LayerSnapshot is built in this file.
     */
    fun applyTransform(transform: LayerSnapshot) {
        val (tx, ty, ts, tr) = transform
        imageCenter.set(tx, ty)
        scale = ts
        rotationDegrees = tr
        rotationSpan = tr
        updateCorners()
        invalidate()
    }

    /**
     * Reports only when a down snapshot exists and differs from the current state. The crop
     * layer's state is saved first if it has not been saved yet, then before and after are passed
     * on.
     */
    fun commitTransform() {
        val before = transformBefore ?: return
        val after = LayerSnapshot(imageCenter.x, imageCenter.y, scale, rotationDegrees)
        if (before != after) {
            val cropLayer = listener as CropLayerView
            if (!cropLayer.stateSaved) {
                cropLayer.saveLayerState(this)
            }
            cropLayer.listener?.onLayerTransformCommitted(this, before, after)
        }
    }

    internal var showDelete: Boolean = true

    /**
     * Builds the frame rectangle framePadding outside the scaled bitmap, rotates it about its
     * center and takes the axis-aligned bounding box. The offsets shift that box to start at 0,0
     * before half a handle is added. E.g. a 200×100 bitmap at scale 1, padding 3, rotated 90°: the
     * corners land at x 47..153 and y -53..153, so the bounds are 106×206 and the offsets are
     * (-47, 53).
     */
    fun updateCorners() {
        val src = contentBitmap ?: return
        val displayWidth = (src.width * scale).toInt()
        val displayHeight = (src.height * scale).toInt()

        val l1 = -framePadding
        val r1 = displayWidth + framePadding
        val b1 = framePadding + displayHeight
        val rotationDeg = rotationDegrees
        val tlF = Point(l1, l1)
        val trF = Point(r1, l1)
        val brF = Point(r1, b1)
        val blF = Point(l1, b1)
        val originF = Point((r1 + l1) / 2, (l1 + b1) / 2)
        val tlRaw = rotatePoint(originF, tlF, rotationDeg)
        val trRaw = rotatePoint(originF, trF, rotationDeg)
        val brRaw = rotatePoint(originF, brF, rotationDeg)
        val blRaw = rotatePoint(originF, blF, rotationDeg)

        val maxX = maxOf(tlRaw.x, trRaw.x, brRaw.x, blRaw.x)
        val minX = minOf(tlRaw.x, trRaw.x, brRaw.x, blRaw.x)
        val maxY = maxOf(tlRaw.y, trRaw.y, brRaw.y, blRaw.y)
        val minY = minOf(tlRaw.y, trRaw.y, brRaw.y, blRaw.y)

        boundsWidth = maxX - minX
        boundsHeight = maxY - minY
        offsetX = boundsWidth / 2 - (maxX + minX) / 2
        offsetY = boundsHeight / 2 - (maxY + minY) / 2
        val halfHandle = handleSize / 2

        // apply mutates the rotated points, so the corner fields and rotateCorner/deleteCorner
        // share these Point objects.
        imagePivot = tlRaw.apply { x += offsetX + halfHandle; y += offsetY + halfHandle }
        topRight = trRaw.apply { x += offsetX + halfHandle; y += offsetY + halfHandle }
        bottomRight = brRaw.apply { x += offsetX + halfHandle; y += offsetY + halfHandle }
        bottomLeft = blRaw.apply { x += offsetX + halfHandle; y += offsetY + halfHandle }
        rotateCorner = bottomRight
        deleteCorner = imagePivot

        // Scale first, then rotate about the scaled bitmap's center (the same point as originF),
        // then apply the same offset and half handle as the corners, so the bitmap stays inside
        // its frame.
        drawMatrix.setScale(scale, scale)
        drawMatrix.postRotate(rotationDegrees % 360f, displayWidth / 2f, displayHeight / 2f)
        drawMatrix.postTranslate(
            (offsetX + handleSize / 2f),
            (offsetY + handleSize / 2f)
        )
        constrainAndLayout()
    }

    /**
     * Geometry is recomputed before drawing so the bitmap, frame and handles match the current
     * scale and angle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val src = contentBitmap ?: return
        updateCorners()
        canvas.drawBitmap(src, drawMatrix, bitmapPaint)
        if (status == LayerStatus.SELECTED) {
            borderPath.run {
                reset()
                moveTo(imagePivot.x.toFloat(), imagePivot.y.toFloat())
                lineTo(topRight.x.toFloat(), topRight.y.toFloat())
                lineTo(bottomRight.x.toFloat(), bottomRight.y.toFloat())
                lineTo(bottomLeft.x.toFloat(), bottomLeft.y.toFloat())
                lineTo(imagePivot.x.toFloat(), imagePivot.y.toFloat())
            }
            canvas.drawPath(borderPath, borderPaint)
            // Each handle drawable is centered on its corner, handleSize across.
            rotateDrawable?.let {
                val hs = handleSize / 2
                it.setBounds(
                    rotateCorner.x - hs,
                    rotateCorner.y - hs,
                    rotateCorner.x + hs,
                    rotateCorner.y + hs
                )
                it.draw(canvas)
            }
            if (showDelete) {
                deleteDrawable?.let {
                    val hs = handleSize / 2
                    it.setBounds(
                        deleteCorner.x - hs,
                        deleteCorner.y - hs,
                        deleteCorner.x + hs,
                        deleteCorner.y + hs
                    )
                    it.draw(canvas)
                }
            }
        }
        // Clamps the center again against the parent's current size and lays the view out again.
        constrainAndLayout()
    }

    private var downX = 0f
    private var downY = 0f
    private var curX = 0f
    private var curY = 0f

    /**
     * When canTouch is false the event is declined by returning false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canTouch) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Parent coordinates keep the deltas valid while the view moves under the finger.
                downX = event.x + layoutXBefore.toFloat()
                downY = event.y + layoutYBefore.toFloat()
                hitTarget = hitTest(event.x, event.y)
                // An outside touch on an unselected layer is declined; a selected layer keeps the
                // gesture so ACTION_UP can deselect it.
                if (hitTarget == HitArea.OUTSIDE && status != LayerStatus.SELECTED) return false
                transformBefore = LayerSnapshot(imageCenter.x, imageCenter.y, scale, rotationDegrees)
                if (hitTarget != HitArea.ROTATE) {
                    heightDisplacement.x = 0f
                    heightDisplacement.y = 0f
                } else {
                    // The rotate gesture restarts rotationSpan from the shown angle and primes
                    // snapped, so starting near a snap point does not vibrate. E.g. -92° gives rem
                    // 268 and base 270, a gap of 2, so snapped is true.
                    rotationSpan = rotationDegrees
                    val rem = ((rotationDegrees % 360f) + 360f) % 360f
                    val snapAngle = 90f
                    val base = (rem / snapAngle).roundToInt() * snapAngle
                    snapped = Math.abs(rem - base) <= 5f
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (hitTarget == HitArea.OUTSIDE) return true
                curX = event.x + layoutXBefore.toFloat()
                curY = event.y + layoutYBefore.toFloat()
                if (hitTarget == HitArea.ROTATE) {
                    val src = contentBitmap
                    if (src != null) {
                        val halfW = src.width / 2f
                        val halfH = src.height / 2f
                        val diagonal = PointF(0f, 0f)
                        val half = PointF(halfW, halfH)
                        val diagLen = distance(diagonal, half)
                        // Distance from center to finger over the unscaled bitmap's half-diagonal,
                        // clamped to 0.02..10. E.g. for a 300×400 bitmap the half-diagonal is 250,
                        // so a finger 500 px away gives scale 2.
                        val newScale = (distance(imageCenter, PointF(curX, curY)) / diagLen)
                            .coerceIn(0.02f, 10f)
                        // Angle between vectors (center->down) and (center->cur) using law of cosines
                        val adjacentLen =
                            distance(imageCenter, PointF(downX, downY)).toDouble()
                        val chordLen =
                            distance(PointF(downX, downY), PointF(curX, curY)).toDouble()
                        val oppositeLen =
                            distance(imageCenter, PointF(curX, curY)).toDouble()

                        // Law of cosines on the triangle center, previous point, current point
                        // gives the unsigned turn (0..180°). coerceAtMost keeps rounding above 1
                        // out of acos.
                        val cosAngle =
                            (oppositeLen * oppositeLen + adjacentLen * adjacentLen - chordLen * chordLen) /
                                    (2.0 * adjacentLen * oppositeLen)
                        val deltaRad =
                            acos(cosAngle.coerceAtMost(1.0))
                        val deltaDeg = Math.toDegrees(deltaRad).toFloat()
                        // z of the cross product (down−center)×(cur−center); with y pointing down,
                        // positive means clockwise on screen, matching the positive direction of
                        // postRotate.
                        val polarity =
                            (downX - imageCenter.x) * (curY - imageCenter.y) - (downY - imageCenter.y) * (curX - imageCenter.x)
                        val delta = if (polarity < 0f) -deltaDeg else deltaDeg
                        rotationSpan += delta
                        // Snap to the nearest multiple of 90 degrees when within the threshold
                        val snapAngle = 90f
                        val threshold = 5f
                        // Snaps within 5° of a multiple of 90 while keeping whole turns. E.g. a
                        // span of 93 shows 90, and -358 (rem 2, base 0) shows -360. The raw span
                        // keeps accumulating, so leaving the snap takes more than 5° of total
                        // travel.
                        val rem = ((rotationSpan % 360f) + 360f) % 360f
                        val snapBase = (rem / snapAngle).roundToInt() * snapAngle
                        if (Math.abs(rem - snapBase) <= threshold) {
                            rotationDegrees = snapBase - rem + rotationSpan
                            if (!snapped) {
                                snapped = true
                                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            }
                        } else {
                            rotationDegrees = rotationSpan
                            snapped = false
                        }
                        scale = newScale
                        updateCorners()
                    }
                } else {
                    // Adds the move since the previous event to the center and to the tap-distance
                    // sum.
                    imageCenter.x += curX - downX
                    imageCenter.y += curY - downY
                    heightDisplacement.x += curX - downX
                    heightDisplacement.y += curY - downY
                    constrainAndLayout()
                }
                // Advancing the reference point makes every move, including rotation, incremental.
                downX = curX
                downY = curY
            }

            MotionEvent.ACTION_UP -> {
                // A rotate gesture always commits and is never treated as a tap.
                if (hitTarget == HitArea.ROTATE) {
                    commitTransform()
                } else if (Math.abs(heightDisplacement.x) <= 3f && Math.abs(heightDisplacement.y) <= 3f) {
                    // The up position is hit-tested again to choose the status change; DELETE can
                    // only come back while SELECTED with showDelete set.
                    when (hitTest(event.x, event.y)) {
                        HitArea.IMAGE -> {
                            when (status) {
                                LayerStatus.INIT -> {
                                    status = LayerStatus.SELECTED
                                    (listener as CropLayerView).onLayerStatusChanged(
                                        this,
                                        LayerStatus.SELECTED
                                    )
                                }

                                LayerStatus.SELECTED -> {
                                    status = LayerStatus.EDIT
                                    (listener as CropLayerView).onLayerStatusChanged(
                                        this,
                                        LayerStatus.EDIT
                                    )
                                }

                                else -> {}
                            }
                        }

                        HitArea.DELETE -> {
                            status = LayerStatus.DELETE
                            (listener as CropLayerView).onLayerStatusChanged(
                                this,
                                LayerStatus.DELETE
                            )
                        }

                        HitArea.OUTSIDE -> {
                            if (status == LayerStatus.SELECTED) {
                                status = LayerStatus.INIT
                                (listener as CropLayerView).onLayerStatusChanged(
                                    this,
                                    LayerStatus.INIT
                                )
                            }
                        }

                        else -> {}
                    }
                    invalidate()
                } else {
                    // A drag past the tap threshold commits the moved center.
                    commitTransform()
                }
                // Clearing the snapshot stops a later commitTransform from reporting without a new
                // ACTION_DOWN.
                transformBefore = null
            }
        }
        return true
    }

    companion object {
        /**
         * Euclidean distance between two points.
         */
        fun distance(a: PointF, b: PointF): Float {
            val dx = a.x - b.x
            val dy = a.y - b.y
            return sqrt((dy * dy + dx * dx).toDouble()).toFloat()
        }

        /**
         * Rotates point about pivot; with y pointing down, positive degrees turn clockwise on
         * screen, e.g. (10,0) about (0,0) by 90° gives (0,10). Results are truncated toward zero
         * to Int.
         */
        internal fun rotatePoint(pivot: Point, point: Point, degrees: Float): Point {
            val deg = Math.toRadians(degrees.toDouble())
            val cos = cos(deg).toFloat()
            val sin = sin(deg).toFloat()
            val dx = point.x - pivot.x
            val dy = point.y - pivot.y
            return Point(
                (dx * cos + pivot.x - dy * sin).toInt(),
                (dy * cos + (dx * sin + pivot.y)).toInt()
            )
        }
    }
}

/*
 * A touch overlay that records freehand graffiti, mosaic brush strokes and mosaic rectangles over
 * a cropped, possibly rotated image, and draws them back. Touch points are first unrotated against
 * cropState and collected in currentPoints in display pixels. On release they are normalized
 * against the image rectangle from CropMath into a PathItem appended to paths, so strokes follow
 * the image when its on-screen rectangle changes. Mosaic items are drawn as masks in an offscreen
 * layer that a blocky copy of the image, built by setMosaicSourceBitmap, fills through SRC_IN;
 * without that bitmap they are not drawn. In eraser mode, touches mark same-mode items in
 * erasedIndices, shown as outlines or dimmed, and the marked items are removed on release, while
 * drawPaths repeats the committed rendering onto a caller canvas.
 */
package brush

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import brushapi.PathItem
import app.imagecrop.CropMath
import app.imagecrop.CropState
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import brushapi.BrushDrawListener
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * 涂鸦与马赛克绘制覆盖视图，叠加在裁剪图片视图上。
 *
 * 功能：
 * - **涂鸦（GRAFFITI）**：多色画笔绘制 / 橡皮擦擦除。
 * - **马赛克（MOSAIC）**：打码画笔或矩形绘制 / 橡皮擦擦除。
 * - 所有绘制路径支持橡皮擦（擦除），橡皮擦只擦除当前处于活动模式的路径。
 * - **双指缩放优先**：检测到双指及以上时立即放弃当前笔画并返回 false，
 *   交由其它视图处理缩放和拖拽。
 *
 * 使用方式：
 * ```
 * drawingView.setMode(BrushMode.GRAFFITI)        // 或 MOSAIC
 * drawingView.setColor(Color.RED)
 * drawingView.setMosaicShape(MosaicShape.BRUSH)   // 马赛克形状（仅 MOSAIC 模式生效）
 * drawingView.setDrawEnabled(true)                // 启用绘制，false 关闭
 * drawingView.setEraserEnabled(true)              // true=橡皮擦, false=绘制笔刷
 * drawingView.setMosaicSourceBitmap(bitmap)       // 通知视图裁剪后的源图
 * ```
 *
 * 每次笔画提交后通过 [DrawingListener.onPathCommitted] 回调通知上层。
 */
class DrawingView(context: Context, private val listener: BrushDrawListener) : View(context) {

    // ================================================================
    //  画笔尺寸常量（由 DimensionUtils 统一换算）
    // ================================================================

    private val graffitiWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, GRAFFITI_STROKE_WIDTH_DP).toInt().toFloat()
    /**
     * Each width is converted from dp through DimensionUtils and then truncated by toInt, so a
     * converted 13.75 becomes 13 pixels; graffitiWidth and mosaicWidth only size new strokes,
     * since committed items carry their own width as a fraction of the image width.
     */
    private val mosaicWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, MOSAIC_STROKE_WIDTH_DP).toInt().toFloat()
    /**
     * eraseTolerance is added to a stroke's half width in hitTest and around rectangle bounds in
     * eraseAt, so thin strokes are easier to hit.
     */
    private val eraseTolerance = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, ERASE_TOLERANCE_DP).toInt().toFloat()
    /**
     * Thickness of the white ring drawn on each side of a marked mosaic brush stroke, and the line
     * width of a marked rectangle's frame.
     */
    private val eraserOutlineWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 3).toInt().toFloat()
    private val previewStrokeWidth = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 2).toInt().toFloat()

    // ================================================================
    //  马赛克源图
    // ================================================================

    private var mosaicSource: Bitmap? = null

    // ================================================================
    //  状态
    // ================================================================

    internal val paths = ArrayList<PathItem>()
    /**
     * Points of the stroke in progress, in unrotated view pixels rather than normalized units; for
     * a mosaic rectangle it holds at most the start and the current end.
     */
    private var currentPoints: MutableList<PointF> = mutableListOf()
    /**
     * Positions in paths marked during the current eraser gesture; they are removed only on
     * ACTION_UP or ACTION_CANCEL, and being plain indices they stay meaningful only while paths
     * keeps its order during the gesture.
     */
    private val erasedIndices = mutableSetOf<Int>()

    private var mode: BrushMode = BrushMode.GRAFFITI
    private var shape: MosaicShape = MosaicShape.BRUSH
    private var color: Int = Color.WHITE
    private var drawEnabled: Boolean = false
    private var eraserEnabled: Boolean = false
    /**
     * Supplies the rotation used by unrotatePoint and onDraw and the crop rectangle used by
     * getImageRect.
     */
    private var cropState: CropState = CropState()

    // ================================================================
    //  画笔
    // ================================================================

    private val graffitiPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = graffitiWidth
    }

    private val mosaicPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = mosaicWidth
    }

    /**
     * Has no fixed width or color; onDraw sets color, width and xfermode before each use and
     * resets the xfermode afterwards.
     */
    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    // ================================================================
    //  显示层原子更新
    // ================================================================

    /** 设置当前裁剪状态（旋转角用于坐标反变换），同时触发重绘 */
    internal fun setCropState(state: CropState) {
        cropState = state
        invalidate()
    }

    /** 将绘制层的触摸坐标从屏幕空间逆变换到未旋转的显示坐标空间。 */
    private fun unrotatePoint(x: Float, y: Float): PointF {
        // Normalizes the rotation into 0..359, so -90 becomes (-90 % 360 + 360) % 360 = 270; only
        // right angles are inverted, and any other angle returns the point unchanged.
        val angle = ((cropState.rotation) % 360 + 360) % 360
        if (angle == 0) return PointF(x, y)
        val cx = width / 2f
        val cy = height / 2f
        val dx = x - cx
        val dy = y - cy
        return when (angle) {
            // Each case inverts the canvas rotation done in onDraw around the view center.
            // Example: a 100x200 view has center (50,100); a touch at (60,100) under 90 degrees
            // gives dx=10, dy=0 and maps to (50,90), which the clockwise 90 degree canvas rotation
            // carries back to (60,100).
            90 -> PointF(cx + dy, cy - dx)
            180 -> PointF(cx - dx, cy - dy)
            270 -> PointF(cx - dy, cy + dx)
            else -> PointF(x, y)
        }
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val previewFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(64, 255, 255, 255)
    }

    private val previewStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = previewStrokeWidth
    }

    // ================================================================
    //  坐标映射
    // ================================================================

    private val imageRectF = RectF()

    /**
     * Returns a new rectangle on each call: the image area CropMath computes for the current view
     * size, crop rectangle and rotation, or the whole view when it yields null. All normalized
     * points and widths are mapped through this rectangle.
     */
    private fun getImageRect(): RectF {
        val vw = width.toFloat()
        val vh = height.toFloat()
        val crop = CropMath.computeCropRect(
            vw, vh, cropState.cropRect, cropState.rotation
        )
        return if (crop == null) {
            RectF(0f, 0f, vw, vh)
        } else {
            RectF(crop)
        }
    }

    // ================================================================
    //  绘制
    // ================================================================

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Everything below is drawn in unrotated display space and then turned around the view
        // center, matching the inverse mapping in unrotatePoint.
        val angle = ((cropState.rotation) % 360 + 360) % 360
        if (angle != 0) {
            canvas.save()
            canvas.rotate(angle.toFloat(), width / 2f, height / 2f)
        }

        // 1. 已提交的马赛克 —— 将形状 Mask 与裁剪后的底图求交
        val source = mosaicSource
        if (source != null) {
            val mosaicPaths = paths.filter { it.mode == BrushMode.MOSAIC }
            if (mosaicPaths.isNotEmpty()) {
                val imgRect = RectF(getImageRect())
                // The offscreen layer isolates the mask: mosaic shapes are drawn opaque into it,
                // then the blocky bitmap is drawn with SRC_IN so it survives only where a shape
                // left pixels, and restoring composites the result onto the view.
                val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                for (item in mosaicPaths) {
                    drawStroke(canvas, item, imgRect)
                }
                val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                }
                canvas.drawBitmap(source, null, imgRect, maskPaint)
                canvas.restoreToCount(saveCount)
            }
        }

        // 橡皮擦标记 —— 为待擦除的马赛克绘制白色轮廓
        if (erasedIndices.isNotEmpty()) {
            // Only mosaic items get outlines here; marked graffiti is dimmed inside drawGraffiti
            // instead.
            val imgRect = RectF(getImageRect())
            for ((i, item) in paths.withIndex()) {
                if (item.mode != BrushMode.MOSAIC) continue
                if (!erasedIndices.contains(i)) continue
                if (item.shape == MosaicShape.RECTANGLE) {
                    // 矩形：白色轮廓框
                    eraserPaint.xfermode = null
                    eraserPaint.color = Color.WHITE
                    eraserPaint.strokeWidth = eraserOutlineWidth
                    canvas.drawRect(boundsOf(item.points, imgRect), eraserPaint)
                } else {
                    // 画笔：在离屏图层中先画加宽的白线，再清除原线宽区域，只留下轮廓
                    val widthPx = item.width * imgRect.width()
                    val outlinePath = toPath(item.points, imgRect)
                    val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

                    // 白色轮廓（每侧比原始线宽多出 eraserOutlineWidth）
                    eraserPaint.xfermode = null
                    eraserPaint.color = Color.WHITE
                    eraserPaint.strokeWidth = widthPx + eraserOutlineWidth * 2
                    canvas.drawPath(outlinePath, eraserPaint)

                    // 擦除原始线宽区域（Clear 模式，露出后面的马赛克）
                    eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    // Clearing inside the layer leaves only the ring: with widthPx 60 and an
                    // outline width of 9, the white line is 78 wide and this pass removes its
                    // middle 60, leaving 9 pixels on each side.
                    eraserPaint.strokeWidth = widthPx
                    canvas.drawPath(outlinePath, eraserPaint)

                    // Resetting the xfermode keeps the next use of the shared eraserPaint from
                    // clearing instead of painting.
                    eraserPaint.xfermode = null
                    canvas.restoreToCount(saveCount)
                }
            }
        }

        // Draw committed graffiti on top of mosaics and eraser outlines
        if (paths.isNotEmpty()) {
            // drawGraffiti skips mosaic items itself, so it runs whenever any item exists.
            val imgRect = getImageRect()
            drawGraffiti(canvas, imgRect)
        }

        // 3. 正在绘制的当前笔画 / 预览
        if (currentPoints.isNotEmpty()) {
            // The preview uses currentPoints directly because they are already in display pixels;
            // they are normalized only on commit.
            if (mode == BrushMode.MOSAIC && shape == MosaicShape.RECTANGLE) {
                // 矩形预览：半透明填充框
                if (currentPoints.size >= 2) {
                    // Built from the start and the live end so the preview is correct whichever
                    // direction the finger drags.
                    val rect = RectF(
                        min(currentPoints[0].x, currentPoints[1].x),
                        min(currentPoints[0].y, currentPoints[1].y),
                        max(currentPoints[0].x, currentPoints[1].x),
                        max(currentPoints[0].y, currentPoints[1].y)
                    )
                    canvas.drawRect(rect, previewFillPaint)
                    canvas.drawRect(rect, previewStrokePaint)
                }
            } else {
                val path = Path()
                path.moveTo(currentPoints[0].x, currentPoints[0].y)
                for (i in 1 until currentPoints.size) {
                    path.lineTo(currentPoints[i].x, currentPoints[i].y)
                }
                when (mode) {
                    BrushMode.GRAFFITI -> {
                        // Setting the color also sets the alpha, which clears the dimmed alpha
                        // drawGraffiti may have left on this shared paint; the preview uses the
                        // fixed graffitiWidth in pixels.
                        graffitiPaint.color = color
                        graffitiPaint.strokeWidth = graffitiWidth
                        canvas.drawPath(path, graffitiPaint)
                    }
                    BrushMode.MOSAIC -> {
                        // Without a mosaic source, a mosaic stroke in progress is still recorded
                        // but not shown.
                        val mosaic = mosaicSource
                        if (mosaic != null) {
                            val imgRect = RectF(getImageRect())
                            val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                            // drawStroke leaves a per-item width on mosaicPaint, so the new-stroke
                            // width is restored before drawing the preview mask.
                            mosaicPaint.strokeWidth = mosaicWidth
                            mosaicPaint.xfermode = null
                            canvas.drawPath(path, mosaicPaint)
                            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            }
                            canvas.drawBitmap(mosaic, null, imgRect, maskPaint)
                            canvas.restoreToCount(saveCount)
                        }
                    }
                }
            }
        }

        // Pairs with the save above, so the rotation does not carry over to later drawing on this
        // canvas.
        if (angle != 0) {
            canvas.restore()
        }
    }

    /** 在给定画布和图像矩形上绘制一个马赛克 PathItem 的形状（用作 Mask）。 */
    private fun drawStroke(canvas: Canvas, item: PathItem, rect: RectF) {
        // Only the shape's alpha matters, since the caller composites the mosaic bitmap over it
        // with SRC_IN; rectangles fill their two-point bounds and brush strokes use the item's
        // stored width scaled by the image width.
        if (item.shape == MosaicShape.RECTANGLE) {
            canvas.drawRect(boundsOf(item.points, rect), fillPaint)
        } else {
            mosaicPaint.strokeWidth = item.width * rect.width()
            mosaicPaint.xfermode = null
            canvas.drawPath(toPath(item.points, rect), mosaicPaint)
        }
    }

    companion object {
        /**
         * Stroke widths and erase tolerance in dp, converted to pixels in the fields at the top.
         */
        private const val GRAFFITI_STROKE_WIDTH_DP = 5
        private const val MOSAIC_STROKE_WIDTH_DP = 20
        private const val ERASE_TOLERANCE_DP = 11

        /** 从归一化坐标点列构建 Android Path（用于提交路径渲染）。 */
        fun toPath(points: List<PointF>, imgRect: RectF): Path {
            val path = Path()
            // An item with no points yields an empty path.
            if (points.isEmpty()) return path
            val first = mapPoint(points[0], imgRect)
            path.moveTo(first.x, first.y)
            for (i in 1 until points.size) {
                val p = mapPoint(points[i], imgRect)
                path.lineTo(p.x, p.y)
            }
            return path
        }

        /** 获取路径的包围盒（矩形只用起点和终点）。 */
        fun boundsOf(points: List<PointF>, imgRect: RectF): RectF {
            // Rectangle strokes keep the start point and the last drag point, so points[1] is the
            // opposite corner; fewer than two points give an empty rectangle, which eraseAt skips.
            // Example: normalized (0.8,0.2) and (0.2,0.6) in a 1000x500 rectangle at the origin
            // give (200,100,800,300).
            if (points.size < 2) return RectF()
            val first = mapPoint(points[0], imgRect)
            val last = mapPoint(points[1], imgRect)
            return RectF(
                min(first.x, last.x),
                min(first.y, last.y),
                max(first.x, last.x),
                max(first.y, last.y)
            )
        }

        /** 将归一化坐标转为屏幕坐标。 */
        fun mapPoint(p: PointF, imgRect: RectF): PointF {
            // Inverse of the normalization on commit. Example: with an image rectangle at left
            // 100, top 50, size 800x600, the point (0.5,0.25) maps to (500,200).
            return PointF(
                imgRect.left + p.x * imgRect.width(),
                imgRect.top + p.y * imgRect.height()
            )
        }
    }

    /** 通过线段-命中检测判断坐标 [pt] 是否在归一化 [path] 附近。 */
    private fun hitTest(pt: PointF, path: PathItem, imgRect: RectF): Boolean {
        // A hit means the touch lies within half the drawn stroke width plus eraseTolerance of the
        // polyline; a width of 0.06 on a 1000 pixel image and a 33 pixel tolerance give a
        // threshold of 63.
        val threshold = path.width * imgRect.width() / 2f + eraseTolerance
        val screenPoints = path.points.map { mapPoint(it, imgRect) }
        var minDist = Float.MAX_VALUE

        if (screenPoints.isEmpty()) return false

        // A single-point item is tested by distance to that point alone.
        if (screenPoints.size == 1) {
            minDist = hypot(pt.x - screenPoints[0].x, pt.y - screenPoints[0].y)
        } else {
            for (j in 0 until screenPoints.size - 1) {
                val p1 = screenPoints[j]
                val p2 = screenPoints[j + 1]
                val dx = p2.x - p1.x
                val dy = p2.y - p1.y
                val lenSq = dx * dx + dy * dy
                val dist: Double
                // A zero-length segment, such as two equal consecutive points, would divide by
                // zero, so its distance is measured to p1.
                if (lenSq <= 0f) {
                    dist = hypot((pt.x - p1.x).toDouble(), (pt.y - p1.y).toDouble())
                } else {
                    // t is the touch's projection onto the segment, clamped to 0..1 so the nearest
                    // point stays between p1 and p2. Example: p1 (0,0), p2 (10,0), touch (15,4)
                    // give t = 150/100 = 1.5, clamped to 1, so the distance is hypot(5,4), about
                    // 6.4.
                    val t = (((pt.x - p1.x) * dx + (pt.y - p1.y) * dy) / lenSq)
                        .coerceIn(0f, 1f)
                    val projX = p1.x + t * dx
                    val projY = p1.y + t * dy
                    dist = hypot((pt.x - projX).toDouble(), (pt.y - projY).toDouble())
                }
                if (dist.toFloat() < minDist) minDist = dist.toFloat()
            }
        }

        return minDist <= threshold
    }

    /** 在画布上绘制所有已提交的涂鸦线，待擦除的以半透明显示。 */
    private fun drawGraffiti(canvas: Canvas, imgRect: RectF) {
        if (paths.isEmpty()) return
        for (i in paths.indices) {
            val item = paths[i]
            if (item.mode != BrushMode.GRAFFITI) continue
            // Alpha is set after color because setting the color would overwrite it, so an item's
            // own color alpha is replaced; 0x4C, about 30 percent, marks items pending erasure.
            graffitiPaint.color = item.color
            graffitiPaint.alpha = if (erasedIndices.contains(i)) 0x4C else 0xFF
            // Width scales with the target rectangle, so an item keeps the same proportion to the
            // image on screen and on any other canvas.
            graffitiPaint.strokeWidth = item.width * imgRect.width()
            canvas.drawPath(toPath(item.points, imgRect), graffitiPaint)
        }
    }

    /** 在给定画布上绘制所有已提交的马赛克与涂鸦线。 */
    fun drawPaths(canvas: Canvas, imageRect: RectF, exportW: Int, exportH: Int) {
        // Renders committed items onto a caller canvas of exportW by exportH in the given image
        // rectangle; unlike onDraw it applies no rotation and draws neither eraser outlines nor a
        // stroke in progress.
        if (paths.isEmpty()) return

        // 马赛克线单独离屏渲染，形状作为 Mask 与马赛克源图求交
        val source = mosaicSource
        if (source != null) {
            val mosaicPaths = paths.filter { it.mode == BrushMode.MOSAIC }
            if (mosaicPaths.isNotEmpty()) {
                // The layer spans the given size so SRC_IN confines the mosaic bitmap to the mask
                // shapes, as in onDraw.
                val saveCount = canvas.saveLayer(0f, 0f, exportW.toFloat(), exportH.toFloat(), null)
                for (item in mosaicPaths) {
                    drawStroke(canvas, item, imageRect)
                }
                val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                }
                canvas.drawBitmap(source, null, imageRect, maskPaint)
                canvas.restoreToCount(saveCount)
            }
        }

        // 涂鸦线直接绘制
        drawGraffiti(canvas, imageRect)
    }

    /**
     * Marks each not-yet-marked item of the current mode under pt; marks accumulate over the
     * gesture and nothing is removed until release.
     */
    private fun eraseAt(pt: PointF) {
        val imgRect = getImageRect()
        for (i in paths.indices) {
            val path = paths[i]
            // An eraser gesture only marks items of the active mode, leaving the other kind's
            // items untouched.
            if (path.mode != mode) continue
            // Skipping marked items also means haptic feedback fires once per item per gesture,
            // not on every move across it.
            if (erasedIndices.contains(i)) continue
            val hit: Boolean
            if (path.shape == MosaicShape.RECTANGLE) {
                val rect = boundsOf(path.points, imgRect)
                // A rectangle with zero width or height, or without two points, cannot be hit.
                if (rect.isEmpty) continue
                // Rectangles are hit anywhere inside their bounds grown by eraseTolerance on every
                // side, not only on their edges.
                hit = pt.x >= rect.left - eraseTolerance &&
                    pt.x <= rect.right + eraseTolerance &&
                    pt.y >= rect.top - eraseTolerance &&
                    pt.y <= rect.bottom + eraseTolerance
            } else {
                hit = hitTest(pt, path, imgRect)
            }
            if (hit) {
                erasedIndices.add(i)
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }

    // ================================================================
    //  公开 API
    // ================================================================

    /** 设置画笔/马赛克模式（GRAFFITI=画笔，MOSAIC=马赛克）。 */
    internal fun setMode(mode: BrushMode) { this.mode = mode }

    /** 设置马赛克形状（仅 [mode] 为 [BrushMode.MOSAIC] 时生效）。 */
    internal fun setMosaicShape(shape: MosaicShape) { this.shape = shape }

    /** 设置当前笔刷颜色（ARGB）。 */
    internal fun setColor(color: Int) { this.color = color }

    /**
     * 启用或禁用绘制模式。
     *
     * - `true`：手指在视图上滑动产生路径或擦除（[eraserEnabled] 控制擦除行为，
     *   双指时不消费事件）。
     * - `false`：触摸事件全部不消费。
     *
     * 禁用时自动清除未完成的笔画和擦除标记。
     */
    internal fun setDrawEnabled(enabled: Boolean) {
        drawEnabled = enabled
        if (!enabled) {
            currentPoints.clear()
            erasedIndices.clear()
            invalidate()
        }
    }

    /**
     * 设置橡皮擦模式。
     *
     * 橡皮擦只擦除当前模式的路径（MOSAIC 擦马赛克，GRAFFITI 擦涂鸦），
     * 不影响另一类的绘制数据。
     */
    internal fun setEraserEnabled(enabled: Boolean) {
        eraserEnabled = enabled
        if (!enabled) {
            erasedIndices.clear()
            invalidate()
        }
    }

    /** 对裁剪后的显示位图先缩小再放大，生成马赛克源图。 */
    internal fun setMosaicSourceBitmap(bitmap: Bitmap) {
        // Dividing by 40 makes each mosaic block about 40 source pixels wide, with at least 8
        // blocks per side: a 1080x720 bitmap shrinks to 27x18, while a 200x100 bitmap uses 8x8.
        val sourceW = bitmap.width
        val sourceH = bitmap.height
        // 根据原始位图尺寸计算降采样尺寸（至少 8 像素）
        val targetW = max(8, sourceW / 40)
        val targetH = max(8, sourceH / 40)
        // If either scale throws IllegalArgumentException or runs out of memory, the catches
        // swallow it and the previous mosaicSource stays in use.
        try {
            // Scaling without filtering both ways turns each downsampled pixel into a hard-edged
            // block when enlarged back to the source size.
            val scaledDown = Bitmap.createScaledBitmap(bitmap, targetW, targetH, false)
            val result = Bitmap.createScaledBitmap(scaledDown, sourceW, sourceH, false)
            scaledDown.recycle()
            // The previous source is recycled only after its replacement has been built.
            mosaicSource?.recycle()
            mosaicSource = result
        } catch (_: IllegalArgumentException) {
        } catch (_: OutOfMemoryError) {
        }
    }

    /**
     * 双指缩放优先拦截策略：
     *
     * 1. 检测到 >= 2 指：
     *    - 若有未完成笔画，直接丢弃并通知上层
     *    - 放弃父 View 的触摸拦截请求
     *    - 返回 false → 事件不由本视图处理
     * 2. ACTION_DOWN：记录起点 + 请求父 View 放弃拦截，进入绘制模式
     * 3. ACTION_MOVE：追加采样点或擦除命中笔画
     * 4. ACTION_UP / ACTION_CANCEL：提交笔画或擦除，通知上层
     * 5. 未启用绘制模式：不消费事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled leaves touches to the parent or views beneath.
        if (!drawEnabled) return false

        // A second finger cancels drawing and erasing. onDrawEnded fires only if a stroke or
        // erase marks were actually in progress.
        if (event.pointerCount >= 2) {
            if (currentPoints.isNotEmpty() || erasedIndices.isNotEmpty()) {
                currentPoints.clear()
                erasedIndices.clear()
                invalidate()

                listener.onDrawEnded()
            }
            // Allowing interception again hands the gesture to the parent for zoom and pan after
            // ACTION_DOWN had blocked it.
            parent?.requestDisallowInterceptTouchEvent(false)
            return false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touches are converted into unrotated display space so they match the coordinates
                // used for drawing and normalization.
                val pt = unrotatePoint(event.x, event.y)
                if (eraserEnabled) {
                    // In eraser mode no stroke is started; the down point can already mark items.
                    listener.onDrawStarted()
                    eraseAt(pt)
                } else {
                    currentPoints = mutableListOf(pt)
                    listener.onDrawStarted()
                }
                // Stops the parent from intercepting single-finger drags while drawing;
                // ACTION_DOWN then falls through to return true so the view receives the rest of
                // the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                val pt = unrotatePoint(event.x, event.y)
                if (eraserEnabled) {
                    eraseAt(pt)
                } else if (mode == BrushMode.MOSAIC && shape == MosaicShape.RECTANGLE) {
                    // 矩形：只保留起点和终点，实时更新终点
                    if (currentPoints.isEmpty()) currentPoints.add(pt)
                    // The first move after a down sets the end corner and later moves overwrite
                    // it, so a rectangle stroke keeps at most two points; if no start was
                    // recorded, the first move point serves as both start and end.
                    if (currentPoints.size < 2) currentPoints.add(pt)
                    else currentPoints[1] = pt
                } else {
                    currentPoints.add(pt)
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (eraserEnabled) {
                    // A gesture that marked nothing only reports its end.
                    if (erasedIndices.isEmpty()) {
                        listener.onDrawEnded()
                    } else {
                        // 从大到小删除，避免下标前移
                        val removedItems = ArrayList<PathItem>()
                        // Example: marks {1,3} remove index 3 first, so index 1 still names the
                        // same item; the bounds check skips any index past the end.
                        for (i in erasedIndices.sortedDescending()) {
                            if (i < paths.size) {
                                removedItems.add(paths[i])
                                paths.removeAt(i)
                            }
                        }
                        erasedIndices.clear()
                        invalidate()

                        // Listeners hear that the gesture ended before they receive the removed
                        // items.
                        listener.onDrawEnded()
                        if (removedItems.isNotEmpty()) {
                            listener.onPathsErased(removedItems.toList())
                        }
                    }
                } else if (currentPoints.isNotEmpty()) {
                    // 矩形至少需要 2 点（起点+终点），不足则丢弃
                    if (mode == BrushMode.MOSAIC && shape == MosaicShape.RECTANGLE && currentPoints.size < 2) {
                        currentPoints.clear()
                        listener.onDrawEnded()
                    } else {
                        val imgRect = getImageRect()
                        // Each point becomes a fraction of the image rectangle: with left 100 and
                        // width 800, x = 500 becomes 0.5. Points outside the image give values
                        // below 0 or above 1, and an image rectangle of zero size maps every point
                        // to (0,0) and the width to 0.
                        val normalized = currentPoints.map { pt ->
                            if (imgRect.width() > 0f && imgRect.height() > 0f) {
                                PointF(
                                    (pt.x - imgRect.left) / imgRect.width(),
                                    (pt.y - imgRect.top) / imgRect.height()
                                )
                            } else {
                                PointF(0f, 0f)
                            }
                        }
                        // This when has no else branch, so it covers every BrushMode value; the
                        // width is stored as a fraction of the image width, so 60 pixels on an 800
                        // pixel wide image becomes 0.075.
                        val strokeWidth = when (mode) {
                            BrushMode.GRAFFITI -> graffitiWidth
                            BrushMode.MOSAIC -> mosaicWidth
                        }
                        val normalizedWidth = if (imgRect.width() > 0f) strokeWidth / imgRect.width() else 0f
                        // Committed graffiti gets shape BRUSH, so drawStroke and eraseAt do not
                        // treat it as a rectangle; the current color is stored for mosaic items as
                        // well.
                        val newItem = PathItem(normalized, color, normalizedWidth, mode, if (mode == BrushMode.MOSAIC) shape else MosaicShape.BRUSH)
                        paths.add(newItem)
                        currentPoints.clear()

                        listener.onDrawEnded()
                        // onDrawEnded comes before onPathCommitted, matching the order used for
                        // erasures.
                        listener.onPathCommitted(newItem)
                        invalidate()
                    }
                }
            }

            else -> return super.onTouchEvent(event)
        }
        // ACTION_DOWN and the up or cancel branch reach this line, so each handled single-finger
        // action is consumed.
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached, the mosaic bitmap is released and mosaic items are not drawn until
        // setMosaicSourceBitmap is called again.
        mosaicSource?.recycle()
        mosaicSource = null
    }
}

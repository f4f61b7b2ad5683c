/*
 * Hosts movable layer views over a crop area and keeps each layer at the same spot of the cropped
 * image when the crop rect or its rotation changes. saveLayerState turns a layer's pixel center,
 * scale and rotation into values relative to the visible crop rect with the crop rotation removed,
 * and reapplyCrop or applyLayerTransform turn them back into pixels. The cropRect/cropRotation
 * cache lets unchanged crops be skipped. Selection and deletion arrive through LayerListener
 * callbacks.
 */
package zenravik

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.imagecrop.CropMath
import app.imagecrop.CropState
import editor.PasterInfo
import layermodel.LayerListener
import layermodel.LayerSnapshot
import layermodel.LayerState
import layermodel.TransformListener
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * listener receives add, remove and edit-request notifications; addLayer never notifies it, only
 * addPasterLayer and the DELETE and EDIT statuses do.
 */
class CropLayerView(
    context: Context,
    internal val listener: TransformListener?
) : FrameLayout(context), LayerListener {

    /**
     * Insertion order is the order layers are transformed and exported by getAllPasters; addLayer
     * and addPasterLayer refuse duplicates.
     */
    private val layers = mutableListOf<ZenraVikView>()
    /** 图层状态独立存储，与 ZenraVikView 解耦 */
    private val layerStates = mutableMapOf<ZenraVikView, LayerState>()
    internal var selectedLayer: ZenraVikView? = null

    // 裁切状态
    private var cropState: CropState = CropState()
    /**
     * Crop rect and rotation last applied to the layers (or the first a state was captured at);
     * null means nothing has been applied yet.
     */
    private var cropRect: RectF? = null
    private var cropRotation: Int? = null

    // 事件状态
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set around transform calls issued from this class and reset in finally, so a throwing layer
     * cannot leave it stuck true.
     */
    private var updatingCrop = false
    /** True while crop changes are being written to the layers; their states are not re-saved then. */
    internal val stateSaved: Boolean get() = updatingCrop

    // ──────────────────────────────────────────────
    // 裁切矩形计算
    // ──────────────────────────────────────────────

    /**
     * 当前的裁切框矩形
     */
    private fun getCropRect(): RectF? = CropMath.computeCropRect(
        width = width.toFloat(),
        height = height.toFloat(),
        cropRect = cropState.cropRect,
        rotation = cropState.rotation
    )

    /**
     * 根据当前裁切状态，更新所有图层的位置和尺寸
     * 核心方法：将图层从旧裁切坐标系转换到新裁切坐标系
     */
    fun reapplyCrop() {
        // A null or empty rect, as before the first layout, returns before the cache is touched,
        // so the next call still treats the crop as changed.
        val visibleRect = getCropRect() ?: return
        if (visibleRect.width() <= 0 || visibleRect.height() <= 0) return

        // Folds any integer rotation into 0..359, so -90 becomes (-90 + 360) % 360 = 270 and 450
        // becomes 90.
        val rotationDegrees = ((cropState.rotation % 360) + 360) % 360

        // 检查是否需要更新
        val rectChanged = cropRect?.let { it != visibleRect } ?: true
        val rotationChanged = cropRotation?.let { it != rotationDegrees } ?: true
        // Returns when both the rect, compared by its coordinates, and the rotation match what was
        // last applied; a null cache counts as changed.
        if (!rectChanged && !rotationChanged) return

        // 获取容器中心点，用于旋转计算
        val center = PointF(width / 2f, height / 2f)

        updatingCrop = true
        try {
            // For a visible rect at left 100, top 50, sized 400 by 300, a state of (0.5, 0.25,
            // width 0.5) gives a center of (300, 125) before rotation and a width of 200 px.
            for (layer in layers) {
                // Layers whose deferred saveLayerState has not run yet have no state and are left
                // where they are.
                val state = layerStates[layer] ?: continue
                val transform = layer

                // 第一步：将裁切归一化坐标转换为实际像素坐标
                // (已经包含了裁切矩形的位移，因为 visibleRect 的左上角不在 0,0)
                val absoluteCenter = rotatePoint(
                    x = visibleRect.left + state.centerXNorm * visibleRect.width(),
                    y = visibleRect.top + state.centerYNorm * visibleRect.height(),
                    degrees = rotationDegrees,
                    pivotX = center.x,
                    pivotY = center.y
                )

                // 由归一化宽度得到像素宽度
                val widthPx = state.widthNorm * visibleRect.width()

                // 应用变换到图层
                transform.applyTransform(LayerSnapshot(
                    centerX = absoluteCenter.x,
                    centerY = absoluteCenter.y,
                    widthPx = widthPx,
                    rotation = state.rotation + rotationDegrees
                ))
            }
        } finally {
            updatingCrop = false
        }

        // 更新缓存
        cropRect = RectF(visibleRect)
        // Both cache fields are written only when the loop completes, so a throwing layer leaves
        // the old cache and the next call retries.
        cropRotation = rotationDegrees
    }

    // ──────────────────────────────────────────────
    // 图层管理
    // ──────────────────────────────────────────────

    fun addLayer(layer: ZenraVikView) {
        if (layer in layers) return

        layers.add(layer)
        addView(layer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // A saved state exists here only if the layer was captured before, for example one taken
        // out with removeLayer, which keeps its layerStates entry, unlike the DELETE status.
        val existingState = layerStates[layer]
        if (existingState != null) {
            // Posted so the rect is computed once the container has a size; the state is applied
            // directly without consulting or updating the cache.
            post {
                val visibleRect = getCropRect() ?: return@post
                if (visibleRect.width() <= 0 || visibleRect.height() <= 0) return@post
                val rotationDegrees = ((cropState.rotation % 360) + 360) % 360
                val center = PointF(width / 2f, height / 2f)
                updatingCrop = true
                try {
                    applyLayerTransform(layer, existingState, visibleRect, rotationDegrees, center.x, center.y)
                } finally {
                    updatingCrop = false
                }
            }
        } else {
            // Captured on the layer's own queue, so its center and scale are read after this call
            // returns rather than at add time.
            layer.post {
                saveLayerState(layer)
            }
        }
    }

    fun addPasterLayer(layer: ZenraVikView, initialTopLeftPx: PointF?) {
        if (initialTopLeftPx != null) {
            // The pending center is set before the duplicate check, so it also reaches a layer
            // that is already in the list.
            layer.setPendingInitialCenter(initialTopLeftPx)
        }

        if (layer in layers) return

        layers.add(layer)
        addView(layer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // Unlike addLayer, any state left in layerStates is overwritten from the layer's current
        // values rather than reapplied.
        layer.post {
            saveLayerState(layer)
        }
        listener?.onLayerAdded(layer)
    }

    internal fun getAllPasters(): List<PasterInfo> {
        // Empty until the container has a non-empty crop rect; layers without a content bitmap are
        // skipped.
        val visibleRect = getCropRect() ?: return emptyList()
        if (visibleRect.width() <= 0 || visibleRect.height() <= 0) return emptyList()

        val crop = cropState.cropRect
        // Floored at 0.0001 so a collapsed crop never divides by zero.
        val denomW = (crop.right - crop.left).coerceAtLeast(0.0001f)
        val denomH = (crop.bottom - crop.top).coerceAtLeast(0.0001f)
        // Bitmap width times layer scale is divided by this to give widthNorm; a 400 px visible
        // width with crop width 0.5 gives 200.
        val visibleWidthNorm = visibleRect.width() * denomW
        val visibleHeightNorm = visibleRect.height() * denomH
        val rotationDegrees = ((cropState.rotation % 360) + 360) % 360
        val center = PointF(width / 2f, height / 2f)

        val out = mutableListOf<PasterInfo>()
        for (layer in layers) {
            val bmp = layer.contentBitmap ?: continue
            val imageCentre: PointF = layer.imageCenter
            val positionNorm = imageCentre
            val scale = layer.scale
            val rotationDeg = layer.rotationDegrees

            // Undoes the crop rotation, maps into the visible rect, then into the crop range: with
            // crop left 0.2, right 0.7 and x 0.45, the result is (0.45 - 0.2) / 0.5 = 0.5.
            val local = rotatePoint(positionNorm.x, positionNorm.y, -rotationDegrees, center.x, center.y)
            val centerXNormInRotated = ((local.x - visibleRect.left) / visibleRect.width())
            val centerYNormInRotated = ((local.y - visibleRect.top) / visibleRect.height())

            val centerXNormInCrop = (centerXNormInRotated - crop.left) / denomW
            val centerYNormInCrop = (centerYNormInRotated - crop.top) / denomH

            out.add(
                PasterInfo(
                    bitmap = bmp,
                    centerXNorm = centerXNormInCrop,
                    centerYNorm = centerYNormInCrop,
                    widthNorm = bmp.width * scale / visibleWidthNorm,
                    heightNorm = bmp.height * scale / visibleHeightNorm,
                    rotation = rotationDeg
                )
            )
        }
        return out
    }

    // ──────────────────────────────────────────────
    // LayerListener
    // ──────────────────────────────────────────────

    override fun onLayerStatusChanged(layer: ZenraVikView, status: LayerStatus) {
        when (status) {
            LayerStatus.SELECTED -> {
                val prev = selectedLayer
                // Only a different previously selected layer is reset, and only from SELECTED or
                // EDIT; it is redrawn either way.
                if (prev != null && prev != layer) {
                    if (prev.status == LayerStatus.SELECTED || prev.status == LayerStatus.EDIT) {
                        prev.status = LayerStatus.INIT
                    }
                    prev.invalidate()
                }
                selectedLayer = layer
            }
            LayerStatus.DELETE -> {
                removeLayer(layer)
                // 同时清理状态
                layerStates.remove(layer)
                listener?.onLayerRemoved(layer)
            }
            LayerStatus.EDIT -> {
                listener?.onLayerEditRequested(layer)
            }
            else -> {}
        }
    }

    fun removeLayer(layer: ZenraVikView) {
        layers.remove(layer)
        removeView(layer)
        layer.status = LayerStatus.INIT
        layer.invalidate()
        if (selectedLayer == layer) selectedLayer = null
    }

    // ──────────────────────────────────────────────
    // 变换计算
    // ──────────────────────────────────────────────

    internal fun saveLayerState(layer: ZenraVikView) {
        val visibleRect = getCropRect() ?: return
        if (visibleRect.width() <= 0 || visibleRect.height() <= 0) return

        val imageCentre: PointF = layer.imageCenter
        val x = imageCentre.x
        val y = imageCentre.y

        val centerX = x
        val centerY = y
        // widthNorm divides layer.scale by the visible width and reapplyCrop multiplies it back,
        // so a 400 px rect growing to 800 px doubles the width passed on.
        val currentScale = layer.scale
        val rotationDeg = layer.rotationDegrees
        // The layer rotation is stored relative to the crop: a layer at 30 under a crop of 90
        // saves -60, which reapplyCrop adds back.
        val rotationDegrees = ((cropState.rotation % 360) + 360) % 360

        // 获取容器中心点
        val pivot = PointF(width / 2f, height / 2f)

        // 1. 将绝对坐标转回旋转后的坐标系
        val local = rotatePoint(centerX, centerY, -rotationDegrees, pivot.x, pivot.y)

        // 2. 转换为归一化坐标
        layerStates[layer] = LayerState(
            centerXNorm = (local.x - visibleRect.left) / visibleRect.width(),
            centerYNorm = (local.y - visibleRect.top) / visibleRect.height(),
            widthNorm = currentScale / visibleRect.width(),
            rotation = rotationDeg - rotationDegrees
        )

        // 同步缓存
        if (cropRect == null) {
            // The first capture seeds the cache, so a following reapplyCrop with the same rect and
            // rotation returns early.
            cropRect = RectF(visibleRect)
            cropRotation = rotationDegrees
        }
    }

    // ──────────────────────────────────────────────
    // 布局
    // ──────────────────────────────────────────────

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 子 View 的位置由我们手动管理，这里只做布局标记
        for (i in 0 until childCount) {
            getChildAt(i).invalidate()
        }
    }

    // ──────────────────────────────────────────────
    // 尺寸变化时同步
    // ──────────────────────────────────────────────

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        // Only a non-empty size does work; layers lacking a state are captured against the new
        // size first, which also seeds the cache on the first call.
        if (w > 0 && h > 0) {
            // 初始化状态
            for (layer in layers) {
                if (layerStates.containsKey(layer)) continue
                saveLayerState(layer)
            }
            reapplyCrop()
        }
    }

    // ──────────────────────────────────────────────
    // 触摸事件处理
    // ──────────────────────────────────────────────

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Without a selection the gesture is not claimed, so its later events are not
                // delivered here.
                if (selectedLayer == null) return false
                downX = event.x
                downY = event.y
                true
            }
            MotionEvent.ACTION_UP -> {
                if (selectedLayer == null) return false
                // With a slop of, say, 8 px, a press at (100, 100) released at (105, 103) counts
                // as a tap and clears the selection.
                val moved = abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop
                if (!moved) {
                    selectedLayer?.let { layer ->
                        if (layer.status == LayerStatus.SELECTED || layer.status == LayerStatus.EDIT) {
                            layer.status = LayerStatus.INIT
                        }
                        layer.invalidate()
                    }
                    selectedLayer = null
                }
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    // ──────────────────────────────────────────────
    // 裁切状态应用
    // ──────────────────────────────────────────────

    internal fun setCropState(newState: CropState) {
        // Equal states do nothing; otherwise reapplyCrop runs on a later message and reads the
        // size current then.
        if (cropState == newState) return
        cropState = newState
        // post 确保在布局完成后执行
        post { reapplyCrop() }
    }

    internal fun setTouchEnabled(enable: Boolean) {
        for (layer in layers) {
            layer.canTouch = enable
        }
    }

    companion object {
        /**
         * 将点绕指定中心点旋转指定角度
         */
        private fun rotatePoint(x: Float, y: Float, degrees: Int, pivotX: Float, pivotY: Float): PointF {
            // Zero returns the point unchanged; in y-down screen coordinates a positive angle
            // turns clockwise, so 90 maps (pivot + 10, pivot) to (pivot, pivot + 10).
            if (degrees == 0) return PointF(x, y)

            val radians = Math.toRadians(degrees.toDouble())
            val cos = cos(radians)
            val sin = sin(radians)
            val dx = x - pivotX
            val dy = y - pivotY

            return PointF(
                (dx * cos - dy * sin + pivotX).toFloat(),
                (dx * sin + dy * cos + pivotY).toFloat()
            )
        }

        /**
         * 将图层状态应用到该图层的显示变换
         */
        private fun applyLayerTransform(
            layer: ZenraVikView,
            state: LayerState,
            visibleRect: RectF,
            rotationDegrees: Int,
            pivotX: Float,
            pivotY: Float
        ) {
            // 第一步：将裁切归一化坐标转换为实际像素坐标
            val centerInRotatedSpace = PointF(
                visibleRect.left + state.centerXNorm * visibleRect.width(),
                visibleRect.top + state.centerYNorm * visibleRect.height()
            )

            // 第二步：应用旋转到绝对坐标
            val absoluteCenter = rotatePoint(
                centerInRotatedSpace.x,
                centerInRotatedSpace.y,
                rotationDegrees,
                pivotX,
                pivotY
            )

            // 第三步：计算实际显示尺寸
            val displayWidth = state.widthNorm * visibleRect.width()

            // 第四步：应用到部件
            layer.applyTransform(LayerSnapshot(
                centerX = absoluteCenter.x,
                centerY = absoluteCenter.y,
                widthPx = displayWidth,
                rotation = state.rotation + rotationDegrees
            ))
        }
    }
}

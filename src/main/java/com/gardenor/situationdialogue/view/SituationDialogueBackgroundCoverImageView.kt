/*
 * Scales a background image so it covers the whole view. The image is scaled uniformly until both
 * of its sides reach the view's bounds. When its width overflows it is centred horizontally, and
 * when its height overflows it stays top-aligned. The matrix is rebuilt after a size change and
 * after each drawable or resource is set, so it follows the current view and image pair.
 */
package com.gardenor.situationdialogue.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.gardenor.basiclib.common.utils.LevelLogger

class SituationDialogueBackgroundCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reused for every recalculation and handed to imageMatrix, so it must be reset before each
     * rebuild.
     */
    private val matrix = Matrix()

    init {
        // 让图片按照 cover 策略，以左右居中的方式填充整个控件区域
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun applyBackgroundCoverMatrix() {
        val currentDrawable = drawable ?: return
        val drawableWidth = currentDrawable.intrinsicWidth
        val drawableHeight = currentDrawable.intrinsicHeight
        val viewWidth = width
        val viewHeight = height
        // Before the first layout, width and height are 0, and a drawable such as a colour has no
        // intrinsic size. In those cases the matrix is left as it is until onSizeChanged runs with
        // real dimensions.
        if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        val viewWidthF = viewWidth.toFloat()
        val viewHeightF = viewHeight.toFloat()
        val drawableWidthF = drawableWidth.toFloat()
        val drawableHeightF = drawableHeight.toFloat()

        val viewRatio = viewWidthF / viewHeightF
        val drawableRatio = drawableWidthF / drawableHeightF

        // A view that is relatively wider than the image is filled by width, and the extra height
        // is cut off at the bottom; otherwise height decides. Example: a 1080x1920 view (ratio
        // 0.5625) and a 1000x1000 image (ratio 1.0) give fitWidth false and scale 1920 / 1000 =
        // 1.92.
        val fitWidth = viewRatio >= drawableRatio
        val scale = if (fitWidth) {
            viewWidthF / drawableWidthF
        } else {
            viewHeightF / drawableHeightF
        }

        val scaledWidth = drawableWidthF * scale
        // Only the height-fit case overflows horizontally. Continuing the example, scaledWidth is
        // 1920, so dx = (1080 - 1920) * 0.5 = -420, which trims 420 px from each side.
        val translateX = if (fitWidth) {
            0f
        } else {
            (viewWidthF - scaledWidth) * 0.5f
        }

        LevelLogger.logInfo(
            LOG_TAG,
            "applyBackgroundCoverMatrix fitByWidth=$fitWidth view=${viewWidth}x${viewHeight} drawable=${drawableWidth}x${drawableHeight} viewRatio=$viewRatio drawableRatio=$drawableRatio scale=$scale dx=$translateX"
        )

        // Resetting first keeps earlier transforms from accumulating. Scaling before the
        // post-translation keeps dx in view pixels. The assignment takes effect because scaleType
        // is MATRIX.
        matrix.reset()
        matrix.setScale(scale, scale)
        matrix.postTranslate(translateX, 0f)
        imageMatrix = matrix
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyBackgroundCoverMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyBackgroundCoverMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        applyBackgroundCoverMatrix()
    }

    companion object {
        private const val LOG_TAG = "SituationDialogue-Bg"
    }
}

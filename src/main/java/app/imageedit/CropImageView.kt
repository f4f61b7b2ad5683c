/*
 * Draws the source bitmap scaled into a crop rectangle from CropMath.computeCropRect, rotated
 * about the view center when the crop state has a nonzero rotation. Both setters store their value
 * and call invalidate, so onDraw reruns with the latest bitmap and state. Nothing is drawn until a
 * bitmap is set.
 */
package app.imageedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import app.imagecrop.CropMath
import app.imagecrop.CropState

/**
 * 图片裁剪预览控件，负责将原图按裁剪状态绘制到指定区域。
 */
class CropImageView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()

    /**
     * 原始待编辑图片。
     */
    private var sourceImage: Bitmap? = null

    /**
     * 当前裁剪状态，包含裁剪区域和旋转角度。
     */
    private var cropState: CropState = CropState()

    internal fun setSourceImage(bitmap: Bitmap) {
        sourceImage = bitmap
        invalidate()
    }

    internal fun setCropState(state: CropState) {
        cropState = state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmap = sourceImage ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // A null rect ends the draw, so the view stays blank for that frame.
        val cropRect = CropMath.computeCropRect(viewWidth, viewHeight, cropState.cropRect, cropState.rotation) ?: return

        // 计算从原图到裁剪区域的缩放矩阵
        val scaleX = cropRect.width() / bitmap.width
        val scaleY = cropRect.height() / bitmap.height
        matrix.reset()
        // Scaling happens before translation, so the bitmap's top-left corner lands exactly on the
        // rect's corner; for example, a 200px-wide bitmap in a 100px-wide rect gives scaleX 0.5.
        matrix.setScale(scaleX, scaleY)
        matrix.postTranslate(cropRect.left, cropRect.top)

        canvas.save()

        // 应用旋转（围绕视图中心）
        val normalizedRotation = ((cropState.rotation % 360) + 360) % 360
        // The angle is first brought into 0..359, so -90 becomes 270 and 360 becomes 0;
        // canvas.rotate is skipped at 0.
        if (normalizedRotation != 0) {
            canvas.rotate(normalizedRotation.toFloat(), viewWidth / 2f, viewHeight / 2f)
        }

        // 绘制图片到裁剪区域
        canvas.drawBitmap(bitmap, matrix, paint)

        // Restoring undoes the rotation, so later drawing on this canvas is not rotated.
        canvas.restore()
    }
}

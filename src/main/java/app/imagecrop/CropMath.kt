/*
 * Maps a normalized crop region and rotation to the rectangle that the whole image must occupy in
 * view coordinates. With that placement, the crop region fills the view, with width and height
 * swapped for quarter turns. It returns null for non-positive view sizes or an empty crop.
 */
package app.imagecrop

import android.graphics.RectF

/**
 * 裁剪坐标映射工具
 */
object CropMath {

    /**
     * 计算整张图片在视图坐标系中的显示区域，使裁剪区域居中铺满视图
     *
     * width、height为当前视图的尺寸
     * cropRect为相对于原图的比例区域(0~1)，rotation为旋转角度
     * 旋转90度或270度时，内容的显示宽高与视图宽高互换
     * 尺寸无效时返回null
     */
    fun computeCropRect(
        width: Float, height: Float,
        cropRect: RectF,
        rotation: Int
    ): RectF? {
        if (width <= 0 || height <= 0) {
            return null
        }
        val croppedContentWidth = cropRect.right - cropRect.left
        val croppedContentHeight = cropRect.bottom - cropRect.top
        if (croppedContentWidth <= 0 || croppedContentHeight <= 0) {
            return null
        }
        val normalizedRotation = ((rotation % 360) + 360) % 360
        // 判断：如果旋转90或270，则显示宽高与视图宽高互换
        var displayWidth = width
        var displayHeight = height
        val isRotated90Or270 = (normalizedRotation == 90 || normalizedRotation == 270)
        if (isRotated90Or270) {
            displayWidth = height
            displayHeight = width
        }
        val scaleX = displayWidth / croppedContentWidth
        val scaleY = displayHeight / croppedContentHeight

        // The first term centers the display box inside the view, which matters when rotation
        // swaps its sides. The second term shifts the image left by the crop's left edge in view
        // pixels.
        val dx = (width - displayWidth) / 2 - cropRect.left * scaleX
        val dy = (height - displayHeight) / 2 - cropRect.top * scaleY

        // scaleX and scaleY are the full image size in view pixels. Example: a 1000x800 view with
        // crop left 0.25 and right 0.75 gives scaleX 2000 and dx -500. The rect is then (-500, 0,
        // 1500, 800), so the crop spans 0..1000.
        val localRect = RectF(dx, dy, scaleX + dx, scaleY + dy)
        return localRect
    }
}

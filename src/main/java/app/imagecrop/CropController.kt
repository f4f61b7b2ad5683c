/*
 * Fits the cropped, possibly rotated part of the source bitmap into the transform layout, centered
 * above a reserved bottom strip. The same cropState is then pushed to the image, brush and layer
 * views. Callers set cropState and bottomOffset first, then call updateCropLayout.
 */
package app.imagecrop

import android.graphics.Bitmap
import android.graphics.Rect
import app.imageedit.CropImageView
import app.imageedit.ImageZoomLayout
import brush.DrawingView
import zenravik.CropLayerView
import kotlin.ranges.coerceAtLeast

/**
 * 裁剪控制器
 */
class CropController(
    val sourceImage: Bitmap,
    val transformLayout: ImageZoomLayout,
    val imageDisplayView: CropImageView,
    val brushDrawView: DrawingView,
    val zenraVikContainer: CropLayerView
) {
    var cropState = CropState()
    var bottomOffset = 0

    /**
     * 根据当前裁剪状态计算内容显示区域，并同步裁剪状态到各视图
     * cropState中的cropRect为相对于源图的比例
     */
    fun updateCropLayout() {
        val availableWidth = transformLayout.width
        // bottomOffset pixels at the bottom of the layout are excluded from the space the content
        // may use.
        val availableHeight = transformLayout.height - bottomOffset
        val originalWidth = sourceImage.width
        val originalHeight = sourceImage.height
        val cropRect = cropState.cropRect
        val cropWidthRatio = cropRect.right - cropRect.left
        val cropHeightRatio = cropRect.bottom - cropRect.top
        // This folds negative angles into 0..359. For example, -90 becomes ((-90 % 360) + 360) %
        // 360 = 270.
        val normalizedRotation = ((cropState.rotation % 360) + 360) % 360
        val isRotatedOrthogonal  = normalizedRotation == 90 || normalizedRotation == 270
        // The minimum of 1 keeps a very thin crop from producing a zero size and a zero or
        // infinite ratio below.
        var cropWidth = (cropWidthRatio * originalWidth).toInt().coerceAtLeast(1)
        var cropHeight = (cropHeightRatio * originalHeight).toInt().coerceAtLeast(1)
        if (isRotatedOrthogonal) {
            val tmp = cropWidth
            cropWidth = cropHeight
            cropHeight = tmp
        }

        // This returns before any view is touched, for example while the layout has not been
        // measured and its width is 0.
        if (availableWidth <= 0 || availableHeight <= 0 || cropWidth <= 0 || cropHeight <= 0) {
            return
        }

        val targetRatio = cropWidth.toFloat() / cropHeight
        val viewRatio = availableWidth.toFloat() / availableHeight

        val drawnWidth: Int
        val drawnHeight: Int
        // Example: a 2000x1000 crop gives ratio 2, and a 1080x1920 area gives ratio 0.5625. The
        // content is then 1080 wide and 540 tall, centered with offsetY (1920 - 540) / 2 = 690.
        if (targetRatio > viewRatio) {
            drawnWidth = availableWidth
            drawnHeight = (availableWidth / targetRatio).toInt()
        } else {
            drawnHeight = availableHeight
            drawnWidth = (availableHeight * targetRatio).toInt()
        }

        val offsetX = (availableWidth - drawnWidth) / 2
        val offsetY = (availableHeight - drawnHeight) / 2
        val contentRect = Rect(offsetX, offsetY, offsetX + drawnWidth, offsetY + drawnHeight)

        // The content rect is reset before the views receive the crop state, so they see the new
        // layout bounds.
        transformLayout.resetContentRect(contentRect)
        imageDisplayView.setCropState(cropState)
        brushDrawView.setCropState(cropState)
        zenraVikContainer.setCropState(cropState)
    }
}

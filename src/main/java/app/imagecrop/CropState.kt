package app.imagecrop

import android.graphics.RectF

/**
 * 裁剪状态
 * cropRect为相对于原图的比例区域(0~1)，rotation为旋转角度
 */
data class CropState(
    val cropRect: RectF = RectF(0f, 0f, 1f, 1f),
    val rotation: Int = 0
)

package app.imagecrop

/**
 * 裁剪变更记录，before和after为变更前后的裁剪状态
 */
data class CropChange(
    val before: CropState,
    val after: CropState
)

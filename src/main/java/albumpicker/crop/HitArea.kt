package albumpicker.crop

/** What CropView tells its owner while the crop rect is dragged. */
interface HitArea {
    fun applyScaleAt(scaleX: Float, scaleY: Float, scaleFactor: Float, marginX: Int, marginY: Int, reset: Boolean)
    fun onTouchDown()
}

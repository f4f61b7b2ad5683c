package app.imageedit

/**
 * When invoked, writes the given scale into scale.
 */
internal class SetZoomLevelAction(
    private val zoomController: ImageZoomLayout,
    private val scale: Float
) : () -> Unit {
    override fun invoke() {
        zoomController.scale = this.scale
    }
}

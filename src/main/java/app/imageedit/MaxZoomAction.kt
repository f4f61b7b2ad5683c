/*
 * When invoked, sets the zoom controller's scale to 3.
 */
package app.imageedit

internal class MaxZoomAction(
    private val zoomController: ImageZoomLayout
) : () -> Unit {
    override fun invoke() {
        zoomController.scale = 3f
    }
}

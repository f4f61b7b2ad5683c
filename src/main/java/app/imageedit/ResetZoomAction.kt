/*
 * When invoked, sets zoom scale to 1, then resets content rect to bounds.
 */
package app.imageedit

import android.graphics.Rect

internal class ResetZoomAction(
    private val zoomController: ImageZoomLayout,
    private val bounds: Rect
) : () -> Unit {
    override fun invoke() {
        zoomController.scale = 1f
        zoomController.resetContentRect(bounds)
    }
}

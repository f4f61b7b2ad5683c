/*
 * Rounds a view's outline to its current width and height, so the outline follows size changes.
 */
package albumpanel

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounded-rectangle outline over the whole view. */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

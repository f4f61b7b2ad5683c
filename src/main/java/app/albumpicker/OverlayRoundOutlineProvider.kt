package app.albumpicker

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds a view's outline with the given corner radius in px. */
class OverlayRoundOutlineProvider(private val radiusPx: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
    }
}

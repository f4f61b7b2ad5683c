package popup

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import albumpanel.AlbumListPopupPanel

/**
 * Full-size layer holding the album panel's backdrop and list. While the panel is hidden it lets
 * every touch through to the picker below.
 */
class MaskView(private val panel: AlbumListPopupPanel, context: Context) : FrameLayout(context) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        panel.isVisible() && super.dispatchTouchEvent(ev)
}

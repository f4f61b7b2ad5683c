package popup

import android.view.View
import albumpanel.AlbumListPopupPanel

/** End of the album panel's hide animation: the mask goes unseen and the list back to its slot. */
class HideEndCallback(
    private val mask: View,
    private val listView: View,
    private val panel: AlbumListPopupPanel
) : () -> Unit {
    override fun invoke() {
        mask.alpha = 0f
        listView.translationY = 0f
        panel.onAnimationFinished()
    }
}

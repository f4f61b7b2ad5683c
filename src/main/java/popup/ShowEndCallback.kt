package popup

import albumpanel.AlbumListPopupPanel

/** End of the album panel's show animation. */
class ShowEndCallback(private val panel: AlbumListPopupPanel) : () -> Unit {
    override fun invoke() {
        panel.onAnimationFinished()
    }
}

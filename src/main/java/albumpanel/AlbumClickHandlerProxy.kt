package albumpanel

import io.trtc.tuikit.albumpickercore.api.AlbumModel

/** Hands a tapped album row to the panel. */
class AlbumClickHandlerProxy(private val panel: AlbumListPopupPanel) : (AlbumModel) -> Unit {
    override fun invoke(album: AlbumModel) {
        panel.onAlbumClick(album)
    }
}

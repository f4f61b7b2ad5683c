package app.albumpicker

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel

/** Taps in the preview's thumbnail list. */
interface PreviewEventListener {
    fun onDeleteClick(media: AlbumMediaModel)
    fun onThumbnailClick(media: AlbumMediaModel)
}

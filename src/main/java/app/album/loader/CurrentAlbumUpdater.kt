/*
 * Publishes the album list to the picker state, then points the selected album at an entry from
 * the new list.
 */
package app.album.loader

import app.media.AlbumPickerViewModel
import io.trtc.tuikit.albumpickercore.api.AlbumModel

internal class CurrentAlbumUpdater(
    private val state: AlbumPickerViewModel,
    private val albums: java.util.ArrayList<AlbumModel>,
) {
    fun update() {
        state.pickerState.updateAllAlbums(albums)
        val currentAlbumName = state.pickerState.currentAlbum.value.name
        // An empty name means nothing is selected yet, so the first album is chosen; a name with
        // no match leaves the selection unchanged.
        if (currentAlbumName.isNotEmpty()) {
            val matchedAlbum = albums.firstOrNull { it.name == currentAlbumName }
            if (matchedAlbum != null) {
                state.pickerState.updateCurrentAlbum(matchedAlbum)
            }
        } else {
            val firstAlbum = albums.firstOrNull()
            if (firstAlbum != null) {
                state.pickerState.updateCurrentAlbum(firstAlbum)
            }
        }
    }
}

/*
 * Runs AlbumMediaLoadTask on the Default dispatcher with the view model's lazyStore query object,
 * both flags and the value 120.
 */
package app.album.loader

import app.media.AlbumPickerViewModel
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QueryMediaList(
    store: AlbumPickerViewModel,
    clearPrevious: Boolean,
    hasPermissions: Boolean,
):
    List<AlbumMediaModel>{
    val queryHelper = store.lazyStore.value
    val snapshot = withContext(Dispatchers.Default) {
        AlbumMediaLoadTask(clearPrevious, queryHelper, 120, hasPermissions).run()
    }
    // A null task result becomes an empty list, so callers never get null.
    return snapshot ?: emptyList()
}

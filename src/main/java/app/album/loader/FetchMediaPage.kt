/*
 * Fetches one batch of media models through the view model's lazyStore query object, passing both
 * flags through unchanged.
 */
package app.album.loader

import app.media.AlbumPickerViewModel
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel

internal suspend fun FetchMediaPage(
    store: AlbumPickerViewModel,
    clearPrevious: Boolean,
    hasPermissions: Boolean,
): List<AlbumMediaModel> {
    return store.lazyStore.value.loadMediaModels(clearPrevious, hasPermissions)
}

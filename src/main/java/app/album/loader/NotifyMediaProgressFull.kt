/*
 * Reports full progress (1f) for an entry with the flag false; does nothing when the listener is
 * null.
 */
package app.album.loader

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener

internal fun NotifyMediaProgressFull(callback: AlbumPickerMediaProcessListener?, entry: AlbumMediaModel) {
    callback?.onMediaProcessing(entry, 1f, false)
}

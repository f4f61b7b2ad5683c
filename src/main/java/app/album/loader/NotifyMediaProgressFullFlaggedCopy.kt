/*
 * Sends progress 1f and flag true for an entry, skipping the call when the listener is null.
 */
package app.album.loader

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener

internal fun NotifyMediaProgressFullFlaggedCopy(
    callback: AlbumPickerMediaProcessListener?,
    entry: AlbumMediaModel,
) {
    callback?.onMediaProcessing(entry, 1f, true)
}

/*
 * Passes progress 0.5f with flag false to onMediaProcessing; a null listener means the call is
 * skipped.
 */
package app.album.loader

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener

internal fun NotifyMediaProgressHalfCopy(callback: AlbumPickerMediaProcessListener?, entry: AlbumMediaModel) {
    callback?.onMediaProcessing(entry, 0.5f, false)
}

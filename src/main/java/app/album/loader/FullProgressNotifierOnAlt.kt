/*
 * Reports a media item to the optional listener with progress 1.0 and the flag true, and yields
 * null when there is no listener.
 */
package app.album.loader

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener

internal class FullProgressNotifierOnAlt(
    private val listener: AlbumPickerMediaProcessListener?,
    private val media: AlbumMediaModel,
) {
    fun run(): Unit? {
        return listener?.onMediaProcessing(media, 1.0f, true)
    }
}

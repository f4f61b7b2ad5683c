/*
 * Calls onMediaProcessed on the listener if one was given, and otherwise does nothing.
 */
package app.album.loader

import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener

internal class MediaProcessedNotifier(private val listener: AlbumPickerMediaProcessListener?) {
    fun notifyProcessed() = listener?.onMediaProcessed()
}

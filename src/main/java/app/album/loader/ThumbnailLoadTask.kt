/*
 * Loads one thumbnail under a cancellation signal and records the outcome on the loader. A cancel,
 * whether before the load or during it, returns TopRootBinding and records nothing.
 */
package app.album.loader

import android.net.Uri
import android.os.CancellationSignal
import app.media.AlbumThumbnailLoader
import app.media.BitmapResult
import app.media.ProcessFailed
import app.media.ProcessResult
import app.media.TopRootBinding
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType

/** Loads one thumbnail; a bitmap goes into the cache, a failed key into pendingKeys. */
internal fun ThumbnailLoadTask(
    loader: AlbumThumbnailLoader,
    key: String,
    uri: Uri,
    mediaType: AlbumPickerMediaType,
    signal: CancellationSignal,
): ProcessResult {
    if (signal.isCanceled) return TopRootBinding
    val result = try {
        loader.loadThumbnail2(uri, mediaType, signal)
    } catch (e: Throwable) {
        // A throwable counts as failure unless the signal was cancelled meanwhile.
        if (signal.isCanceled) TopRootBinding else ProcessFailed
    }
    if (result is BitmapResult) {
        loader.bitmapCache.put(key, result.bitmap)
    } else if (result == ProcessFailed) {
        loader.pendingKeys.add(key)
    }
    return result
}

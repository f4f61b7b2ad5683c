/*
 * Loads a media thumbnail into an ImageView from inside a coroutine. loadInto links a
 * CancellationSignal to the coroutine's Job. It then either decodes through loadTask on the
 * loader's decodeDispatcher or, when forceDispatch is set, calls requestThumbnail directly.
 */
package app.album.loader

import android.net.Uri
import android.os.CancellationSignal
import android.widget.ImageView
import app.media.AlbumThumbnailLoader
import app.media.BitmapResult
import app.media.ProcessResult
import app.media.TopRootBinding
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class LoadThumbnailIntoView(
    private val forceDispatch: Boolean,
    private val loader: AlbumThumbnailLoader,
    private val path: String,
    private val uri: Uri,
    private val mediaType: AlbumPickerMediaType,
    private val imageView: ImageView,
) {
    suspend fun CoroutineScope.loadInto() {
        val signal = CancellationSignal()
        // Any end of the job, including cancellation, cancels the signal so that a decode still
        // running can stop.
        coroutineContext[Job]?.invokeOnCompletion { signal.cancel() }
        val result = if (!forceDispatch) {
            // 在 decodeDispatcher 上解码，并把结果记录到缓存。
            withContext(loader.decodeDispatcher) {
                loadTask(signal)
            }
        } else {
            loader.requestThumbnail(path, uri, mediaType, signal)
        }
        // If the coroutine was cancelled during the load, the view is left untouched, and results
        // that are not bitmaps are ignored.
        if (!isActive) return
        if (result is BitmapResult) {
            imageView.setImageBitmap(result.bitmap)
        }
    }

    private suspend fun CoroutineScope.loadTask(signal: CancellationSignal): ProcessResult {
        // If the coroutine is already cancelled, TopRootBinding is returned and no task starts.
        if (!isActive) {
            return TopRootBinding
        }
        // Decodes, caches a bitmap and marks a failed path in pendingKeys, as the loader's own
        // requests do.
        return ThumbnailLoadTask(loader, path, uri, mediaType, signal)
    }
}

/*
 * Starts media transcoding without blocking the caller: start launches a coroutine in the given
 * scope on Dispatchers.Default, which hands the channel, quality, index and optional listener to
 * the processor's transcodeMedias.
 */
package app.album.loader

import app.media.AlbumMediaProcessor
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener
import io.trtc.tuikit.albumpickercore.api.CompressQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class CompressMediaLauncher(
    private val scope: CoroutineScope,
    private val loader: AlbumMediaProcessor,
    private val channel: Channel<Any>,
    private val quality: CompressQuality,
    private val index: Int,
    private val listener: AlbumPickerMediaProcessListener?,
) {
    fun start() {
        // start returns at once, and each call launches another coroutine that ends when the
        // supplied scope is cancelled.
        scope.launch(Dispatchers.Default) {
            loader.transcodeMedias(channel, quality, index, listener)
        }
    }
}

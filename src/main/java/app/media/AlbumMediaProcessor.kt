package app.media

import android.content.Context
import android.util.Log
import app.album.loader.NotifyMediaProgressFullFlagged
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener
import io.trtc.tuikit.albumpickercore.api.CompressQuality
import io.trtc.tuikit.albumpickercore.api.SelectedMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Hands the selected media, one at a time, to the transcoder and reports to the listener when all
 * of them are done.
 */
class AlbumMediaProcessor(context: Context) {

    internal val transcoder = MediaTranscoder(context)

    /**
     * Returns only after every item has been tried, and then calls onMediaProcessed once on the
     * main thread. An empty list still reaches that call, because the closed, empty channel ends
     * the loop at once.
     */
    suspend fun processSelectedMedias(
        items: List<SelectedMediaItem>,
        transcodeQuality: CompressQuality?,
        resolution: Int,
        listener: AlbumPickerMediaProcessListener,
    ) {
        val medias = items.map { it.media }
        Log.i(TAG, "Process selected medias started: mediaCount=${medias.size}," +
                " transcodeQuality=$transcodeQuality")

        val channel = createChannel(medias)
        coroutineScope {
            transcodeMedias(
                channel,
                transcodeQuality,
                resolution,
                listener,
            )
        }
        Log.i(TAG, "All medias processed: count=${medias.size}")

        withContext(Dispatchers.Main) {
            listener.onMediaProcessed()
        }
    }

    private suspend fun createChannel(medias: List<AlbumMediaModel>): Channel<AlbumMediaModel> {
        // With unlimited capacity, send never suspends, so all medias are queued before any
        // processing starts.
        val channel = Channel<AlbumMediaModel>(Channel.UNLIMITED)
        medias.forEach { channel.send(it) }
        // Closing the channel is what lets the for loop in transcodeMedias end after the last
        // item.
        channel.close()
        return channel
    }

    private suspend fun transcodeMedias(
        channel: Channel<AlbumMediaModel>,
        transcodeQuality: CompressQuality?,
        resolution: Int,
        listener: AlbumPickerMediaProcessListener
    ) {
        // There is a single consumer, so medias are processed one after another in selection
        // order.
        for (model in channel) {
            try {
                transcoder.processMedia(model, transcodeQuality, resolution, listener)
            } catch (e: Throwable) {
                Log.e(TAG, "processSelectedMedias: media processing failed, id=${model.id}," +
                        " name=${model.mediaName}: ${e.message}")
                withContext(Dispatchers.Main) {
                    NotifyMediaProgressFullFlagged(listener, model)
                }
            }
        }
    }

    companion object {
        private const val TAG = "AlbumPicker"
    }
}

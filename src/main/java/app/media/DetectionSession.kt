package app.media

import android.os.Handler
import android.os.Looper
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener
import kotlin.coroutines.Continuation

/** One video's transcode: where its result goes and whom its progress is reported to. */
internal class DetectionSession(
    val continuation: Continuation<CompressResult>,
    val processListener: AlbumPickerMediaProcessListener?,
    val model: AlbumMediaModel,
)

/** Reports a video's transcode progress (on the main thread, where it is posted). */
internal class ProgressRunnable(
    private val listener: AlbumPickerMediaProcessListener?,
    private val model: AlbumMediaModel,
    private val progress: Float,
) : Runnable {
    override fun run() {
        listener?.onMediaProcessing(model, progress, true)
    }
}

internal val mainHandler = Handler(Looper.getMainLooper())

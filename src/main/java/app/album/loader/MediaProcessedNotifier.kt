package app.album.loader

import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener

internal class MediaProcessedNotifier(private val listener: ElneTiaMediaProcessListener?) {
    /**
     * With a null listener this does nothing and returns null.
     */
    fun notifyProcessed() = listener?.onMediaProcessed()
}

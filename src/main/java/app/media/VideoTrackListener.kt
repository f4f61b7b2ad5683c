/*
 * Relays video encoder callbacks to the remuxer on the transcoder's customHandler thread. From the
 * sample timestamps it also reports throttled progress to the session's processListener through
 * mainHandler.
 */
package app.media

import android.media.MediaFormat
import android.os.SystemClock
import android.util.Log
import app.album.loader.TrackType

/**
 * 视频轨道转码监听器
 */
internal class VideoTrackListener(val transcoder: VideoTranscoder) {

    fun onTrackFormatChanged(format: MediaFormat) {
        transcoder.customHandler.post {
            transcoder.remuxer.addTrackAsync(format, TrackType.VIDEO)
        }
    }

    fun onTrackSampleAvailable(sample: EncodedFrame) {
        transcoder.customHandler.post {
            if (sample.isEndOfStream) Log.i("AlbumPicker", "Reached end of encoded video stream")
            transcoder.remuxer.enqueueSample(sample)
            // durationUs holds milliseconds, as setupVideoTrack stores them, which matches
            // timestampMs; a value of zero skips progress.
            val durationUs = transcoder.durationUs
            if (durationUs > 0 && !sample.isEndOfStream) {
                val fraction =
                    (sample.timestampMs.toFloat() / durationUs * 0.99f).coerceIn(0f, 0.99f)
                val now = SystemClock.elapsedRealtime()
                // lastProgressTime starts at 0, so the first eligible sample reports progress.
                if (now - transcoder.lastProgressTime.get() >= 100) { // 节流 100ms
                    transcoder.lastProgressTime.set(now)
                    transcoder.listener?.let { session ->
                        val progress = (0.01f + fraction * 0.99f).coerceAtMost(0.99f)
                        mainHandler.post(
                            ProgressRunnable(
                                session.processListener,
                                session.model,
                                progress
                            )
                        )
                    }
                }
            }
        }
    }

    fun onTrackError(errorMessage: String) {
        transcoder.customHandler.post {
            Log.e("AlbumPicker", "Video track transcoder error: $errorMessage")
            transcoder.remuxer.requestCancel()
        }
    }
}

/*
 * Relays audio encoder callbacks to the remuxer by posting each one to the transcoder's
 * customHandler, so addTrackAsync, enqueueSample and requestCancel all run on that one handler
 * thread. An error asks the remuxer to cancel.
 */
package app.media

import android.media.MediaFormat
import android.util.Log
import app.album.loader.TrackType

/**
 * 音频轨道转码监听器
 */
internal class AudioTrackListener(val transcoder: VideoTranscoder) {
    /**
     * 音频格式变化回调
     */
    fun onTrackFormatChanged(format: MediaFormat) {
        transcoder.customHandler.post {
            transcoder.remuxer.addTrackAsync(format, TrackType.AUDIO)
        }
    }

    /**
     * 音频样本可用回调
     */
    fun onTrackSampleAvailable(sample: EncodedFrame) {
        transcoder.customHandler.post {
            if (sample.isEndOfStream) Log.i("AlbumPicker", "Reached end of encoded audio stream")
            transcoder.remuxer.enqueueSample(sample)
        }
    }

    /**
     * 音频转码错误回调
     */
    fun onTrackError(errorMessage: String) {
        transcoder.customHandler.post {
            Log.e("AlbumPicker", "Audio track transcoder error: $errorMessage")
            transcoder.remuxer.requestCancel()
        }
    }
}

package app.media.codec

import android.media.MediaCodec
import android.media.MediaExtractor
import android.util.Log
import app.album.loader.TrackType
import app.media.AudioTrackListener
import app.media.EncodedFrame
import java.nio.ByteBuffer
import util.TrackUtils

/**
 * Audio of a transcode: the compressed samples are read from the extractor and handed on unchanged
 * (the audio track is remuxed, not re-encoded), on a thread of their own.
 */
internal class AudioTrackTranscoder(
    private val extractor: MediaExtractor,
    private val sampleBuffer: SampleBuffer,
) {
    @Volatile private var listener: AudioTrackListener? = null
    @Volatile private var released = false
    private var thread: Thread? = null
    private var trackIndex = -1

    fun setListener(listener: AudioTrackListener) {
        this.listener = listener
        thread?.let { return }
        thread = Thread({ pump() }, "AudioTrackTranscoder").apply { start() }
    }

    fun start() {
        trackIndex = TrackUtils.findTrackIndex(extractor, "audio/")
        require(trackIndex >= 0) { "no audio track" }
        extractor.selectTrack(trackIndex)
    }

    private fun pump() {
        val l = listener ?: return
        try {
            val format = extractor.getTrackFormat(trackIndex)
            l.onTrackFormatChanged(format)
            val max = if (format.containsKey("max-input-size")) format.getInteger("max-input-size") else 256 * 1024
            val buffer = ByteBuffer.allocate(max)
            val info = MediaCodec.BufferInfo()
            while (!released) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                info.set(0, size, extractor.sampleTime, flags)
                val (data, copy) = sampleBuffer.copy(buffer, info)
                l.onTrackSampleAvailable(EncodedFrame(data, copy, false, TrackType.AUDIO, copy.presentationTimeUs / 1000))
                buffer.clear()
                extractor.advance()
            }
            if (!released) l.onTrackSampleAvailable(EncodedFrame.END_OF_STREAM_AUDIO)
        } catch (e: Throwable) {
            Log.e("AlbumPicker", "Audio track failed: ${e.message}")
            if (!released) l.onTrackError(e.message ?: e.toString())
        }
    }

    fun release() {
        released = true
        thread?.join(1000)
        extractor.release()
    }
}

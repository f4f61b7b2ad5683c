/*
 * Muxes encoded video and, when enabled, audio frames into an MPEG-4 file on a dedicated
 * HandlerThread. start creates the thread and then the muxer, and addTrackAsync registers each
 * track's format. The muxer is started once the video format and, with audio enabled, the audio
 * format have been added. Frames from enqueueSample wait in per-track queues, and a self-reposting
 * pump drains them one frame per track per pass until each track has dequeued an end-of-stream
 * frame. Completion, failure and cancellation each release the muxer, report true or false to the
 * listener, and quit the loop.
 */
package remux

import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import app.album.loader.TrackType
import app.media.CustomHandlerPoster
import app.media.EncodedFrame
import app.media.codec.MessageHandler

/**
 * Writes encoded video and optional audio samples into one MP4 file. All muxer and queue state is
 * touched only on the MessageHandler thread; the public methods just post tasks to it.
 */
internal class Remuxer(private val outputPath: String) {
    /**
     * Null until start's task runs and again after releaseMuxer; addMuxerTrack, startIfReady and
     * writeQueued throw through requireNotNull when it is null, and that exception ends in fail.
     */
    private var muxer: MediaMuxer? = null
    private var handler: MessageHandler? = null
    /**
     * Once true, queued work stops: enqueueSample drops frames, tryFinish stops pumping, and a
     * second cancel does nothing.
     */
    @Volatile
    private var cancelled = false
    private var listener: CustomHandlerPoster? = null
    private var started = false

    /**
     * Track indices returned by MediaMuxer.addTrack; each stays -1 until its format is added.
     */
    private var videoTrack = -1
    private var audioTrack = -1
    private var hasVideoFormat = false
    private var hasAudioFormat = false
    private var audioEnabled = true
    private val videoQueue = ArrayDeque<EncodedFrame>()
    private val audioQueue = ArrayDeque<EncodedFrame>()
    /**
     * Set when that track's end-of-stream frame is dequeued, or set at start for a track that gets
     * no data; both true ends muxing.
     */
    private var videoFinished = false
    private var audioFinished = false
    /**
     * Keeps a pump task that is already queued from running again after completion has released
     * the muxer.
     */
    private var finished = false

    /**
     * Starts the message loop and creates the muxer on its thread.
     * The muxer is only controlled on MessageHandler's thread.
     */
    fun start(listener: CustomHandlerPoster, audioEnabled: Boolean) {
        Log.i("AlbumPicker", "Starting remuxer: outputPath=$outputPath")
        val handlerThread = HandlerThread("RemuxerThread")
        handlerThread.start()
        val newHandler = MessageHandler(handlerThread.looper)
        handler = newHandler
        // Listener and flag are assigned on the handler thread like the rest of the state. If the
        // MediaMuxer constructor throws, fail reports false and quits the loop.
        newHandler.postTask {
            this.listener = listener
            this.audioEnabled = audioEnabled
            try {
                muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            } catch (throwable: Throwable) {
                fail(throwable)
            }
        }
    }

    /**
     * The add runs on the handler thread and may start the muxer; any exception, including a null
     * muxer or MediaMuxer rejecting addTrack after start, goes to fail.
     */
    fun addTrackAsync(format: MediaFormat, trackType: TrackType) {
        handler?.postTask {
            try {
                addMuxerTrack(format, trackType)
                startIfReady()
            } catch (throwable: Throwable) {
                fail(throwable)
            }
        }
    }

    fun enqueueSample(sample: EncodedFrame) {
        handler?.postTask {
            // Frames arriving after cancel or failure are dropped, so the queues stay empty after
            // releaseMuxer cleared them.
            if (cancelled) {
                return@postTask
            }
            when (sample.trackType) {
                TrackType.VIDEO -> videoQueue.add(sample)
                TrackType.AUDIO -> audioQueue.add(sample)
            }
        }
    }

    fun release() {
        // Handler and listener are cleared first, so later public calls post nothing and no result
        // reaches the listener.
        val currentHandler = handler
        handler = null
        listener = null
        if (currentHandler == null) {
            releaseMuxer()
            return
        }

        var isHandlerThread = false
        try {
            val looper = Looper.myLooper()
            isHandlerThread = looper != null && looper == currentHandler.looper
        } catch (throwable: Throwable) {
            Log.e("CustomHandler", "isCurrentThread failed.", throwable)
        }

        val handlerThread = currentHandler.looper.thread
        // On the handler thread itself, or once that thread has ended, the muxer is released
        // inline, because a posted task would wait behind the caller or never run.
        if (isHandlerThread || !handlerThread.isAlive) {
            releaseMuxer()
            return
        }

        try {
            // Otherwise the release runs as a handler task, after the pump tasks already queued.
            currentHandler.postAndQuit {
                releaseMuxer()
                currentHandler.quit()
            }
        } catch (throwable: Throwable) {
        }
    }

    fun requestCancel() {
        handler?.postTask {
            // Only the first cancel releases and reports false; fail also sets cancelled, so a
            // cancel after a failure does nothing.
            if (cancelled) {
                return@postTask
            }
            cancelled = true
            releaseMuxer()
            listener?.post(false)
            handler?.quit()
        }
    }

    /**
     * Adds a track of the given type to the muxer.
     */
    private fun addMuxerTrack(format: MediaFormat, trackType: TrackType) {
        requireNotNull(muxer) { "muxer is null when adding track" }.apply {
            when (trackType) {
                TrackType.VIDEO -> {
                    videoTrack = addTrack(format)
                    hasVideoFormat = true
                    Log.i("AlbumPicker", "Added video track to muxer: trackIndex=$videoTrack, format=$format")
                }

                TrackType.AUDIO -> {
                    audioTrack = addTrack(format)
                    hasAudioFormat = true
                    Log.i("AlbumPicker", "Added audio track to muxer: trackIndex=$audioTrack, format=$format")
                }
            }
        }
    }

    /**
     * MediaMuxer needs every track added before start, so this waits for the video format and,
     * with audio enabled, the audio one. Example: with audioEnabled false, the first video format
     * starts the muxer and audioFinished becomes true, so the audio queue is never read.
     */
    private fun startIfReady() {
        if (!hasVideoFormat) {
            return
        }
        if (audioEnabled && !hasAudioFormat) {
            return
        }
        if (started) {
            return
        }
        requireNotNull(muxer) { "muxer is null when starting" }.start()
        started = true
        Log.i("AlbumPicker", "Started writing to muxer: videoTrack=$videoTrack, audioTrack=$audioTrack")
        videoFinished = !hasVideoFormat
        audioFinished = !audioEnabled || !hasAudioFormat
        // Pumping begins as a separate task, so the current addTrackAsync task returns first.
        handler?.postTask {
            tryFinish()
        }
    }

    private fun tryFinish() {
        // Every pass checks these flags again, so a cancel or failure breaks the repost chain.
        if (!started || finished || cancelled) {
            return
        }
        try {
            pumpSamples()
        } catch (throwable: Throwable) {
            fail(throwable)
        }
    }

    private fun fail(throwable: Throwable) {
        Log.e("AlbumPicker", "Remuxer failed: ${throwable.message}", throwable)
        cancelled = true
        releaseMuxer()
        listener?.post(false)
        handler?.quit()
    }

    private fun pumpSamples() {
        // Both tracks done: releaseMuxer stops the muxer, because started is true, then success is
        // reported.
        if (videoFinished && audioFinished) {
            finished = true
            Log.i("AlbumPicker", "Muxing completed")
            releaseMuxer()
            listener?.post(true)
            handler?.quit()
            return
        }

        // Writes at most one frame per unfinished track per pass, interleaving video and audio in
        // the order they were queued.
        val wroteVideo = if (!videoFinished) {
            writeQueued(videoQueue, videoTrack, true)
        } else {
            false
        }
        val wroteAudio = if (!audioFinished) {
            writeQueued(audioQueue, audioTrack, false)
        } else {
            false
        }

        // When a frame was handled, the next pass is posted at once to drain the backlog; an empty
        // pass retries after 1 ms instead of spinning.
        if (wroteVideo || wroteAudio) {
            handler?.postTask {
                tryFinish()
            }
        } else {
            val currentHandler = handler
            if (currentHandler != null) {
                try {
                    currentHandler.postDelayed({
                        tryFinish()
                    }, 1)
                } catch (throwable: Throwable) {
                    Log.e("CustomHandler", "postDelayedTask failed.", throwable)
                }
            }
        }
    }

    private fun writeQueued(queue: ArrayDeque<EncodedFrame>, trackIndex: Int, isVideo: Boolean): Boolean {
        val sample = queue.removeFirstOrNull() ?: return false
        // An end-of-stream frame marks its track done and is not written.
        if (sample.isEndOfStream) {
            if (isVideo) {
                videoFinished = true
                Log.i("AlbumPicker", "Finished writing video track")
            } else {
                audioFinished = true
                Log.i("AlbumPicker", "Finished writing audio track")
            }
        } else {
            val muxer = requireNotNull(muxer) { "muxer is null when writing sample" }
            muxer.writeSampleData(trackIndex, sample.data, sample.bufferInfo)
        }
        return true
    }

    private fun releaseMuxer() {
        // Frames still queued are discarded.
        videoQueue.clear()
        audioQueue.clear()
        // MediaMuxer.stop throws if start never ran, so stop is called only after start;
        // runCatching swallows stop and release errors, so muxer is still nulled.
        if (started) {
            runCatching {
                muxer?.stop()
            }
        }
        runCatching {
            muxer?.release()
        }
        muxer = null
    }
}

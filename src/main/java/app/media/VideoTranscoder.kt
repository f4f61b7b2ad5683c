/*
 * Transcodes one video into an output file. transcode rejects a second start, starts a dedicated
 * HandlerThread, and on that thread builds the video and audio track transcoders and a Remuxer,
 * then attaches the listeners that feed it. Track callbacks post back to customHandler, so remuxer
 * calls are serialized on that thread. finish releases the resources once, resumes the session's
 * continuation with a CompressResult and quits the handler. started is never reset, so an instance
 * transcodes only once.
 */
package app.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.HandlerThread
import android.util.Log
import app.media.codec.AudioTrackTranscoder
import app.media.codec.MessageHandler
import app.media.codec.SampleBuffer
import app.media.codec.VideoTrackTranscoder
import remux.Remuxer
import util.TrackUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume

/**
 * 视频转码器类
 * 处理视频解码、转码、重新封装的核心逻辑
 */
internal class VideoTranscoder(val context: Context) {
    lateinit var inputUri: Uri
    lateinit var outputFile: File
    lateinit var customHandler: MessageHandler
    val started = AtomicBoolean(false)
    val lastProgressTime = AtomicLong(0L)
    /**
     * Lets finish run only once, so the continuation, which may be resumed a single time, is not
     * resumed again.
     */
    var finished: Boolean = false
    /**
     * Despite the name, setupVideoTrack stores milliseconds here.
     */
    var durationUs: Long = 0
    lateinit var remuxer: Remuxer
    var listener: DetectionSession? = null
    lateinit var videoTrackTranscoder: VideoTrackTranscoder
    var audioTrackTranscoder: AudioTrackTranscoder? = null
    /**
     * The same buffer is handed to both track transcoders.
     */
    val sampleBuffer = SampleBuffer()

    /** Target of a transcode: shorter side in px and video bitrate in bps. */
    data class CompressConfig(val width: Int, val bitrate: Int)

    /**
     * 执行视频转码
     */
    fun transcode(
        videoUri: Uri,
        videoFile: File,
        config: CompressConfig,
        listener: DetectionSession
    ) {
        // A second call resumes its own caller's continuation at once with a failed result and
        // leaves the running transcode untouched.
        if (!started.compareAndSet(false, true)) {
            Log.e("AlbumPicker", "transcode already started, ignore duplicate call")
            listener.continuation.resume(CompressResult(videoFile, false, "transcode already started"))
            return
        }
        inputUri = videoUri
        outputFile = videoFile
        this.listener = listener

        val customThread = HandlerThread("VideoTranscoderThread").apply { start() }
        @Suppress("DEPRECATION")
        customHandler = MessageHandler(customThread.looper)
        Log.i("AlbumPicker", "Transcode started: inputUri=$inputUri, outputFile=${outputFile.absolutePath}")

        // All setup runs on the handler thread. Any failure, including a missing video track or a
        // zero duration, goes to finish(false), which releases whatever was created.
        customHandler.post {
            try {
                // 1. 初始化视频轨道转码
                setupVideoTrack(config)

                // 2. 初始化音频轨道转码
                val hasAudioTrack = setupAudioTrack()

                // 3. 初始化重新封装器
                remuxer = Remuxer(outputFile.absolutePath)
                val handlerPoster = CustomHandlerPoster(this)
                remuxer.start(handlerPoster, hasAudioTrack)

                // 4. 设置监听器
                videoTrackTranscoder.setListener(VideoTrackListener(this))
                audioTrackTranscoder?.setListener(AudioTrackListener(this))

            } catch (e: Throwable) {
                Log.e("AlbumPicker", "Transcode setup failed: ${e.message}", e)
                finish(false, e.message)
            }
        }
    }

    /**
     * 初始化视频轨道转码
     */
    @Throws(IOException::class)
    fun setupVideoTrack(config: CompressConfig) {
        val extractor = MediaExtractor().apply {
            setDataSource(context, inputUri, null)
            val videoTrackIndex = TrackUtils.findTrackIndex(this, "video/")

            // 获取源视频时长，用于后续计算进度
            val sourceDuration = if (videoTrackIndex >= 0) {
                val format = getTrackFormat(videoTrackIndex)
                // A missing KEY_DURATION counts as 0. For example, 12345678 µs becomes 12345 ms.
                val duration = (if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    format.getLong(MediaFormat.KEY_DURATION) // 微秒
                } else 0L) / 1000 // 转成毫秒，方便后续计算
                Log.i("AlbumPicker", "Source duration: ${duration}ms")
                duration
            } else 0L

            // 检查是否有效
            if (sourceDuration <= 0) {
                // The extractor is released before throwing because it is not handed to a
                // transcoder on this path.
                release()
                throw IllegalStateException("transcode: no video track found or duration is 0")
            }
            durationUs = sourceDuration
        }
        videoTrackTranscoder = VideoTrackTranscoder(extractor, config, sampleBuffer).apply { start() }
    }

    /**
     * 初始化音频轨道转码
     * @return 是否存在音频轨道
     */
    @Throws(IOException::class)
    fun setupAudioTrack(): Boolean {
        // This is a second extractor, separate from the video one, so each track transcoder gets
        // its own.
        val extractor = MediaExtractor().apply {
            setDataSource(context, inputUri, null)
        }

        val audioTrackIndex = TrackUtils.findTrackIndex(extractor, "audio/")
        val hasAudio = audioTrackIndex >= 0
        if (!hasAudio) {
            Log.i("AlbumPicker", "No audio track found, skip audio transcoding")
            // Released here because no transcoder receives it.
            extractor.release()
            return false
        }

        audioTrackTranscoder = AudioTrackTranscoder(extractor, sampleBuffer).apply { start() }
        Log.i("AlbumPicker", "Initialized audio transcoder")
        return true
    }

    /**
     * 转码完成/失败处理
     */
    fun finish(success: Boolean, errorMessage: String?) {
        if (finished) return
        finished = true
        if (success) {
            listener?.let { session ->
                mainHandler.post(
                    ProgressRunnable(
                        session.processListener,
                        session.model,
                        1f.coerceAtMost(0.99f)
                    )
                )
            }
        }
        Log.i("AlbumPicker", "Releasing all transcoder resources")

        // 按顺序释放所有资源（音频→视频→封装器→线程），释放失败时忽略
        try {
            audioTrackTranscoder?.release()
        } catch (e: Throwable) {
        }
        audioTrackTranscoder = null
        // The isInitialized checks cover setup that failed before the video transcoder or remuxer
        // was created.
        if (::videoTrackTranscoder.isInitialized) {
            try {
                videoTrackTranscoder.release()
            } catch (e: Throwable) {
            }
        }
        if (::remuxer.isInitialized) {
            try {
                remuxer.release()
            } catch (e: Throwable) {
            }
        }

        // The continuation is resumed only after the release steps, so the caller gets the result
        // after cleanup.
        listener?.let { session ->
            val result = CompressResult(outputFile, success, errorMessage)
            session.continuation.resume(result)
        }
        // customHandler is quit last, after the objects whose callbacks post to it have been
        // released.
        customHandler.quit()
    }
}

/*
 * Prepares a picked video by filling in a missing duration and saving a first-frame thumbnail,
 * then either copying the source into the cache or transcoding it to an MP4 there. processVideo
 * drives the flow: it picks a preset from the quality, lowers it when a file-size cap applies, and
 * asks needCompress whether the source's measured bitrate or size justifies transcoding. The media
 * model is changed in place (duration, thumbnail path, media path, isOrigin), and progress goes to
 * the listener on the main thread. Each branch ends either in a successful transcode or in
 * copyToCache, and both of these post the final 1.0 progress.
 */
package app.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener
import io.trtc.tuikit.albumpickercore.api.CompressQuality

import media.ImageUtils
import util.TrackUtils

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 视频处理器
 * 负责视频的拷贝和转码压缩，通过 AlbumPickerMediaProcessListener 回调处理结果。
 */
class VideoProcessor(private val context: Context) {
    companion object {
        private const val TAG = "AlbumPicker"
        /**
         * Callbacks are posted through this main-looper Handler, so they run after the current
         * main-thread task rather than inline, even inside withContext(Dispatchers.Main).
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * 拷贝视频到缓存目录
     */
    suspend fun copyToCache(media: AlbumMediaModel, listener: AlbumPickerMediaProcessListener?) {
        val copiedPath = ImageUtils.copyToCache(media.uri, media.mediaName, context)
        // A failed copy still reports progress 1.0 with the same flag, leaving mediaPath and
        // isOrigin as they were.
        if (copiedPath == null) {
            Log.e(TAG, "Copy media to cache failed, name=${media.mediaName}")
            withContext(Dispatchers.Main) {
                listener?.let { mainHandler.post({ it.onMediaProcessing(media, 1.0f, true) }) }
            }
            return
        }
        media.mediaPath = copiedPath.absolutePath
        // isOrigin true marks the cached file as an untouched copy of the source.
        media.isOrigin = true
        withContext(Dispatchers.Main) {
            listener?.let { mainHandler.post({ it.onMediaProcessing(media, 1.0f, true) }) }
        }
    }

    /**
     * 处理视频：根据 compressQuality 决定是否转码压缩，否则拷贝到缓存
     * @param media 媒体模型
     * @param compressQuality 压缩质量，null 表示原图
     * @param maxCompressFileSize 最大压缩文件大小（MB），0 表示不限制
     * @param listener 回调
     */
    suspend fun processVideo(media: AlbumMediaModel, compressQuality: CompressQuality?, maxCompressFileSize: Int, listener: AlbumPickerMediaProcessListener?) {
        Log.i(TAG, "Video processing started: name=${media.mediaName}, duration = ${media.duration}")
        // A duration of zero or less is read from metadata instead; a failed read or an unparsable
        // value leaves 0, which later switches off the size-cap adjustment.
        if (media.duration <= 0) {
            val uri = media.uri
            Log.i(TAG, "retrieveVideoDuration: uri=$uri")
            val retriever = MediaMetadataRetriever()
            val duration = try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            } catch (e: Throwable) {
                Log.w(TAG, "retrieveVideoDuration failed: ${e.message}")
                0
            } finally {
                // Released in finally so both paths free the retriever; errors from release itself
                // are swallowed.
                try { retriever.release() } catch (ignored: Throwable) {}
            }
            media.duration = duration
            Log.i(TAG, "Video duration updated: name=${media.mediaName}, duration=${media.duration}")
        }

        // 提取视频缩略图
        val thumbnail = ImageUtils.loadVideoThumbnail(context, media.uri, 0)
        // The bitmap is recycled once saved; the path stays null when no thumbnail bitmap was
        // returned.
        media.videoThumbnailPath = thumbnail?.let {
            ImageUtils.saveBitmapToFile(it, media.mediaName, context, 90, "_thumb.jpg").also { _ -> it.recycle() }
        }

        withContext(Dispatchers.Main) {
            // Progress 0 is reported before any copy or transcode starts.
            listener?.let { mainHandler.post({ it.onMediaProcessing(media, 0f, true) }) }
        }

        if (compressQuality == null) {
            Log.i(TAG, "No compress quality provided, fallback to copy: ${media.mediaName}")
            copyToCache(media, listener)
            return
        }

        val duration = media.duration
        // Presets are (720, 1,200,000) for STANDARD and (1080, 2,500,000) for HIGH.
        val presetCfg = when (compressQuality) {
            CompressQuality.STANDARD -> VideoTranscoder.CompressConfig(720, 1_200_000)
            CompressQuality.HIGH -> VideoTranscoder.CompressConfig(1080, 2_500_000)
        }
        var effectiveCfg = presetCfg
        if (maxCompressFileSize > 0 && duration > 0) {
            // Example: a 10 MB cap over 60,000 ms gives 83,886,080 bits / 60 s = 1,398,101 bps,
            // minus 64,000 and times 0.8 = 1,067,281. That is below either preset, so the config
            // becomes width 720 with bitrate 1,067,281.
            val safeBitRate = maxCompressFileSize * 1024L * 1024L * 8 / (duration / 1000.0)
            val adjusted = maxOf((safeBitRate - 64_000) * 0.8, 0.0)
            if (adjusted < presetCfg.bitrate) {
                val width = when {
                    adjusted < 600_000 -> 360
                    adjusted < 1_200_000 -> 720
                    else -> 1080
                }
                effectiveCfg = VideoTranscoder.CompressConfig(width, adjusted.toInt())
            }
        }

        // 解析真实比特率
        val shouldCompress = try {
            val extractor = MediaExtractor()
            val needed = try {
                extractor.setDataSource(context, media.uri, null)
                val trackIndex = TrackUtils.findTrackIndex(extractor, "video/")
                if (trackIndex < 0) {
                    Log.i(TAG, "No video track found, skip transcoding")
                    false
                } else {
                    val format = context.contentResolver.getType(media.uri) ?: ""
                    if (format != "video/mp4") {
                        Log.i(TAG, "Format conversion needed: mime=$format")
                        true
                    } else {
                        needCompress(extractor, trackIndex, media.uri, effectiveCfg, maxCompressFileSize)
                    }
                }
            } catch (e: Throwable) {
                Log.w(TAG, "needCompress check failed: ${e.message}")
                true
            } finally {
                // The outer catch also covers failures constructing the extractor, which the inner
                // try cannot reach.
                try { extractor.release() } catch (ignored: Throwable) {}
            }
            needed
        } catch (e: Throwable) {
            Log.w(TAG, "needCompress check failed: ${e.message}")
            true
        }

        if (!shouldCompress) {
            Log.i(TAG, "Video transcoding not needed, fallback to copy: ${media.mediaName}")
            copyToCache(media, listener)
            return
        }

        val transcoder = VideoTranscoder(context)
        val dateFormat = ImageUtils.dateFormat
        val albumCacheDir = File(context.cacheDir, "album_picker_cache")
        if (!albumCacheDir.exists()) {
            albumCacheDir.mkdirs()
        }
        val timestamp = dateFormat.format(java.util.Date())
        // The base name drops the extension and falls back to "media" when empty. For example
        // "clip.mov" becomes "<timestamp>_clip_<uuid>.mp4" and ".mov" becomes
        // "<timestamp>_media_<uuid>.mp4"; the UUID keeps repeated picks from colliding.
        val safeName = media.mediaName.substringBeforeLast(".")
            .ifEmpty { "media" }
        val prefix = "${timestamp}_${safeName}"
        val outputFile = File(albumCacheDir, "${prefix}_${java.util.UUID.randomUUID()}.mp4")

        // Resumed once, from the transcoder's finish; a second resume would throw.
        val result = suspendCoroutine<CompressResult> { cont ->
            transcoder.transcode(media.uri, outputFile, effectiveCfg, DetectionSession(cont, listener, media))
        }

        if (result.success) {
            // On success the final 1.0 progress is posted here, because copyToCache is not reached
            // on this path.
            media.mediaPath = result.outputFile.absolutePath
            media.isOrigin = false
            Log.i(TAG, "Video compress succeeded: outputPath=${media.mediaPath}, name=${media.mediaName}")
            withContext(Dispatchers.Main) {
                listener?.let { mainHandler.post({ it.onMediaProcessing(media, 1.0f, true) }) }
            }
        } else {
            Log.w(TAG, "Video compress failed: ${result.errorMessage}, fallback to copy, name=${media.mediaName}")
            val cacheDir = File(context.cacheDir, "album_picker_cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            // The partial output is removed before falling back to a plain copy of the source.
            if (outputFile.absolutePath.startsWith(cacheDir.absolutePath)) {
                outputFile.delete()
            }
            copyToCache(media, listener)
        }
        Log.i(TAG, "Video processing completed: name=${media.mediaName}")
    }

    /**
     * 判断视频是否需要压缩
     */
    private fun needCompress(extractor: MediaExtractor, trackIndex: Int, uri: Uri, cfg: VideoTranscoder.CompressConfig, maxCompressFileSize: Int): Boolean {
        val format = extractor.getTrackFormat(trackIndex)
        // Duration comes from the video track format, so a track without KEY_DURATION yields 0.
        val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
        val durationMs = durationUs / 1000

        val fileSize = try {
            // A missing descriptor or any error gives a size of 0.
            context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                pfd.statSize
            } ?: 0L
        } catch (e: Throwable) {
            0L
        }

        // The bitrate is whole-file bits per second. For example, 30,000,000 bytes over 60,000 ms
        // gives 4,000,000 bps; if size or duration is 0, it is 0 and only the size test can
        // trigger.
        val bitrate = if (durationMs > 0 && fileSize > 0) {
            (8 * fileSize * 1000 / durationMs).toInt()
        } else {
            0
        }

        val targetBitrate = cfg.bitrate + 64_000
        // With STANDARD, the target is 1,264,000, and transcoding happens above 1.2 times that
        // (1,516,800 bps), so 4,000,000 qualifies.
        val exceedsBitRate = bitrate > 0 && targetBitrate * 1.2 < bitrate
        // The cap is compared in bytes, using 1 MB = 1,048,576 bytes.
        val exceedsFileSize = maxCompressFileSize > 0 && fileSize > maxCompressFileSize * 1024L * 1024L

        val needed = exceedsBitRate || exceedsFileSize
        Log.i(TAG, "Evaluate compress need: bitrate=$bitrate, targetBitrate=$targetBitrate, fileSize=${fileSize / 1024}KB, maxFileSize=${maxCompressFileSize}MB → exceedsBitRate=$exceedsBitRate, exceedsFileSize=$exceedsFileSize → needCompress=$needed")
        return needed
    }
}

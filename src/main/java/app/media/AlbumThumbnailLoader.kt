/*
 * Loads thumbnails for album items. Bitmaps come from an in-memory cache when present; otherwise
 * they are decoded on background dispatchers while the view shows a placeholder. bindThumbnail is
 * the entry point for views: it checks bitmapCache and pendingKeys, then launches
 * LoadThumbnailIntoView on the main-thread scope. requestThumbnail waits for a decodeSemaphore
 * permit and switches to loadDispatcher. loadThumbnail2 does the platform thumbnail lookup or a
 * sampled decode.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import app.album.loader.LoadThumbnailIntoView
import app.album.loader.ReleaseAfterDelay
import app.album.loader.ThumbnailLoadTask
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * Only the application ContentResolver is stored; the Context passed in is not kept as a property.
 */
@NBSInstrumented
internal class AlbumThumbnailLoader(context: Context) {
    val contentResolver: ContentResolver = context.applicationContext.contentResolver
    /**
     * SupervisorJob keeps one failed load from cancelling its sibling loads, and Main.immediate
     * runs a launch made on the main thread without an extra dispatch.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val decodeDispatcher: CoroutineDispatcher
    val loadDispatcher: CoroutineDispatcher
    val decodeSemaphore: Semaphore

    init {
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        // Both dispatchers allow 4 to 8 parallel tasks: 2 cores give 4, 6 give 6, and 16 give 8.
        decodeDispatcher = Dispatchers.IO.limitedParallelism(availableProcessors.coerceIn(4, 8))
        loadDispatcher = Dispatchers.IO.limitedParallelism(availableProcessors.coerceIn(4, 8))
        // Permits are half the cores clamped to 2..4, so 2 cores give 2 and 12 cores give 4.
        decodeSemaphore = Semaphore((availableProcessors / 2).coerceIn(2, 4))
    }

    val pendingKeys = ConcurrentHashMap.newKeySet<String>()
    /**
     * The capacity is one eighth of the maximum heap in KiB; a 256 MiB heap gives 262144 / 8 =
     * 32768.
     */
    val bitmapCache = BitmapCache(Runtime.getRuntime().maxMemory().div(1024).toInt().div(8))

    /**
     * A cache hit is shown at once and returns null. A key already in pendingKeys gets only the
     * placeholder and no new job. Otherwise the placeholder is shown and the launched Job is
     * returned so the caller can cancel it.
     */
    fun bindThumbnail(
        imageView: ImageView,
        key: String,
        uri: Uri,
        mediaType: AlbumPickerMediaType,
        placeholderResId: Int,
    ): Job? {
        val cachedBitmap = bitmapCache.get(key)
        if (cachedBitmap != null) {
            imageView.setImageBitmap(cachedBitmap)
            return null
        }
        if (pendingKeys.contains(key)) {
            imageView.setImageResource(placeholderResId)
            return null
        }

        imageView.setImageResource(placeholderResId)
        val isVideo = mediaType == AlbumPickerMediaType.VIDEO
        return scope.launch {
            with(LoadThumbnailIntoView(isVideo, this@AlbumThumbnailLoader, key, uri, mediaType, imageView)) { loadInto() }
        }
    }

    /**
     * Suspends until a decode permit is free, then runs ThumbnailLoadTask on loadDispatcher. In
     * finally it cancels the releaser job and releases the permit only if the shared
     * releaserReleased flag is still false, setting the flag first so this path cannot release the
     * permit twice.
     */
    suspend fun requestThumbnail(
        key: String,
        uri: Uri,
        mediaType: AlbumPickerMediaType,
        signal: CancellationSignal,
    ): ProcessResult {
        decodeSemaphore.acquire()
        val releaserReleased = Ref.BooleanRef()
        val releaser = scope.launch {
            ReleaseAfterDelay(releaserReleased, this@AlbumThumbnailLoader).runAfterDelay()
        }
        try {
            return withContext(loadDispatcher) {
                ThumbnailLoadTask(this@AlbumThumbnailLoader, key, uri, mediaType, signal)
            }
        } finally {
            releaser.cancel()
            if (!releaserReleased.element) {
                releaserReleased.element = true
                decodeSemaphore.release()
            }
        }
    }

    /**
     * On Q and later it asks for a 256x256 thumbnail. If that throws, a cancelled signal yields
     * TopRootBinding, a video yields NoThumbnail, and an image falls through to a manual decode.
     * Before Q it looks up the MediaStore MINI_KIND thumbnail by row id, and only images without
     * one fall through.
     */
    @Throws(FileNotFoundException::class)
    fun loadThumbnail2(
        uri: Uri,
        mediaType: AlbumPickerMediaType,
        signal: CancellationSignal,
    ): ProcessResult {
        val isVideo = mediaType == AlbumPickerMediaType.VIDEO
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                return BitmapResult(contentResolver.loadThumbnail(uri, Size(256, 256), signal))
            } catch (e: Exception) {
                if (signal.isCanceled) {
                    return TopRootBinding
                }
                if (isVideo) {
                    return NoThumbnail
                }
            }
        } else {
            // A uri whose id cannot be parsed gives null here and skips the MediaStore lookup.
            val id = runCatching { ContentUris.parseId(uri) }.getOrNull()
            val mediaStoreThumb = if (id != null) {
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                if (mediaType == AlbumPickerMediaType.VIDEO) {
                    MediaStore.Video.Thumbnails.getThumbnail(
                        contentResolver,
                        id,
                        MediaStore.Video.Thumbnails.MINI_KIND,
                        options,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Thumbnails.getThumbnail(
                        contentResolver,
                        id,
                        MediaStore.Images.Thumbnails.MINI_KIND,
                        options,
                    )
                }
            } else null

            if (mediaStoreThumb != null) {
                return BitmapResult(mediaStoreThumb)
            }
            if (isVideo) {
                return NoThumbnail
            }
        }

        // This first pass reads only the bounds. A stream that cannot be opened or decoded leaves
        // a non-positive width or height, which the check below turns into NoThumbnail.
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        contentResolver.openInputStream(uri)?.use { input ->
            NBSBitmapFactoryInstrumentation.decodeStream(
                input,
                null,
                bounds,
            )
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return NoThumbnail
        }

        // The sample size doubles while both halved sides are at least 256. For 4000x3000 the
        // halves go 2000x1500, 1000x750, 500x375 and then 250x187, giving sampleSize 8 and a
        // 500x375 bitmap.
        var sampleSize = 1
        var halfWidth = bounds.outWidth / 2
        var halfHeight = bounds.outHeight / 2
        while (halfWidth >= 256 && halfHeight >= 256) {
            sampleSize = sampleSize shl 1
            halfWidth = halfWidth shr 1
            halfHeight = halfHeight shr 1
        }

        val bitmap = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.RGB_565
        }.let { options ->
            contentResolver.openInputStream(uri)?.use { input ->
                NBSBitmapFactoryInstrumentation.decodeStream(
                    input,
                    null,
                    options,
                )
            }
        }
        // A null decode, including a stream that cannot be reopened, becomes NoThumbnail.
        return bitmap?.let(::BitmapResult) ?: NoThumbnail
    }
}

/*
 * Turns a picked album item into a local file the picker can use. Videos go to VideoProcessor,
 * edited bitmaps are saved as JPEG, and other images are downscaled and re-encoded when a quality
 * is requested. Everything else, and any failed compression, is copied unchanged into cache. Each
 * path records its result on the model through mediaPath and isOrigin, and reports progress to the
 * listener through notifier classes run on the main dispatcher. Decoding, saving and copying run
 * on the caller's dispatcher; only the notifications switch threads.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.album.loader.NotifyMediaProgressFull
import app.album.loader.NotifyMediaProgressFullCopy
import app.album.loader.NotifyMediaProgressFullCopy2
import app.album.loader.NotifyMediaProgressFullFlagged
import app.album.loader.NotifyMediaProgressFullFlaggedCopy
import app.album.loader.NotifyMediaProgressHalf
import app.album.loader.NotifyMediaProgressHalfCopy
import app.album.loader.StartProgressNotifier
import media.ImageUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import io.trtc.tuikit.albumpickercore.api.CompressQuality
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@NBSInstrumented
class MediaTranscoder(val context: Context) {

    @Throws(FileNotFoundException::class)
    fun loadScaledBitmap(uri: Uri, maxDimensionPx: Int): Bitmap? {
        // The first pass reads only the dimensions and allocates no pixels. If the stream can't be
        // opened, the bounds stay non-positive and the check below returns null.
        val boundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { NBSBitmapFactoryInstrumentation.decodeStream(it, null, boundsOpts) }
        val w = boundsOpts.outWidth
        val h = boundsOpts.outHeight
        if (w <= 0 || h <= 0) return null

        // A non-positive target turns scaling off, so the image is decoded at full size with no
        // options.
        if (maxDimensionPx <= 0) {
            return ImageUtils.decodeImageStream(context, uri, null)
        }

        // Largest power-of-two sample size that keeps the shorter side at or above the target
        var sampleSize = 1
        val shorter = minOf(w, h)
        if (shorter > maxDimensionPx) {
            // Doubles the sample while halving again would still leave the shorter side at or
            // above the target. For example, with 4000x3000 and a target of 1080: 1500 >= 1080
            // gives a sample of 2, then 750 < 1080 stops the loop, so the decode is about
            // 2000x1500.
            while ((shorter / 2) / sampleSize >= maxDimensionPx) {
                sampleSize *= 2
            }
        }

        val decodeOpts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The power-of-two sample only roughly reduces the size; exact sizing is left to
        // scaleBitmap.
        val bitmap = ImageUtils.decodeImageStream(context, uri, decodeOpts) ?: return null
        return ImageUtils.scaleBitmap(bitmap, maxDimensionPx)
    }

    /**
     * Takes exactly one path, checked in this order: video, edited bitmap, compression, plain
     * copy. An edited bitmap wins over compression, so edits are saved even when no quality is
     * given.
     */
    suspend fun processMedia(model: AlbumMediaModel, compressQuality: CompressQuality?, videoTargetBytes: Int, listener: AlbumPickerMediaProcessListener) {
        val isVideo = model.type == AlbumPickerMediaType.VIDEO
        Log.i("AlbumPicker-Processor", "Process media started: id=${model.id}, name=${model.mediaName}, isVideo=$isVideo, uri=${model.uri}")

        if (isVideo) {
            val videoProcessor = VideoProcessor(context)
            videoProcessor.processVideo(model, compressQuality, videoTargetBytes, listener)
            return
        }

        val editedBitmap = model.editedBitmap
        if (editedBitmap != null) {
            processEditedImage(model, editedBitmap, compressQuality, listener)
            return
        }

        if (compressQuality != null) {
            // This when covers both enum values with no else branch, so adding a quality requires
            // a new branch here.
            val target = when (compressQuality) {
                CompressQuality.STANDARD -> ResizeTarget(1080)
                CompressQuality.HIGH -> ResizeTarget(1440)
            }
            compressImage(model, target, listener)
            return
        }

        copyMediaToCache(model, listener)
    }

    suspend fun processEditedImage(model: AlbumMediaModel, editedBitmap: Bitmap, compressQuality: CompressQuality?, listener: AlbumPickerMediaProcessListener) {
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.Main) {
            NotifyMediaProgressHalf(listener, model)
        }

        // Scales only when a quality is requested; otherwise the edited bitmap is saved at its own
        // size.
        val outputBitmap = if (compressQuality != null) {
            val target = when (compressQuality) {
                CompressQuality.STANDARD -> ResizeTarget(1080)
                CompressQuality.HIGH -> ResizeTarget(1440)
            }
            ImageUtils.scaleBitmap(editedBitmap, target.size)
        } else {
            editedBitmap
        }

        val path = ImageUtils.saveBitmapToFile(
            bitmap = outputBitmap,
            fileName = model.mediaName,
            context = context,
            quality = 90,
            extension = ".jpg"
        )

        // Identity check: only a separate scaled copy is recycled. The model's edited bitmap is
        // left usable, including when scaleBitmap returns the same instance.
        if (outputBitmap !== editedBitmap) {
            outputBitmap.recycle()
        }

        if (path == null) {
            Log.e("AlbumPicker-Processor", "Save edited image failed: name=${model.mediaName}")
            withContext(Dispatchers.Main) {
                // On a failed save the model is left unchanged and the listener gets the flagged
                // full-progress notice.
                NotifyMediaProgressFullFlagged(listener, model)
            }
            return
        }

        model.mediaPath = path
        model.isOrigin = false

        val cost = System.currentTimeMillis() - startTime
        Log.i("AlbumPicker-Processor", "processEditedImage cost time $cost")
        // Pads the work to at least 100 ms before reporting completion. For example, a cost of 30
        // ms waits another 70 ms.
        if (cost < 100) delay(100 - cost)
        withContext(Dispatchers.Main) {
            NotifyMediaProgressFull(listener, model)
        }
        Log.i("AlbumPicker-Processor", "Edited image saved: name=${model.mediaName}, path=$path")
    }

    suspend fun compressImage(model: AlbumMediaModel, target: ResizeTarget, listener: AlbumPickerMediaProcessListener) {
        withContext(Dispatchers.Main) {
            // Progress is reported before the decode begins, so the listener hears of the item
            // before any slow work.
            StartProgressNotifier(listener, model).run()
        }
        // Every failure here, whether a null decode, a failed save or any throwable other than
        // cancellation, falls back to copying the original.
        try {
            // May throw FileNotFoundException from opening the uri; the catch below turns that
            // into a copy.
            val bitmap = loadScaledBitmap(model.uri, target.size)
            if (bitmap == null) {
                Log.w("AlbumPicker-Processor", "Image decode failed, fallback to copy: name=${model.mediaName}")
                copyMediaToCache(model, listener)
                return
            }

            withContext(Dispatchers.Main) {
                NotifyMediaProgressHalfCopy(listener, model)
            }
            
            val path = ImageUtils.saveBitmapToFile(
                bitmap = bitmap,
                fileName = model.mediaName,
                context = context,
                quality = 90,
                extension = ".jpg"
            )
            
            // The bitmap is recycled right after saving, whether or not the save succeeded.
            bitmap.recycle()

            if (path == null) {
                Log.e("AlbumPicker-Processor", "Save compressed image failed, fallback to copy: name=${model.mediaName}")
                copyMediaToCache(model, listener)
                return
            }

            model.mediaPath = path
            // false marks the stored file as a re-encoded version rather than the original bytes.
            model.isOrigin = false
            withContext(Dispatchers.Main) {
                NotifyMediaProgressFullCopy(listener, model)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown, so a cancelled coroutine is not turned into a fallback
            // copy.
            if (t is CancellationException) throw t
            Log.e("AlbumPicker-Processor", "Image compression failed: ${t.message}, fallback to copy, name=${model.mediaName}")
            copyMediaToCache(model, listener)
        }
    }

    /**
     * The last fallback for every path. It copies the source bytes as they are and marks the
     * result as original.
     */
    suspend fun copyMediaToCache(model: AlbumMediaModel, listener: AlbumPickerMediaProcessListener) {
        val copyFile = ImageUtils.copyToCache(
            uri = model.uri,
            fileName = model.mediaName,
            context = context
        )
        // A failed copy leaves mediaPath unchanged and sends the flagged full-progress notice
        // instead of the plain one.
        if (copyFile == null) {
            Log.e("AlbumPicker-Processor", "Copy media to cache failed, name=${model.mediaName}")
            withContext(Dispatchers.Main) {
                NotifyMediaProgressFullFlaggedCopy(listener, model)
            }
            return
        }

        model.mediaPath = copyFile.absolutePath
        // true signals that the cached file holds the untouched source content.
        model.isOrigin = true
        withContext(Dispatchers.Main) {
            NotifyMediaProgressFullCopy2(listener, model)
        }
        Log.i("AlbumPicker-Processor", "Media copy completed: name=${model.mediaName}")
    }

}

/*
 * Turns picker content URIs into bitmaps and cache files. Video frames and EXIF-corrected images
 * are decoded, and scaleBitmap can shrink them. Copies and JPEG encodings go under the app cache's
 * album_picker_cache directory, named from the dateFormat timestamp, a base name and a random
 * UUID, with getFileSuffix choosing the copy's extension. Methods that produce a new bitmap
 * recycle their input, so callers must keep only the returned bitmap. Most failures are logged and
 * turned into null or the unchanged bitmap.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

@NBSInstrumented
object MediaHelper {
    /**
     * Gives a year-to-second timestamp prefix, so cache files sort by creation time; Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    /**
     * Takes the sync frame nearest the start of the video and scales it by its shorter side; null
     * if the source can't be opened, has no frame, or anything throws.
     */
    fun loadVideoThumbnail(
        context: Context,
        uri: Uri,
        maxSize: Int
    ): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val frameBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            frameBitmap?.let { scaleBitmap(it, maxSize) }
        } catch (error: Throwable) {
            Log.e("AlbumPicker-MediaHelper", "loadVideoThumbnail failed: ${error.message}")
            null
        } finally {
            // Runs on every path to free the native retriever; runCatching stops a failing release
            // from replacing the result.
            runCatching { retriever.release() }
        }
    }

    /**
     * Decodes with the given options, then applies the EXIF orientation; null when the resolver
     * gives no stream.
     */
    fun decodeImageStream(
        context: Context,
        uri: Uri,
        options: BitmapFactory.Options?
    ): Bitmap? {
        val decoded = context.contentResolver.openInputStream(uri)?.use {
            NBSBitmapFactoryInstrumentation.decodeStream(it, null, options)
        } ?: return null

        val orientation = try {
            // A second stream is needed because decoding consumed the first; a missing or
            // unreadable EXIF block counts as normal orientation, leaving the bitmap as decoded.
            context.contentResolver.openInputStream(uri)?.use { stream ->
                ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (error: Throwable) {
            Log.e("AlbumPicker-MediaHelper", "readExifOrientation failed: ${error.message}")
            ExifInterface.ORIENTATION_NORMAL
        }

        val matrix = Matrix()
        val needsTransform = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.postRotate(90f)
                true
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.postRotate(180f)
                true
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.postRotate(270f)
                true
            }

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                matrix.postScale(-1f, 1f)
                true
            }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.postScale(1f, -1f)
                true
            }

            // The rotation happens before the mirror because postScale applies after postRotate;
            // swapping the two calls here would give the other diagonal flip.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
                true
            }

            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
                true
            }

            else -> false
        }

        return if (needsTransform) {
            runCatching {
                // If a new bitmap comes back the original is recycled; on any failure the
                // uncorrected bitmap is returned instead.
                val transformed = Bitmap.createBitmap(
                    decoded,
                    0,
                    0,
                    decoded.width,
                    decoded.height,
                    matrix,
                    true
                )
                if (transformed != decoded) {
                    decoded.recycle()
                }
                transformed
            }.getOrElse { error ->
                Log.e("AlbumPicker-MediaHelper", "applyExifOrientation failed: ${error.message}")
                decoded
            }
        } else {
            decoded
        }
    }

    /**
     * Shrinks so the shorter side equals maxSize, keeping aspect ratio: 4000x3000 with maxSize
     * 1000 gives ratio 1000/3000 and a 1333x1000 result. Smaller images, or maxSize of zero or
     * less, return unchanged.
     */
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        if (maxSize <= 0) return bitmap
        val currentMax = minOf(bitmap.width, bitmap.height)
        if (currentMax <= maxSize) return bitmap
        val ratio = maxSize.toFloat() / currentMax
        // coerceAtLeast(1) stops a very thin image truncating to a zero side, which
        // createScaledBitmap rejects.
        val targetWidth = (bitmap.width * ratio).toInt().coerceAtLeast(1)
        val targetHeight = (bitmap.height * ratio).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true).also { scaled ->
            if (scaled != bitmap) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Copies the uri's content into a uniquely named cache file; a null uri or any thrown error
     * yields null.
     */
    fun copyToCache(
        uri: Uri?,
        mediaName: String,
        context: Context
    ): File? {
        if (uri == null) return null
        return runCatching {
            val cacheDir = File(context.cacheDir, "album_picker_cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val dateStr = dateFormat.format(Date())
            // 'clip.mp4' gives 'clip', a dotless name stays whole, and '.hidden' becomes empty and
            // falls back to 'media'.
            val baseName = mediaName.substringBeforeLast(".").ifEmpty { "media" }
            val suffix = getFileSuffix(uri, context)
            val cacheFile = File(cacheDir, "${dateStr}_${baseName}_${UUID.randomUUID()}$suffix")

            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(cacheFile).use { output ->
                    input.copyTo(output)
                }
            }
            cacheFile
        }.getOrElse { error ->
            Log.e("AlbumPicker-MediaHelper", "copyToCache failed: ${error.message}")
            null
        }
    }

    /**
     * Always encodes JPEG at the given quality and returns the absolute path; suffix only changes
     * the file name.
     */
    fun saveBitmapToFile(
        bitmap: Bitmap,
        mediaName: String,
        context: Context,
        quality: Int,
        suffix: String
    ): String? {
        return runCatching {
            val dateStr = dateFormat.format(Date())
            val baseName = mediaName.substringBeforeLast(".").ifEmpty { "media" }
            val cacheDir = File(context.cacheDir, "album_picker_cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val file = File(cacheDir, "${dateStr}_${baseName}_${UUID.randomUUID()}$suffix")
            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            }
            file.absolutePath
        }.getOrElse { error ->
            Log.e("AlbumPicker-MediaHelper", "saveBitmapToFile failed: ${error.message}")
            null
        }
    }

    /**
     * 'image/jpeg' gives '.jpg', 'image/png' '.png', 'video/mp4' '.mp4'; a null or other MIME type
     * gives an empty string.
     */
    fun getFileSuffix(uri: Uri, context: Context): String {
        val mimeType = context.contentResolver.getType(uri) ?: return ""
        return when {
            mimeType.startsWith("image/") -> ".${mimeType.substringAfter("image/").replace("jpeg", "jpg")}"
            mimeType.startsWith("video/") -> ".${mimeType.substringAfter("video/")}"
            else -> ""
        }
    }
}

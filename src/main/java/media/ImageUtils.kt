package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Bitmap and file helpers of the album picker: decoding, scaling, saving and copying into the
 * picker's cache folder (cacheDir/album_picker_cache).
 */
object ImageUtils {
    private const val TAG = "AlbumPicker-Processor"

    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    private fun cacheDir(context: Context): File =
        File(context.cacheDir, "album_picker_cache").apply { if (!exists()) mkdirs() }

    private fun baseName(fileName: String): String =
        fileName.substringBeforeLast(".").ifEmpty { "media" }

    fun decodeImageStream(context: Context, uri: Uri, options: BitmapFactory.Options?): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

    /** Scales so that the shorter side is maxSize; a bitmap already within it is returned as is. */
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val shorter = minOf(bitmap.width, bitmap.height)
        if (maxSize <= 0 || shorter <= maxSize) return bitmap
        val scale = maxSize.toFloat() / shorter
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    /** A frame of the video; maxSize 0 keeps its size. */
    fun loadVideoThumbnail(context: Context, uri: Uri, maxSize: Int): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.frameAtTime?.let { scaleBitmap(it, maxSize) }
        } catch (e: Throwable) {
            Log.w(TAG, "loadVideoThumbnail failed: ${e.message}")
            null
        } finally {
            try { retriever.release() } catch (ignored: Throwable) {}
        }
    }

    /** Saves as JPEG into the cache folder; returns the path, or null when writing fails. */
    fun saveBitmapToFile(bitmap: Bitmap, fileName: String, context: Context, quality: Int, extension: String): String? {
        val file = File(cacheDir(context), "${dateFormat.format(java.util.Date())}_${baseName(fileName)}$extension")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            file.absolutePath
        } catch (e: Throwable) {
            Log.e(TAG, "saveBitmapToFile failed: ${e.message}")
            null
        }
    }

    /** Copies the content unchanged into the cache folder, keeping the file's name. */
    fun copyToCache(uri: Uri, fileName: String, context: Context): File? {
        val name = fileName.ifEmpty { "media" }
        val file = File(cacheDir(context), "${dateFormat.format(java.util.Date())}_$name")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { src -> FileOutputStream(file).use { src.copyTo(it) } }
            file
        } catch (e: Throwable) {
            Log.e(TAG, "copyToCache failed: ${e.message}")
            file.delete()
            null
        }
    }
}

/*
 * Turns MediaStore rows for external images or videos into AlbumMediaModel lists. loadMediaModels
 * hands this helper to an AlbumMediaLoadTask on the IO dispatcher, which keeps the work off the
 * calling thread, and it maps a null result to an empty list. readMediaModels resolves column
 * indexes by name once, then walks the cursor. It skips rows without a usable id or size, and it
 * builds each row's content URI from the matching image or video collection. The two projections
 * list the same columns, and only the video one adds DURATION.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.album.loader.AlbumMediaLoadTask
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaQueryHelper(val context: Context) {
    val imageUri: Uri =
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val videoUri: Uri =
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    val imageProjection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT
    )

    val videoProjection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.DURATION
    )

    /**
     * A suspend function, so it must be called from a coroutine; isBucketAllItem and -1 are passed
     * to the task unchanged.
     */
    suspend fun loadMediaModels(isImage: Boolean, isBucketAllItem: Boolean): List<AlbumMediaModel> {
        return withContext(Dispatchers.IO) {
            AlbumMediaLoadTask(
                isImage,
                this@MediaQueryHelper,
                -1,
                isBucketAllItem
            ).run() ?: emptyList()
        }
    }

    /**
     * Reads from the cursor's current position to its end and doesn't close it, so the caller
     * keeps ownership and a fresh cursor yields every row. A column missing from the cursor gets
     * index -1 and its field gets a default.
     */
    fun readMediaModels(cursor: Cursor, isImage: Boolean): ArrayList<AlbumMediaModel> {
        val idIndex: Int
        val dateModifiedIndex: Int
        val displayNameIndex: Int
        val bucketIndex: Int
        val sizeIndex: Int
        val mimeIndex: Int
        val widthIndex: Int
        val heightIndex: Int
        val durationIndex: Int

        if (isImage) {
            idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
            dateModifiedIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED)
            displayNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            bucketIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            sizeIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
            mimeIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE)
            widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
            heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
            // Images never read durationIndex; -1 only gives the val a value in this branch.
            durationIndex = -1
        } else {
            idIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID)
            dateModifiedIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED)
            displayNameIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            bucketIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
            sizeIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)
            mimeIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE)
            widthIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH)
            heightIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT)
            durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
        }

        val queryUri = if (isImage) imageUri else videoUri

        val models = ArrayList<AlbumMediaModel>()
        while (cursor.moveToNext()) {
            val width = if (widthIndex != -1) cursor.getInt(widthIndex) else -1
            val height = if (heightIndex != -1) cursor.getInt(heightIndex) else -1
            // Rows are dropped when the width or height column is absent or the size is zero or
            // negative.
            if (width <= 0 || height <= 0) continue

            val id = if (idIndex != -1) cursor.getInt(idIndex) else -1
            if (id == -1) continue
            val mediaId = id.toString()

            // Appends the numeric id to the image or video collection URI; id 42 gives a URI
            // ending in /42.
            val mediaUri = Uri.withAppendedPath(queryUri, id.toString())
            val mimeType = if (mimeIndex != -1) cursor.getString(mimeIndex) ?: "" else ""
            val displayName = if (displayNameIndex != -1) cursor.getString(displayNameIndex) ?: "" else ""
            // A null or empty bucket name becomes the string '0'.
            val bucketName = (if (bucketIndex != -1) cursor.getString(bucketIndex) else null).let { if (it.isNullOrEmpty()) "0" else it }
            val dateModified = if (dateModifiedIndex != -1) cursor.getLong(dateModifiedIndex) else 0L
            val fileSize = if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L

            val (path, mediaType, duration) = if (isImage) {
                // MIME types ending in heic or heif, such as image/heif, count as LIVE_PHOTO;
                // other images are PHOTO with duration 0.
                val type = if (mimeType.endsWith("heic", ignoreCase = true) || mimeType.endsWith("heif", ignoreCase = true)) AlbumPickerMediaType.LIVE_PHOTO else AlbumPickerMediaType.PHOTO
                Triple(mediaId, type, 0)
            } else {
                // Duration is -1 when the column is missing.
                val videoDuration = if (durationIndex != -1) cursor.getInt(durationIndex) else -1
                // Offset video ids so they stay distinct from image ids
                val videoPath = (mediaId.toLong() + 10000000000L).toString()
                Triple(videoPath, AlbumPickerMediaType.VIDEO, videoDuration)
            }

            models.add(AlbumMediaModel(
                path,
                mediaUri,
                false,
                displayName,
                bucketName,
                dateModified,
                fileSize,
                mediaType,
                duration
            ))
        }
        return models
    }
}

/*
 * Describes one media item by id and Uri, with defaults for every other field; the var fields can
 * change after construction and still count in data-class equality and hashCode.
 */
package io.trtc.tuikit.albumpickercore.api

import android.graphics.Bitmap
import android.net.Uri

data class AlbumMediaModel(
    val id: String,
    val uri: Uri,
    val isSelected: Boolean = false,
    val mediaName: String = "",
    val albumName: String = "",
    val dateModified: Long = 0L,
    val size: Long = 0L,
    val type: AlbumPickerMediaType = AlbumPickerMediaType.PHOTO,
    var duration: Int = 0,
    var mediaPath: String? = null,
    var videoThumbnailPath: String? = null,
    var isOrigin: Boolean = true,
    var editedBitmap: Bitmap? = null
)

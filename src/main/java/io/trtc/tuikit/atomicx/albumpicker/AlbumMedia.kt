package io.trtc.tuikit.atomicx.albumpicker

import android.net.Uri
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType

/**
 * A picked medium as AlbumPickerListener hands it out. mediaPath is the processed (compressed or
 * copied) file once processing has reached it, else null.
 */
data class AlbumMedia(
    val id: String,
    val uri: Uri,
    val mediaType: AlbumMediaType,
    val mediaPath: String?,
    val isOrigin: Boolean,
    val size: Long,
    val duration: Int
)

internal fun AlbumMediaModel.toAlbumMedia(): AlbumMedia = AlbumMedia(
    id, uri,
    if (type == AlbumPickerMediaType.VIDEO) AlbumMediaType.VIDEO else AlbumMediaType.IMAGE,
    mediaPath, isOrigin, size, duration
)

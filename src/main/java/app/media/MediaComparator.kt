package app.media

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel

/** Newest first, as the MediaStore queries sort them. */
class MediaComparator : Comparator<AlbumMediaModel> {
    override fun compare(a: AlbumMediaModel, b: AlbumMediaModel): Int = b.dateModified.compareTo(a.dateModified)
}

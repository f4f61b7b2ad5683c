package app.media

import io.trtc.tuikit.albumpickercore.api.AlbumModel

/** Albums holding the most media first; equal counts by name. */
class AlbumComparator : Comparator<AlbumModel> {
    override fun compare(a: AlbumModel, b: AlbumModel): Int {
        val bySize = b.mediaModels.size.compareTo(a.mediaModels.size)
        return if (bySize != 0) bySize else a.name.compareTo(b.name)
    }
}

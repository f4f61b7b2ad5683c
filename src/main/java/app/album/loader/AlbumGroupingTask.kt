/*
 * Turns a flat media list into the albums the picker shows and publishes them on the main thread.
 * One pass fills a per-album map and separate photo and video lists. The summary albums come
 * first, then the per-album groups ordered by AlbumComparator, and CurrentAlbumUpdater hands the
 * result to the view model.
 */
package app.album.loader

import app.media.AlbumComparator
import app.media.AlbumPickerViewModel
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlbumGroupingTask(
    private val state: AlbumPickerViewModel,
    private val mediaList: List<AlbumMediaModel>,
    private val includeVideos: Boolean,
    private val includePhotos: Boolean,
) {
    suspend fun run() {
        val photoMedias = java.util.ArrayList<AlbumMediaModel>()
        val videoMedias = java.util.ArrayList<AlbumMediaModel>()
        val groupedMedias = LinkedHashMap<String, java.util.ArrayList<AlbumMediaModel>>()
        // Anything not typed VIDEO counts as a photo, and items with equal albumName values share
        // one group.
        mediaList.forEach { media ->
            val allMedias = groupedMedias.getOrPut(media.albumName) { java.util.ArrayList() }
            allMedias.add(media)
            if (media.type == AlbumPickerMediaType.VIDEO) {
                videoMedias.add(media)
            } else {
                photoMedias.add(media)
            }
        }
        val albumList = java.util.ArrayList<AlbumModel>()
        if (includeVideos && includePhotos) {
            albumList.add(AlbumModel("all Photos and Videos", mediaList, mediaList.firstOrNull()))
        }
        // Because && binds before ||, this album appears when only videos are requested, even if
        // it is empty, or whenever any video exists.
        if (includeVideos && !includePhotos || videoMedias.isNotEmpty()) {
            albumList.add(AlbumModel("all Videos", videoMedias, videoMedias.firstOrNull()))
        }
        if (!includeVideos && includePhotos || photoMedias.isNotEmpty()) {
            albumList.add(AlbumModel("all Photos", photoMedias, photoMedias.firstOrNull()))
        }
        // Each album's cover is its first item in mediaList order.
        val groups = groupedMedias.map { (name, medias) ->
            AlbumModel(name, medias, medias.firstOrNull())
        }.sortedWith(AlbumComparator())
        albumList.addAll(groups)
        withContext(Dispatchers.Main) {
            CurrentAlbumUpdater(state, albumList).update()
        }
    }
}

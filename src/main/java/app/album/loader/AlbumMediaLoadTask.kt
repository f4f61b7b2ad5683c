/*
 * Loads image and video entries from MediaStore, each through MediaQueryTask on the IO dispatcher,
 * and merges them into one list sorted by MediaComparator. A null cursor from either query, or any
 * thrown error, makes the whole load return null.
 */
package app.album.loader

import android.database.Cursor
import android.util.Log
import app.media.MediaComparator
import app.media.MediaQueryHelper
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlbumMediaLoadTask(
    private val includeImages: Boolean,
    private val reader: MediaQueryHelper,
    private val limit: Int,
    private val includeVideos: Boolean,
) {
    /**
     * The limit applies to each query separately, so with both kinds enabled a limit of 100 can
     * yield up to 200 items.
     */
    suspend fun run(): List<AlbumMediaModel>? {
        try {
            var cursor: Cursor?
            val result = java.util.ArrayList<AlbumMediaModel>()
            if (includeImages) {
                cursor = withContext(Dispatchers.IO) {
                    MediaQueryTask(
                        reader,
                        limit,
                        reader.imageUri,
                        reader.imageProjection
                    ).run()
                }
                // A failed image query ends the load before videos are tried.
                if (cursor == null) {
                    return null
                }
                // use closes the cursor after reading, even if reading throws.
                cursor.use { result.addAll(reader.readMediaModels(it, true)) }
            }
            if (includeVideos) {
                cursor = withContext(Dispatchers.IO) {
                    MediaQueryTask(
                        reader,
                        limit,
                        reader.videoUri,
                        reader.videoProjection
                    ).run()
                }
                if (cursor == null) {
                    return null
                }
                cursor.use { result.addAll(reader.readMediaModels(it, false)) }
            }
            return result.sortedWith(MediaComparator())
        } catch (e: Throwable) {
            Log.e("AlbumMediaLoader", "load media failed: ${e.message}")
        }
        return null
    }
}

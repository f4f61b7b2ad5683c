/*
 * Loads album media in two passes. On the first call only, a QueryMediaList snapshot is taken on
 * the IO dispatcher and handed to AlbumGroupingTask on Default. Then, after a 500 ms pause, every
 * call fetches a FetchMediaPage snapshot and groups it the same way.
 */
package app.album.loader

import android.util.Log
import app.media.AlbumPickerViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun LoadMediaTask(
    store: AlbumPickerViewModel,
    clearPrevious: Boolean,
    hasPermissions: Boolean,
) {
    try {
        // 首次加载特殊处理
        if (!store.loaded) {
            // Set before querying, so later calls skip this branch whatever the query's outcome.
            store.loaded = true
            val snapshot = withContext(Dispatchers.IO) {
                QueryMediaList(store, clearPrevious, hasPermissions)
            }
            withContext(Dispatchers.Default) {
                AlbumGroupingTask(store, snapshot, clearPrevious, hasPermissions).run()
            }
        }

        // 延迟加载后续数据
        delay(500L)

        val snapshot = withContext(Dispatchers.IO) {
            FetchMediaPage(store, clearPrevious, hasPermissions)
        }

        withContext(Dispatchers.Default) {
            AlbumGroupingTask(store, snapshot, clearPrevious, hasPermissions).run()
        }
    } catch (e: Throwable) {
        // Rethrows cancellation; any other Throwable is only logged.
        if (e is CancellationException) throw e
        Log.e("AlbumPickerStoreImpl", "Load media failed: ${e.message}")
    }
}

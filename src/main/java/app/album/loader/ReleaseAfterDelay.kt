/*
 * Releases the loader's decodeSemaphore one second after it is run, guarded by a shared flag.
 */
package app.album.loader

import app.media.AlbumThumbnailLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class ReleaseAfterDelay(
    private val released: Ref.BooleanRef,
    private val loader: AlbumThumbnailLoader,
) {
    suspend fun runAfterDelay() {
        // If the coroutine is cancelled during this wait, the release is skipped.
        delay(1000)
        // 只释放一次信号量
        if (!released.element) {
            released.element = true
            loader.decodeSemaphore.release()
        }
    }
}

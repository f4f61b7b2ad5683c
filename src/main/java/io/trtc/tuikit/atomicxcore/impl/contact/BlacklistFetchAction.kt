package io.trtc.tuikit.atomicxcore.impl.contact

/**
 * Fetches the blacklist map through the store.
 */
internal class BlacklistFetchAction(
    private val store: ContactStoreImpl,
) {
    /**
     * Returns the store's blacklist map unchanged and updates no flow.
     */
    suspend fun run() = store.suspendFetchBlackList()
}

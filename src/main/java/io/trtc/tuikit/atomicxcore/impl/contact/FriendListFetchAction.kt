package io.trtc.tuikit.atomicxcore.impl.contact

/**
 * Fetches the blacklist map through the store.
 */
internal class FriendListFetchAction(
    private val store: ContactStoreImpl,
) {
    /**
     * Returns the store's result as is and changes no store state.
     */
    suspend fun run() = store.suspendFetchBlackList()
}

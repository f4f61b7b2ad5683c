package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

/**
 * Loads the blacklist into the store and reports the result to [handler].
 */
internal class LoadContactsAction(
    private val store: ContactStoreImpl,
    private val handler: CompletionHandler?,
) {
    suspend fun run() {
        try {
            // Load blacklist
            val blacklistMap = store.suspendFetchBlackList()
            // Only the map values are kept, in the map's iteration order; the keys are dropped.
            store.blackListFlow.value = blacklistMap.values.toList()
            handler?.onSuccess()
        } catch (e: OperationException) {
            // Other exception types skip the handler and propagate to the caller.
            handler?.onFailure(e.code, e.message)
        }
    }
}

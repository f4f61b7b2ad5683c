/*
 * Runs a contact sync inside a coroutineScope, so the sync's parallel fetches finish before run
 * returns; an OperationException that escapes the sync reaches the handler's onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.coroutineScope

/**
 * Runs [SyncContactsAction] in its own coroutine scope and reports failures to [handler].
 */
internal class RefreshContactsAction(
    private val handler: CompletionHandler?,
    private val store: ContactStoreImpl,
) {
    suspend fun run() {
        try {
            coroutineScope {
                SyncContactsAction(store, handler).run(this)
            }
        } catch (e: OperationException) {
            // Success is reported by the sync itself, which calls onSuccess.
            handler?.onFailure(e.code, e.message)
        }
    }
}

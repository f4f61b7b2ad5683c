/*
 * Suspending action that removes one user from the blacklist through the store and reports the
 * outcome to an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal class RunWithCompletionCoroutine(
    private val repository: ContactStoreImpl,
    private val userId: String,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        // Only OperationException becomes onFailure; any other exception propagates to the caller.
        try {
            repository.suspendRemoveFromBlacklist(userId)
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.code, e.desc)
        }
    }
}

/*
 * Suspending action that sets one user's receive-message option through the store and reports
 * success or failure to an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

internal class SetReceiveMessageOptCoroutine(
    private val repository: ContactStoreImpl,
    private val userId: String,
    private val receiveMessageOpt: ReceiveMessageOpt,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        // Only OperationException maps to onFailure; any other exception leaves invoke without the
        // handler being told.
        try {
            repository.suspendSetReceiveMessageOpt(userId, receiveMessageOpt)
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.code, e.desc)
        }
    }
}

/*
 * Suspending action that sets a user's remark remotely, then mirrors it into the store's cached
 * friend list and notifies an optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.flow.update

internal class UpdateContactRemarkCoroutine(
    private val repository: ContactStoreImpl,
    private val userId: String,
    private val remark: String,
    private val handler: CompletionHandler?,
) {
    suspend operator fun invoke() {
        try {
            repository.suspendSetUserRemark(userId, remark)
            // This runs only after the remote call returns, so a failed call leaves the cache
            // untouched. Every contact whose userID matches gets the new remark.
            repository.friendListFlow.update { currentList ->
                currentList.map { contact ->
                    if (contact.userID == userId) contact.copy(remark = remark) else contact
                }
            }
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.code, e.desc)
        }
    }
}

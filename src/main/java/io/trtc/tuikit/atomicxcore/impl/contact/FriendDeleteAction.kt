/*
 * Deletes one friend, then removes that user from the store's friend list and dispatches a
 * FriendDeleted event with the user ID and its c2c conversation ID, before calling onSuccess.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

/**
 * Deletes a friend, removes it from the store's friend list and dispatches a "FriendDeleted" event.
 */
internal class FriendDeleteAction(
    private val store: ContactStoreImpl,
    private val userId: String,
    private val handler: CompletionHandler?,
) {
    suspend fun run() {
        try {
            // If this throws an OperationException, the list update, event and onSuccess are all
            // skipped and only onFailure runs.
            store.suspendDeleteFriend(userId)

            // Update friend list
            val current = store.friendListFlow.value.toMutableList()
            store.friendListFlow.value = current.filter { it.userID != userId }

            MessageEventDispatcher.dispatchEvent(
                name = "FriendDeleted",
                data = mapOf<String, Any?>(
                    "userID" to userId,
                    "conversationID" to "c2c_$userId"
                )
            )
            handler?.onSuccess()
        } catch (e: OperationException) {
            handler?.onFailure(e.code, e.message)
        }
    }
}

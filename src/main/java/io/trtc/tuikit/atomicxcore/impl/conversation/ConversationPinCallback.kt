/*
 * Applies a confirmed pin change to the in-memory conversation list, then reports success. On
 * failure the list is left unchanged and the handler gets the code plus fallback text if no
 * description came.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ConversationPinCallback(
    private val conversationStore: ConversationStore,
    private val handler: CompletionHandler?,
    private val conversationId: String,
    private val pinned: Boolean
) : V2TIMCallback {
    override fun onSuccess() {
        val current = conversationStore.conversationListFlow.value
        // The whole list is replaced by a new one, touching only the entry whose ID matches. If no
        // ID matches, the contents stay the same.
        conversationStore.conversationListFlow.value = current.map { item ->
            if (item.conversationID == conversationId) {
                item.copy(isPinned = pinned)
            } else {
                item
            }
        }
        // The handler runs after the list update, so it already sees the new pinned state.
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Unknown error")
    }
}

/*
 * Sends messages for one conversation. Create returns a MessageSendContext bound to the given
 * conversation ID, and each sendMessage call takes an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageSendContext

abstract class MessageInputStore(open val conversationID: String) {
    abstract fun sendMessage(
        info: MessageInfo,
        handler: CompletionHandler? = null
    )

    companion object {
        @JvmStatic
        fun create(conversationID: String): MessageInputStore {
            return MessageSendContext(conversationID)
        }
    }
}

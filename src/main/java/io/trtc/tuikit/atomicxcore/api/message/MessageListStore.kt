/*
 * Declares the message-list operations for one conversation and list type, and create returns a
 * MessageListStoreImpl built from them. Observers read messageListState for the current list and
 * its paging flags, and collect messageEventFlow for events. The fetch, receipt, download,
 * reaction, delete and forward calls each report through an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageListStoreImpl
import kotlinx.coroutines.flow.Flow

abstract class MessageListStore(
    open val conversationID: String,
    open val messageListType: MessageListType
) {
    abstract val messageListState: MessageListState
    abstract val messageEventFlow: Flow<MessageEvent>
    abstract fun fetchMessageList(option: MessageFetchOption, handler: CompletionHandler? = null)
    /**
     * Takes only a direction, unlike fetchMessageList, which takes a full MessageFetchOption.
     */
    abstract fun fetchMoreMessageList(type: MessageFetchDirection, handler: CompletionHandler? = null)
    abstract fun sendMessageReadReceipts(
        messages: List<MessageInfo>,
        handler: CompletionHandler? = null
    )

    abstract fun downloadMessageResource(
        message: MessageInfo,
        type: MessageMediaFileType,
        handler: CompletionHandler? = null
    )

    abstract fun fetchMessageReactions(messages: List<MessageInfo>, limit: Int, handler: CompletionHandler? = null)
    abstract fun deleteMessages(messages: List<MessageInfo>, handler: CompletionHandler? = null)
    /**
     * The option carries the forward type and optional merged-forward info, and the receiver is a
     * plain String.
     */
    abstract fun forwardMessages(
        messages: List<MessageInfo>,
        option: MessageForwardOption,
        receiver: String,
        handler: CompletionHandler? = null
    )

    companion object {
        @JvmStatic
        fun create(conversationID: String, messageListType: MessageListType): MessageListStore {
            return MessageListStoreImpl(conversationID, messageListType)
        }
    }
}

/*
 * Lists the message events a listener can receive, each carrying the affected messages. The class
 * is sealed, so a `when` over its five subclasses can be exhaustive.
 */
package io.trtc.tuikit.atomicxcore.api.message

sealed class MessageEvent {
    data class SendMessage(
        val message: MessageInfo
    ) : MessageEvent()

    data class RecvMessage(
        val message: MessageInfo
    ) : MessageEvent()

    /**
     * Only this event carries a direction; FetchMoreMessages has just the list.
     */
    data class FetchMessages(
        val messageList: List<MessageInfo>,
        val direction: MessageFetchDirection
    ) : MessageEvent()

    data class FetchMoreMessages(
        val messageList: List<MessageInfo>
    ) : MessageEvent()

    data class DeleteMessages(
        val messageList: List<MessageInfo>
    ) : MessageEvent()
}

/*
 * Finishes a fetch that loaded messages on both sides of a point. It sets both has-more flags,
 * replaces the message list with the combined result, emits a BOTH fetch event when that result is
 * not empty, and then reports success.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

internal fun completeFetchMessages(
    store: MessageListStoreImpl,
    oldMessages: List<MessageInfo>,
    option: MessageFetchOption,
    newMessages: List<MessageInfo>,
    allMessages: List<MessageInfo>,
    completion: DelegatingCompletionHandler
) {
    // Each side is checked against pageCount on its own. For example, pageCount 15 with 15 older
    // and 4 newer messages gives hasMoreOlder true and hasMoreNewer false.
    store.hasMoreOlder.value = oldMessages.size >= option.pageCount
    store.hasMoreNewer.value = newMessages.size >= option.pageCount
    // allMessages is taken as given; this function neither joins nor sorts the two sides itself.
    store.messageList.value = allMessages
    
    if (allMessages.isNotEmpty()) {
        store.emitEvent(MessageEvent.FetchMessages(
            messageList = allMessages,
            direction = MessageFetchDirection.BOTH
        ))
    }
    
    completion.onSuccess()
}

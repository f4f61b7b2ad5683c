/*
 * Applies one page of history from the IM SDK to the message list store. Pages fetched in the
 * OLDER direction are reversed and put in front of the list; pages from any other direction are
 * added at the end. A page that is not empty raises either a load-more event or a fetch event
 * carrying the direction. The size of the raw page then sets the matching has-more flag before the
 * handler is told of success.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoMapper
import kotlinx.coroutines.flow.update

/**
 * 内部回调类：实现 V2TIMValueCallback<List<V2TIMMessage>> 接口
 */
internal class FetchHistoryCallback(
    private val option: MessageFetchOption,
    private val store: MessageListStoreImpl,
    private val loadMore: Boolean,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(msgs: List<V2TIMMessage>) {
        // OLDER pages are reversed before mapping
        val orderedMessages = if (option.direction == MessageFetchDirection.OLDER) {
            // Reversing puts the page in the opposite order to the one it arrived in, so after
            // prepending, the last message received sits at the head of the list.
            msgs.reversed()
        } else {
            msgs
        }
        val messageInfoList = orderedMessages.map { MessageInfoMapper.toMessageInfo(it) }
        
        // Update messages list: OLDER prepends, others append
        store.messageList.update { currentMessages ->
            if (option.direction == MessageFetchDirection.OLDER) {
                // Example: with current [C, D], an OLDER page that maps to [A, B] gives [A, B, C,
                // D], and a NEWER page [E] gives [C, D, E].
                messageInfoList + currentMessages
            } else {
                currentMessages + messageInfoList
            }
        }
        
        // Emit event
        if (messageInfoList.isNotEmpty()) {
            // loadMore picks which kind of event is raised. An empty page raises nothing but still
            // updates the has-more flag below.
            if (loadMore) {
                store.emitEvent(MessageEvent.FetchMoreMessages(messageInfoList))
            } else {
                store.emitEvent(MessageEvent.FetchMessages(
                    messageList = messageInfoList,
                    direction = option.direction
                ))
            }
        }
        
        // Update pagination state
        val isPageFull = msgs.size >= option.pageCount
        // A page that reaches pageCount means more may exist: with pageCount 20, 20 messages set
        // the flag true and 19 set it false. NEWER sets hasMoreNewer; OLDER and every other
        // direction, BOTH included, set hasMoreOlder.
        when (option.direction) {
            MessageFetchDirection.NEWER -> store.hasMoreNewer.value = isPageFull
            else -> store.hasMoreOlder.value = isPageFull
        }
        
        // Success callback
        handler?.onSuccess()
    }

    /**
     * On failure, the list and both has-more flags keep their earlier values.
     */
    override fun onError(code: Int, desc: String) {
        // Error callback
        handler?.onFailure(code, desc)
    }
}

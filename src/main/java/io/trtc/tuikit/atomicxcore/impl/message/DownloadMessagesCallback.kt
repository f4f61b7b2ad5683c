/*
 * Receives a downloaded batch of messages from the IM SDK and maps each one. It replaces the
 * store's whole message list with the batch and emits a fetch event tagged with the requested
 * direction when the batch is not empty. It then reports the outcome to the completion handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoMapper

/**
 * 内部回调类：实现 V2TIMValueCallback<List<V2TIMMessage>> 接口
 */
internal class DownloadMessagesCallback(
    private val completion: DelegatingCompletionHandler,
    private val store: MessageListStoreImpl,
    private val option: MessageFetchOption
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
        // A null batch counts as a failure with code -1, and the store is left untouched.
        if (v2TIMMessages == null) {
            completion.onFailure(-1, "Download failed")
            return
        }
        
        val messageInfoList = v2TIMMessages.map { MessageInfoMapper.toMessageInfo(it) }
        // The list is replaced, not merged, so any messages already in the store are dropped.
        store.messageList.value = messageInfoList
        
        // An empty batch still clears the list and reports success, but it raises no event.
        if (messageInfoList.isNotEmpty()) {
            store.emitEvent(MessageEvent.FetchMessages(
                messageList = messageInfoList,
                direction = option.direction
            ))
        }
        
        completion.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        completion.onFailure(code, desc ?: "")
    }
}

/*
 * Copies read-receipt data fetched from the IM SDK onto the matching messages in the list store.
 * Receipts are indexed by message ID first, so each stored message needs only one map lookup
 * inside the atomic list update. A null or empty result leaves the store unchanged, and failures
 * are only printed.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.message.MessageReceipt
import kotlinx.coroutines.flow.update

/**
 * 内部回调类：实现 V2TIMValueCallback<List<V2TIMMessageReceipt>> 接口
 */
internal class MessageReceiptsCallback(
    private val store: MessageListStoreImpl
) : V2TIMValueCallback<@JvmSuppressWildcards List<V2TIMMessageReceipt>> {
    override fun onSuccess(receipts: List<V2TIMMessageReceipt>?) {
        // A null or empty result returns early without touching the list.
        if (receipts.isNullOrEmpty()) return
        
        // Receipts without a message ID are skipped
        val receiptMap = receipts.mapNotNull { receipt -> receipt.msgID?.let { it to receipt } }.toMap()
        
        store.messageList.update { currentMessages ->
            currentMessages.map { message ->
                val receipt = receiptMap[message.msgID]
                if (receipt != null) {
                    // The message's receipt is replaced whole, and the read and unread counts are
                    // converted with toInt.
                    message.copy(
                        receipt = MessageReceipt(
                            isPeerRead = receipt.isPeerRead,
                            readCount = receipt.readCount.toInt(),
                            unreadCount = receipt.unreadCount.toInt()
                        )
                    )
                } else {
                    message
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        println("[MessageListStore] Failed to get message read receipts: code=$code, desc=${desc ?: ""}")
    }
}

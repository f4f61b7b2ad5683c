/*
 * Writes the extension key-value pairs fetched for one message into that message's entry in the
 * list store. The entry is found by message ID inside an atomic update of the list, and its whole
 * extension list is replaced by the fetched one. Failures are only printed, and the store is not
 * changed.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import kotlinx.coroutines.flow.update

/**
 * 内部回调类：实现 V2TIMValueCallback<List<V2TIMMessageExtension>> 接口
 */
internal class MessageExtensionsCallback(
    private val info: MessageInfo,
    private val store: MessageListStoreImpl
) : V2TIMValueCallback<@JvmSuppressWildcards List<V2TIMMessageExtension>> {
    override fun onSuccess(v2TIMMessageExtensions: List<V2TIMMessageExtension>?) {
        // Without an ID no entry can be matched, so the result is dropped.
        val msgID = info.msgID ?: return
        
        store.messageList.update { currentMessages ->
            currentMessages.map { message ->
                if (message.msgID == msgID) {
                    // A null result becomes an empty list, which clears any earlier extensions.
                    // Elements that are not extensions are skipped.
                    val extensionsNew = v2TIMMessageExtensions?.mapNotNull {
                        if (it is V2TIMMessageExtension) {
                            MessageExtension().apply {
                                extensionKey = it.extensionKey
                                extensionValue = it.extensionValue
                            }
                        } else null
                    } ?: emptyList()
                    // Only the matched entry is copied; every other message is kept as the same
                    // object.
                    message.copy(extensionList = extensionsNew)
                } else {
                    message
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        println("[MessageListStore] Failed to get message extensions: code=$code, desc=${desc ?: ""}")
    }
}

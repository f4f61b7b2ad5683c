/*
 * Loads a page of messages on both sides of an anchor in one conversation. It runs two history
 * queries against the IM SDK at the same time, one for older and one for newer messages. It then
 * joins the older messages, the anchor and the newer messages into one chronological list. The
 * conversation ID prefix picks group or one-to-one lookup, and an image or video filter switches
 * both queries from cloud to local storage. The results are mapped to MessageInfo and handed to
 * completeFetchMessages on the main thread.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun MessageListStoreImpl.BidirectionalMessageFetch(
    fetchOption: MessageFetchOption,
    callback: CompletionHandler
) = coroutineScope {
    // Older messages are kept in chronological order (reversed from the SDK result)
    var olderMessages: List<V2TIMMessage> = emptyList()
    // Filled only by the newer query and kept in SDK order; it stays empty if that query fails.
    var newerMessages: List<V2TIMMessage> = emptyList()
    // Built from the filter set; an empty list means no type filter is applied.
    val messageTypes = mutableListOf<Int>()
    if (fetchOption.filterType.contains(MessageFilterType.Image)) {
        messageTypes.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)
    }
    if (fetchOption.filterType.contains(MessageFilterType.Video)) {
        messageTypes.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)
    }
    // Both option objects share the ID, count, anchor and type list, and differ only in getType
    // direction. A conversation ID with neither prefix leaves both groupID and userID null.
    val v2Option = V2TIMMessageListGetOption().apply {
        groupID = if (conversationID.startsWith("group_")) conversationID.replace("group_", "") else null
        userID = if (conversationID.startsWith("c2c_")) conversationID.replace("c2c_", "") else null
        count = fetchOption.pageCount
        // A raw message anchor takes precedence; lastMsgSeq is set only when the anchor message or
        // its raw message is null.
        fetchOption.message?.rawMessage?.let {
            lastMsg = it
        } ?: run {
            lastMsgSeq = fetchOption.messageSeq
        }
        messageTypeList = messageTypes
        // Any type filter forces a local-store query, so filtered pages come only from messages
        // already stored on the device.
        getType = if (messageTypes.isEmpty()) {
            V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        } else {
            V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
        }
    }
    // Both queries start before either is awaited, so they run concurrently. runCatching turns an
    // SDK error into a failed Result instead of letting it cancel the other query.
    val olderResult = async {
        runCatching {
            suspendCancellableCoroutine<List<V2TIMMessage>> { continuation ->
                V2TIMManager.getMessageManager().getHistoryMessageList(v2Option, ListResumeCallback(continuation))
            }.also { olderList ->
                olderMessages = olderList.reversed()
            }
        }
    }
    val messageOption1 = V2TIMMessageListGetOption().apply {
        groupID = if (conversationID.startsWith("group_")) conversationID.replace("group_", "") else null
        userID = if (conversationID.startsWith("c2c_")) conversationID.replace("c2c_", "") else null
        count = fetchOption.pageCount
        fetchOption.message?.rawMessage?.let {
            lastMsg = it
        } ?: run {
            lastMsgSeq = fetchOption.messageSeq
        }
        messageTypeList = messageTypes
        getType = if (messageTypes.isEmpty()) {
            V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
        } else {
            V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG
        }
    }
    val newerFetch = async {
        runCatching {
            suspendCancellableCoroutine<List<V2TIMMessage>> { continuation ->
                V2TIMManager.getMessageManager().getHistoryMessageList(messageOption1, ListResumeCallback(continuation))
            }.also {
                newerMessages = it
            }
        }
    }
    val result = olderResult.await()
    val newerResultAwait = newerFetch.await()
    // Failure is reported only when both sides fail. If just one side fails, the page is built
    // from the other side alone, with the failed side's list left empty.
    if (result.isFailure && newerResultAwait.isFailure) {
        val olderError = result.exceptionOrNull()
        val newerError = newerResultAwait.exceptionOrNull()
        val errorMsg = "Failed to fetch messages from both sides. " +
                "Older error: ${olderError?.message ?: "Unknown"}, " +
                "Newer error: ${newerError?.message ?: "Unknown"}"
        callback.onFailure(6005, errorMsg)
        return@coroutineScope
    }
    val combinedMessages: MutableList<V2TIMMessage> = mutableListOf()
    if (result.isSuccess) {
        combinedMessages.addAll(olderMessages)
    }
    // With an anchor message, the anchor is placed between the two halves. Without one, the newest
    // older message is dropped instead; for example, older [m1, m2, m3] plus newer [m5] becomes
    // [m1, m2, m5].
    fetchOption.message?.rawMessage?.let {
        combinedMessages.add(it)
    } ?: run {
        if (combinedMessages.isNotEmpty()) {
            combinedMessages.removeAt(combinedMessages.size - 1)
        }
    }
    if (newerResultAwait.isSuccess) {
        combinedMessages.addAll(newerMessages)
    }
    val messageInfoList = combinedMessages.map { MessageInfoMapper.toMessageInfo(it) }
    // The older and newer halves are passed separately alongside the merged list, and the caller's
    // callback is wrapped in DelegatingCompletionHandler.
    withContext(Dispatchers.Main) {
        completeFetchMessages(this@BidirectionalMessageFetch, olderMessages.map { MessageInfoMapper.toMessageInfo(it) },
            fetchOption, newerMessages.map { MessageInfoMapper.toMessageInfo(it) }, messageInfoList,
            DelegatingCompletionHandler(callback))
    }
}

/*
 * Keeps the logged-in user's conversation list, its paging flag and the total unread count in
 * StateFlows. fetchConversationList resets paging and loads the first page, and
 * fetchMoreConversationList loads the next page from nextSeq. Every page, single fetch and SDK
 * listener event goes through merge, which upserts by conversationID, drops entries that fail the
 * current filter and re-sorts with pinned entries first, then newest. Of the write calls, mute
 * patches receiveOption locally, while delete, unread clearing, history clearing and draft calls
 * change no local state themselves.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListState
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationType
import io.trtc.tuikit.atomicxcore.api.conversation.GroupAtInfo
import io.trtc.tuikit.atomicxcore.api.conversation.GroupAtType
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The conversation list of the logged-in IM user: fetched in pages and kept current by the IM conversation
 * listener, which it registers when created.
 */
class ConversationStore : ConversationListStore() {
    internal val conversationListFlow = MutableStateFlow<List<ConversationInfo>>(emptyList())
    /**
     * Set from the last page's isFinished. When it is false, fetchMoreConversationList reports
     * success without sending a request.
     */
    private val hasMore = MutableStateFlow(false)
    private val totalUnread = MutableStateFlow(0L)
    private val state = ConversationListState(conversationListFlow.asStateFlow(), hasMore.asStateFlow(), totalUnread.asStateFlow())
    /**
     * Cursor for the next page: 0 starts from the beginning, and each page replaces it with that
     * page's nextSeq.
     */
    private var nextSeq = 0L
    /**
     * The option of the last fetchConversationList call. merge filters every later update with it,
     * listener events included.
     */
    private var option = ConversationFetchOption()

    private val listener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = merge(conversationList)

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = merge(conversationList)

        override fun onConversationDeleted(conversationIDList: List<String>) {
            conversationListFlow.update { list -> list.filterNot { it.conversationID in conversationIDList } }
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            totalUnread.value = totalUnreadCount
        }
    }

    /**
     * The listener is registered while the store is built, so events can arrive before any fetch;
     * those are merged against the default option.
     */
    init {
        V2TIMManager.getConversationManager().addConversationListener(listener)
    }

    override fun getConversationListState(): ConversationListState = state

    /**
     * A null filter lets everything through; otherwise every set criterion must hold. For example,
     * a filter with hasUnreadCount true rejects a conversation whose unreadCount is 0. An UNKNOWN
     * type and a null markType add no restriction.
     */
    private fun matches(info: ConversationInfo): Boolean {
        val filter = option.filter ?: return true
        if (filter.type != ConversationType.UNKNOWN && filter.type != info.type) return false
        if (filter.markType != null && filter.markType !in info.markList) return false
        if (filter.hasUnreadCount == true && info.unreadCount == 0) return false
        if (filter.hasGroupAtInfo == true && info.groupAtInfoList.isEmpty()) return false
        return true
    }

    /**
     * Conversion runs once, outside update, whose lambda can run more than once under contention.
     * byId starts from the current list, so untouched entries are kept before sorting.
     */
    private fun merge(changed: List<V2TIMConversation>) {
        val infos = changed.map { toInfo(it) }
        conversationListFlow.update { list ->
            val byId = LinkedHashMap<String, ConversationInfo>()
            list.forEach { byId[it.conversationID] = it }
            // A changed conversation that no longer matches is removed; for example, reading all
            // its messages drops it from a hasUnreadCount view.
            infos.forEach { if (matches(it)) byId[it.conversationID] = it else byId.remove(it.conversationID) }
            sort(byId.values.toList())
        }
    }

    /**
     * Pinned entries come first, and each part is ordered by last message timestamp, newest first.
     * Conversations without a last message have timestamp 0 and sink to the bottom of their part.
     */
    private fun sort(list: List<ConversationInfo>): List<ConversationInfo> =
        list.sortedWith(compareByDescending<ConversationInfo> { it.isPinned }.thenByDescending { it.timestamp })

    override fun fetchConversationInfo(conversationId: String, handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation> {
            // A single fetched conversation is merged like a listener event, so it is filtered and
            // sorted the same way.
            override fun onSuccess(conversation: V2TIMConversation) {
                merge(listOf(conversation))
                handler?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                handler?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler?) {
        // The list is cleared before the request, so observers see an empty list until the first
        // page arrives, and it stays empty if the request fails.
        this.option = option
        nextSeq = 0
        conversationListFlow.value = emptyList()
        fetchPage(completion)
    }

    override fun fetchMoreConversationList(completion: CompletionHandler?) {
        if (!hasMore.value) {
            completion?.onSuccess()
            return
        }
        fetchPage(completion)
    }

    private fun fetchPage(completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, option.count, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                nextSeq = result.nextSeq
                hasMore.value = !result.isFinished
                merge(result.conversationList)
                // The unread refresh is fired without waiting for it: completion runs straight
                // after, and a failed count is dropped.
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
                    override fun onSuccess(count: Long) {
                        totalUnread.value = count
                    }

                    override fun onError(code: Int, desc: String?) {}
                })
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    /**
     * Shared by the plain SDK calls: after runs before the handler on success and does not run at
     * all on failure.
     */
    private fun callback(handler: CompletionHandler?, after: () -> Unit = {}) = object : V2TIMCallback {
        override fun onSuccess() {
            after()
            handler?.onSuccess()
        }

        override fun onError(code: Int, desc: String?) {
            handler?.onFailure(code, desc ?: "")
        }
    }

    override fun deleteConversation(conversationId: String, handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback(handler))
    }

    /**
     * The pin result goes through ConversationPinCallback, which is given this store, the id and
     * the new pin state.
     */
    override fun pinConversation(conversationId: String, isPinned: Boolean, handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isPinned, ConversationPinCallback(this, handler, conversationId, isPinned))
    }

    override fun muteConversation(conversationId: String, isMuted: Boolean, handler: CompletionHandler?) {
        // Muting maps to not-notify, so messages still arrive but without a notification; unmuting
        // restores normal receiving.
        val opt = if (isMuted) V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE else V2TIMConversation.V2TIM_RECEIVE_MESSAGE
        val after = { conversationListFlow.update { list -> list.map { if (it.conversationID == conversationId) it.copy(receiveOption = ReceiveMessageOpt.parse(opt)) else it } } }
        when {
            // The SDK sets receive options per user or per group, so the id's prefix decides which
            // call is made. For example, c2c_u1 sends [u1] to the C2C setter. An id with neither
            // prefix fails with 6017 without any SDK call.
            conversationId.startsWith(C2C_PREFIX) ->
                V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(listOf(conversationId.removePrefix(C2C_PREFIX)), opt, callback(handler, after))
            conversationId.startsWith(GROUP_PREFIX) ->
                V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(conversationId.removePrefix(GROUP_PREFIX), opt, callback(handler, after))
            else -> handler?.onFailure(ERR_INVALID_PARAMETERS, "unknown conversation $conversationId")
        }
    }

    override fun markConversation(conversationIdList: List<String>, markType: ConversationMarkType, enableMark: Boolean, handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().markConversation(conversationIdList, markType.value, enableMark,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(results: List<V2TIMConversationOperationResult>) {
                    // The first conversation with a non-zero resultCode turns the whole call into
                    // a failure. Marks are not written to the local list.
                    val failed = results.firstOrNull { it.resultCode != 0 }
                    if (failed != null) handler?.onFailure(failed.resultCode, failed.resultInfo ?: "") else handler?.onSuccess()
                }

                override fun onError(code: Int, desc: String?) {
                    handler?.onFailure(code, desc ?: "")
                }
            })
    }

    override fun clearConversationUnreadCount(conversationId: String, handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, callback(handler))
    }

    override fun clearConversationMessages(conversationId: String, handler: CompletionHandler?) {
        // Uses the same prefix dispatch as muting, and success leaves the conversation's entry in
        // the list untouched.
        when {
            conversationId.startsWith(C2C_PREFIX) ->
                V2TIMManager.getConversationManager().clearC2CHistoryMessage(conversationId.removePrefix(C2C_PREFIX), callback(handler))
            conversationId.startsWith(GROUP_PREFIX) ->
                V2TIMManager.getConversationManager().clearGroupHistoryMessage(conversationId.removePrefix(GROUP_PREFIX), callback(handler))
            else -> handler?.onFailure(ERR_INVALID_PARAMETERS, "unknown conversation $conversationId")
        }
    }

    override fun setConversationDraft(conversationId: String, draftText: String?, handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, draftText, callback(handler))
    }

    override fun getConversationTotalUnreadCount(handler: CompletionHandler?) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                totalUnread.value = count
                handler?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                handler?.onFailure(code, desc ?: "")
            }
        })
    }

    companion object {
        private const val C2C_PREFIX = "c2c_"
        private const val GROUP_PREFIX = "group_"
        private const val ERR_INVALID_PARAMETERS = 6017

        /**
         * Fields the SDK may leave null become empty strings, empty lists or 0. An unparsable type
         * becomes UNKNOWN, and only a text element fills lastMessageText.
         */
        fun toInfo(c: V2TIMConversation): ConversationInfo {
            val last: V2TIMMessage? = c.lastMessage
            return ConversationInfo(
                conversationID = c.conversationID ?: "",
                type = ConversationType.parse(c.type) ?: ConversationType.UNKNOWN,
                userID = c.userID,
                groupID = c.groupID,
                title = c.showName ?: "",
                avatarURL = c.faceUrl,
                unreadCount = c.unreadCount,
                lastMessageText = last?.textElem?.text,
                lastMessageSender = last?.sender,
                timestamp = last?.timestamp ?: 0L,
                isPinned = c.isPinned,
                draft = c.draftText,
                receiveOption = ReceiveMessageOpt.parse(c.recvOpt),
                markList = ConversationMarkType.parseList(c.markList ?: emptyList()),
                groupAtInfoList = (c.groupAtInfoList ?: emptyList()).map { GroupAtInfo(it.seq, GroupAtType.parse(it.atType)) },
            )
        }
    }
}

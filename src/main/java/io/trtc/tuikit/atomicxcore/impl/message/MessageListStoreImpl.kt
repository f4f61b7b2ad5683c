/*
 * Keeps one conversation's message list in state flows and fills it from IM history.
 * fetchMessageList clears the list and loads a first page, storing its option;
 * fetchMoreMessageList reuses that option and pages on from the first or last loaded message.
 * Construction does three things: it registers a history listener with the message manager,
 * registers the store's binding with MessageEventDispatcher for each name in EVENTS, and starts a
 * main-thread collector on eventFlow, which emitEvent also feeds. Read receipts, reactions and
 * deletion pass the messages' raw IM objects to the message manager, while forwarding re-sends
 * copies through a MessageSendContext.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListState
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageMediaFileType
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The message list of one conversation ("c2c_<userID>" or "group_<groupID>"), read page by page from IM; the
 * callbacks and MessageHistoryListener of this package write its flows.
 */
internal class MessageListStoreImpl(
    override val conversationID: String,
    override val messageListType: MessageListType
) : MessageListStore(conversationID, messageListType) {

    /**
     * SupervisorJob keeps a failing child from cancelling the collector, emitter and fetch
     * coroutines that share this scope; Dispatchers.Main runs them all on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The mutable flows are internal so this package's callbacks and listeners can write them;
     * messageListState and messageEventFlow expose only read-only views.
     */
    internal val messageList = MutableStateFlow<List<MessageInfo>>(emptyList())
    internal val hasMoreOlder = MutableStateFlow(false)
    internal val hasMoreNewer = MutableStateFlow(false)
    /**
     * With extraBufferCapacity 64, up to 64 events can wait for slow collectors before an emitter
     * has to suspend.
     */
    internal val eventFlow = MutableSharedFlow<MessageEvent>(extraBufferCapacity = 64)

    override val messageListState = MessageListState(
        messageList.asStateFlow(), hasMoreOlder.asStateFlow(), hasMoreNewer.asStateFlow()
    )
    override val messageEventFlow: Flow<MessageEvent> = eventFlow.asSharedFlow()

    /**
     * Stored by fetchMessageList so that fetchMoreMessageList keeps the page count and other
     * settings and changes only the anchor and direction.
     */
    private var fetchOption = MessageFetchOption()

    // MessageEventDispatcher holds its observers weakly; the store keeps its binding.
    private val binding = MessageStoreBinding(this)

    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(MessageHistoryListener(this))
        // One registration per event name, all pointing at the same binding.
        EVENTS.forEach { MessageEventDispatcher.addObserver(it, binding) }
        // Every event that reaches eventFlow, from emitEvent or elsewhere, is also handled by
        // MessageEventCollector for this store, besides reaching outside collectors of
        // messageEventFlow.
        scope.launch { eventFlow.collect(MessageEventCollector(this@MessageListStoreImpl)) }
    }

    internal fun emitEvent(event: MessageEvent) {
        // The emit runs in a launched coroutine, so the caller never waits when the event buffer
        // is full.
        scope.launch { MessageEventEmitter(this@MessageListStoreImpl, event).emit() }
    }

    override fun fetchMessageList(option: MessageFetchOption, handler: CompletionHandler?) {
        fetchOption = option
        // Cleared before either path starts, so observers see an empty list until the first page
        // arrives.
        messageList.value = emptyList()
        // BOTH goes to BidirectionalMessageFetch in a coroutine; every other direction makes a
        // single history request.
        if (option.direction == MessageFetchDirection.BOTH) {
            scope.launch { BidirectionalMessageFetch(option, DelegatingCompletionHandler(handler)) }
            return
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(
            getOption(option), FetchHistoryCallback(option, this, false, handler)
        )
    }

    override fun fetchMoreMessageList(type: MessageFetchDirection, handler: CompletionHandler?) {
        val current = messageList.value
        // NEWER pages on from the last loaded message and any other direction from the first. With
        // an empty list the anchor is null, so getOption falls back to the stored messageSeq.
        val anchor = if (type == MessageFetchDirection.NEWER) current.lastOrNull() else current.firstOrNull()
        val option = fetchOption.copy(message = anchor, direction = type)
        V2TIMManager.getMessageManager().getHistoryMessageList(
            getOption(option), FetchHistoryCallback(option, this, true, handler)
        )
    }

    private fun getOption(option: MessageFetchOption) = V2TIMMessageListGetOption().apply {
        // For "group_g1", groupID is "g1" and userID is null; for "c2c_u1" it is the reverse. An
        // ID with neither prefix leaves both null.
        groupID = if (conversationID.startsWith("group_")) conversationID.removePrefix("group_") else null
        userID = if (conversationID.startsWith("c2c_")) conversationID.removePrefix("c2c_") else null
        count = option.pageCount
        // A raw anchor message takes priority; lastMsgSeq is set only when there is none.
        option.message?.rawMessage?.let { lastMsg = it } ?: run { lastMsgSeq = option.messageSeq }
        // Every direction other than NEWER, BOTH included, reads older cloud messages.
        getType = if (option.direction == MessageFetchDirection.NEWER) {
            V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
        } else {
            V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        }
    }

    override fun sendMessageReadReceipts(messages: List<MessageInfo>, handler: CompletionHandler?) {
        V2TIMManager.getMessageManager().sendMessageReadReceipts(rawMessages(messages), PlainCompletionCallback(handler))
    }

    override fun downloadMessageResource(message: MessageInfo, type: MessageMediaFileType, handler: CompletionHandler?) {
        // IM on this machine keeps no media files to download.
        handler?.onFailure(ERR_NOT_SUPPORTED, "no resource to download for ${message.msgID}")
    }

    override fun fetchMessageReactions(messages: List<MessageInfo>, limit: Int, handler: CompletionHandler?) {
        V2TIMManager.getMessageManager().getMessageReactions(
            rawMessages(messages), limit, MessageReactionsCallback(handler, this)
        )
    }

    override fun deleteMessages(messages: List<MessageInfo>, handler: CompletionHandler?) {
        // The IDs are collected before the call so the callback knows which messages to drop.
        // Messages without msgID are left out of ids, and those without rawMessage are left out of
        // the request.
        val ids = ArrayList(messages.mapNotNull { it.msgID })
        V2TIMManager.getMessageManager().deleteMessages(rawMessages(messages), DeleteMessagesCallback(ids, handler))
    }

    override fun forwardMessages(
        messages: List<MessageInfo>,
        option: MessageForwardOption,
        receiver: String,
        handler: CompletionHandler?
    ) {
        // Each message goes out again, in order, as a copy into the receiving conversation.
        val input = MessageSendContext(receiver)
        // The messages are sent one at a time: each success starts the next send, and the first
        // failure is passed to the handler and ends the chain, leaving the later messages unsent.
        val pending = messages.toMutableList()
        fun next() {
            // An empty queue ends the chain with onSuccess, so forwarding an empty list succeeds
            // at once.
            val info = pending.removeFirstOrNull() ?: return handler?.onSuccess() ?: Unit
            // msgID and rawMessage are cleared so sendMessage builds a new IM message and writes
            // the new ID into this copy rather than into the caller's MessageInfo.
            input.sendMessage(info.copy(msgID = null, rawMessage = null), object : CompletionHandler {
                override fun onSuccess() = next()
                override fun onFailure(code: Int, desc: String) {
                    handler?.onFailure(code, desc)
                }
            })
        }
        next()
    }

    private fun rawMessages(messages: List<MessageInfo>): List<V2TIMMessage> = messages.mapNotNull { it.rawMessage }

    companion object {
        private const val ERR_NOT_SUPPORTED = 7013
        private val EVENTS = listOf(
            "onMessageSendBegin", "onMessageSendProgress", "onMessageSendSuccess", "onMessageSendFailed",
            "onChatHistoryMessageCleared", "onConversationHistoryMessageCleared", "onMessageDeleted",
            "onMessageRecalled", "onMessagePinned", "onVoiceConvertedToText", "onMessageTranslated"
        )

        @JvmStatic
        fun onChatHistoryMessageCleared(store: MessageListStoreImpl, data: Map<String, Any?>) {
            // Only the store whose ID matches is cleared; an event carrying "c2c_u1" empties the
            // "c2c_u1" store and leaves the others alone.
            if (data["conversationID"] == store.conversationID) store.messageList.value = emptyList()
        }
    }
}

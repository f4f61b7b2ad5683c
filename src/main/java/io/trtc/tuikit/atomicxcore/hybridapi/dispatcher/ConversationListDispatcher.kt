/*
 * Forwards three conversation-list values to the hybrid bridge: the list itself, whether more
 * conversations exist, and the total unread count. startObserving streams each change under its
 * own key name, while dispatchCurrentState sends the present value of one of them on request. Both
 * use the same name-to-payload pairing, so live and snapshot events look alike.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class ConversationListDispatcher(
    private val store: ConversationListStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    override fun startObserving() {
        // The state object is fetched once and shared by all three collectors.
        val state = store.getConversationListState()
        observerScope.launch {
            state.conversationList.collect { list ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "conversationList"),
                    mapOf("conversationList" to list)
                )
            }
        }
        // Each flow needs its own coroutine because collect suspends for as long as the flow keeps
        // emitting, so a second collect in the same coroutine would wait behind the first.
        observerScope.launch {
            state.hasMoreConversation.collect { hasMore ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "hasMoreConversation"),
                    mapOf("hasMoreConversation" to hasMore)
                )
            }
        }
        observerScope.launch {
            state.totalUnreadCount.collect { count ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "totalUnreadCount"),
                    mapOf("totalUnreadCount" to count)
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.getConversationListState()
        // Names outside these three dispatch nothing.
        when (key.name) {
            "conversationList" -> dispatchEvent(
                key,
                mapOf("conversationList" to state.conversationList.value)
            )
            "hasMoreConversation" -> dispatchEvent(
                key,
                mapOf("hasMoreConversation" to state.hasMoreConversation.value)
            )
            "totalUnreadCount" -> dispatchEvent(
                key,
                mapOf("totalUnreadCount" to state.totalUnreadCount.value)
            )
        }
    }
}

/*
 * Forwards the conversation group list from ConversationGroupStore to the hybrid bridge, streaming
 * every change once startObserving runs and sending a one-off snapshot when dispatchCurrentState
 * is asked for "groupList".
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class ConversationGroupDispatcher(
    private val store: ConversationGroupStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    override fun startObserving() {
        observerScope.launch {
            // Events keep every template field but set the name to "groupList", matching the key
            // dispatchCurrentState answers.
            store.conversationGroupState.groupList.collect { list ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupList"),
                    mapOf("groupList" to list)
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        // Any other key name matches no branch, so nothing is dispatched.
        when (key.name) {
            "groupList" -> dispatchEvent(
                key,
                mapOf("groupList" to store.conversationGroupState.groupList.value)
            )
        }
    }
}

/*
 * Forwards six state fields of the message action store to the hybrid side as events, each under
 * its own field name. startObserving launches one coroutine per field in observerScope; each
 * collects that field's flow and, on every emission, dispatches a one-entry map under a copy of
 * the listener key template renamed to the field. dispatchCurrentState answers a request for a
 * single field by reading its current value instead of waiting for a change. The same six name
 * strings serve as event names, map keys and the names dispatchCurrentState matches, so they must
 * stay aligned.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * Dispatcher for [io.trtc.tuikit.atomicxcore.api.message.MessageActionStore] state changes.
 *
 * Pushes each state field of the store as an event named after the field, using a copy of
 * the listener key template that carries that field's name.
 */
class MessageActionDispatcher(
    private val store: MessageActionStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit,
) : Dispatcher(onEvent) {

    override fun startObserving() {
        // The state object is read once, so every collector below works on the flows it holds at
        // this moment.
        val state = store.messageActionState
        observerScope.launch {
            state.readMemberList.collect {
                // The event's key name and the payload's map key are the same string, so a
                // receiver can look the value up by the event name.
                dispatchEvent(listenerKeyTemplate.copy(name = "readMemberList"), mapOf("readMemberList" to it))
            }
        }
        observerScope.launch {
            state.hasMoreReadMembers.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreReadMembers"), mapOf("hasMoreReadMembers" to it))
            }
        }
        observerScope.launch {
            state.unReadMemberList.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "unReadMemberList"), mapOf("unReadMemberList" to it))
            }
        }
        observerScope.launch {
            state.hasMoreUnReadMembers.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreUnReadMembers"), mapOf("hasMoreUnReadMembers" to it))
            }
        }
        observerScope.launch {
            state.reactionUserList.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "reactionUserList"), mapOf("reactionUserList" to it))
            }
        }
        observerScope.launch {
            state.hasMoreReactionUsers.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreReactionUsers"), mapOf("hasMoreReactionUsers" to it))
            }
        }
    }

    override fun stopObserving() = keys.clear()

    /**
     * The caller's key is dispatched unchanged, not a copy of the template.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.messageActionState
        // A name that is not one of the six dispatches nothing and raises no error.
        when (key.name) {
            "readMemberList" -> dispatchEvent(key, mapOf("readMemberList" to state.readMemberList.value))
            "hasMoreReadMembers" -> dispatchEvent(key, mapOf("hasMoreReadMembers" to state.hasMoreReadMembers.value))
            "unReadMemberList" -> dispatchEvent(key, mapOf("unReadMemberList" to state.unReadMemberList.value))
            "hasMoreUnReadMembers" -> dispatchEvent(key, mapOf("hasMoreUnReadMembers" to state.hasMoreUnReadMembers.value))
            "reactionUserList" -> dispatchEvent(key, mapOf("reactionUserList" to state.reactionUserList.value))
            "hasMoreReactionUsers" -> dispatchEvent(key, mapOf("hasMoreReactionUsers" to state.hasMoreReactionUsers.value))
        }
    }
}

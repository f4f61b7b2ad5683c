/*
 * Mirrors three GroupStore state flows to the hybrid side. startObserving launches one collector
 * per flow in observerScope, and each collector sends every emitted value under a listener key
 * named after the field. dispatchCurrentState answers a single key with that flow's present value,
 * so a newly registered listener gets a snapshot without waiting for a change. The event params
 * are always a one-entry map whose key equals the listener key's name.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * Sends a GroupStore's state fields (joined groups, applications and their unread count) to the
 * hybrid side, as the other chat dispatchers do.
 */
class GroupDispatcher(
    private val store: GroupStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    /**
     * Each flow needs its own coroutine because collect suspends for as long as the flow emits.
     * Each key is a copy of the template with only name changed, so the template's other fields
     * carry through.
     */
    override fun startObserving() {
        observerScope.launch {
            store.groupState.joinedGroupList.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "joinedGroupList"), mapOf("joinedGroupList" to it))
            }
        }
        observerScope.launch {
            store.groupState.groupApplicationList.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "groupApplicationList"), mapOf("groupApplicationList" to it))
            }
        }
        observerScope.launch {
            store.groupState.groupApplicationUnreadCount.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "groupApplicationUnreadCount"), mapOf("groupApplicationUnreadCount" to it))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    /**
     * A name other than the three field names matches no branch, so nothing is dispatched for it.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.groupState
        when (key.name) {
            "joinedGroupList" -> dispatchEvent(key, mapOf("joinedGroupList" to state.joinedGroupList.value))
            "groupApplicationList" -> dispatchEvent(key, mapOf("groupApplicationList" to state.groupApplicationList.value))
            "groupApplicationUnreadCount" -> dispatchEvent(key, mapOf("groupApplicationUnreadCount" to state.groupApplicationUnreadCount.value))
        }
    }
}

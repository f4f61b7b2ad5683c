/*
 * Relays search state from a SearchStore to a hybrid listener as named events, each carrying a
 * one-entry map whose key matches the event's name. A caller can ask for a snapshot of one field
 * through dispatchCurrentState, or call startObserving to forward every emission of all fifteen
 * state fields as it arrives. Each observed field runs in its own coroutine in observerScope, and
 * every outgoing key is a copy of the constructor's template with only its name replaced. Both
 * paths hand their payloads to dispatchEvent; onEvent is only passed to the Dispatcher base.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * The template key supplies every field of outgoing keys except the name, so the name alone tells
 * the listener which search field changed.
 */
class SearchDispatcher(
    private val store: SearchStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (type: String, json: String) -> Unit,
) : Dispatcher(onEvent) {

    /**
     * Sends the current value of the single field named by key.name, reusing the caller's key
     * unchanged rather than the template.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        // Each branch reads .value once, so the payload is the value at call time, not a
        // subscription.
        val state = store.searchState
        // Matching is exact and case-sensitive; a name outside the fifteen listed, or an empty
        // one, falls through and dispatches nothing. For example, a key named "friendTotalCount"
        // yields a map with the single entry friendTotalCount set to state.friendTotalCount.value.
        when (key.name) {
            "userList" -> dispatchEvent(key, mapOf("userList" to state.userList.value))
            "userTotalCount" -> dispatchEvent(key, mapOf("userTotalCount" to state.userTotalCount.value))
            "hasMoreUserList" -> dispatchEvent(key, mapOf("hasMoreUserList" to state.hasMoreUserList.value))
            "friendList" -> dispatchEvent(key, mapOf("friendList" to state.friendList.value))
            "friendTotalCount" -> dispatchEvent(key, mapOf("friendTotalCount" to state.friendTotalCount.value))
            "hasMoreFriendList" -> dispatchEvent(key, mapOf("hasMoreFriendList" to state.hasMoreFriendList.value))
            "groupList" -> dispatchEvent(key, mapOf("groupList" to state.groupList.value))
            "groupTotalCount" -> dispatchEvent(key, mapOf("groupTotalCount" to state.groupTotalCount.value))
            "hasMoreGroupList" -> dispatchEvent(key, mapOf("hasMoreGroupList" to state.hasMoreGroupList.value))
            "groupMemberList" -> dispatchEvent(key, mapOf("groupMemberList" to state.groupMemberList.value))
            "groupMemberTotalCount" -> dispatchEvent(key, mapOf("groupMemberTotalCount" to state.groupMemberTotalCount.value))
            "hasMoreGroupMemberList" -> dispatchEvent(key, mapOf("hasMoreGroupMemberList" to state.hasMoreGroupMemberList.value))
            "messageResults" -> dispatchEvent(key, mapOf("messageResults" to state.messageResults.value))
            "messageResultTotalCount" -> dispatchEvent(key, mapOf("messageResultTotalCount" to state.messageResultTotalCount.value))
            "hasMoreMessageResults" -> dispatchEvent(key, mapOf("hasMoreMessageResults" to state.hasMoreMessageResults.value))
        }
    }

    /**
     * Starts fifteen independent collectors, one per field, so a slow or busy field does not delay
     * events from the others; order between fields is not fixed.
     */
    override fun startObserving() {
        // All collectors share this one state reference taken at start, so later replacement of
        // store.searchState is not followed.
        val state = store.searchState
        
        // Each launch blocks only its own coroutine on collect, which is why every field needs a
        // separate launch rather than sequential collect calls.
        observerScope.launch {
            state.userList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "userList"), mapOf("userList" to value))
            }
        }
        
        observerScope.launch {
            state.userTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "userTotalCount"), mapOf("userTotalCount" to value))
            }
        }
        
        observerScope.launch {
            state.hasMoreUserList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreUserList"), mapOf("hasMoreUserList" to value))
            }
        }
        
        observerScope.launch {
            state.friendList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendList"), mapOf("friendList" to value))
            }
        }
        
        observerScope.launch {
            state.friendTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendTotalCount"), mapOf("friendTotalCount" to value))
            }
        }
        
        observerScope.launch {
            state.hasMoreFriendList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreFriendList"), mapOf("hasMoreFriendList" to value))
            }
        }
        
        observerScope.launch {
            state.groupList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupList"), mapOf("groupList" to value))
            }
        }
        
        observerScope.launch {
            state.groupTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupTotalCount"), mapOf("groupTotalCount" to value))
            }
        }
        
        observerScope.launch {
            state.hasMoreGroupList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreGroupList"), mapOf("hasMoreGroupList" to value))
            }
        }
        
        observerScope.launch {
            state.groupMemberList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupMemberList"), mapOf("groupMemberList" to value))
            }
        }
        
        observerScope.launch {
            state.groupMemberTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupMemberTotalCount"), mapOf("groupMemberTotalCount" to value))
            }
        }
        
        observerScope.launch {
            state.hasMoreGroupMemberList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreGroupMemberList"), mapOf("hasMoreGroupMemberList" to value))
            }
        }
        
        observerScope.launch {
            state.messageResults.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageResults"), mapOf("messageResults" to value))
            }
        }
        
        observerScope.launch {
            state.messageResultTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageResultTotalCount"), mapOf("messageResultTotalCount" to value))
            }
        }
        
        // Same pattern as the other collectors: the name passed to copy and the map key must stay
        // identical for the listener to match payload to event.
        observerScope.launch {
            state.hasMoreMessageResults.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreMessageResults"), mapOf("hasMoreMessageResults" to value))
            }
        }
    }

    /**
     * Only empties the inherited keys collection; it does not touch the coroutines launched in
     * startObserving.
     */
    override fun stopObserving() {
        keys.clear()
    }
}

/*
 * Forwards the group member list and the flag for whether more members exist from GroupMemberStore
 * to hybrid listeners. startObserving launches one collector per field in observerScope, and each
 * collector passes its value to dispatchEvent under a copy of the key template renamed to that
 * field. dispatchCurrentState sends the present value for one requested key.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * Dispatcher for [GroupMemberStore] state.
 *
 * Supported names:
 * - "groupMemberList", "hasMoreGroupMembers"
 */
internal class GroupMemberDispatcher(
    private val store: GroupMemberStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: OnEvent
) : Dispatcher(onEvent) {

    override fun startObserving() {
        val state = store.groupMemberState

        // Each field needs its own coroutine because collect suspends, so a second collect in the
        // same coroutine would never start while the first flow is still emitting.
        observerScope.launch {
            state.groupMemberList.collect {
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupMemberList"),
                    mapOf("groupMemberList" to it)
                )
            }
        }
        observerScope.launch {
            state.hasMoreGroupMembers.collect {
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "hasMoreGroupMembers"),
                    mapOf("hasMoreGroupMembers" to it)
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.groupMemberState
        // A name other than the two supported ones matches no branch, so nothing is dispatched for
        // it.
        when (key.name) {
            "groupMemberList" ->
                dispatchEvent(key, mapOf("groupMemberList" to state.groupMemberList.value))
            "hasMoreGroupMembers" ->
                dispatchEvent(key, mapOf("hasMoreGroupMembers" to state.hasMoreGroupMembers.value))
        }
    }
}

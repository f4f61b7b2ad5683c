/*
 * Bridges a contact store's state to hybrid-layer listeners by turning four state streams
 * (friends, blocked users, friend applications, unread application count) into events.
 * startObserving launches one collector per stream in observerScope. Each emission goes through
 * dispatchEvent under a listener key whose name matches the stream, with a one-entry payload map
 * keyed by that same name. dispatchCurrentState answers a one-off request for a key by sending
 * that stream's present value in the same shape. stopObserving only clears the keys held by the
 * base dispatcher.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class ContactDispatcher(
    private val store: ContactStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (key: String, value: String) -> Unit
) : Dispatcher(onEvent) {

    override fun startObserving() {
        // The state object is read once here and shared by all four collectors below.
        val stateSnapshot = store.getContactState()
        // The template is copied for each event so only the name differs per stream, and the
        // template itself is left unchanged.
        observerScope.launch {
            stateSnapshot.friendList.collect { newList ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "friendList"),
                    mapOf("friendList" to newList)
                )
            }
        }
        observerScope.launch {
            stateSnapshot.blackList.collect { newList ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "blackList"),
                    mapOf("blackList" to newList)
                )
            }
        }
        observerScope.launch {
            stateSnapshot.friendApplicationList.collect { newList ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "friendApplicationList"),
                    mapOf("friendApplicationList" to newList)
                )
            }
        }
        observerScope.launch {
            stateSnapshot.friendApplicationUnreadCount.collect { count ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "friendApplicationUnreadCount"),
                    mapOf("friendApplicationUnreadCount" to count)
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val stateSnapshot = store.getContactState()
        // A key name other than the four listed matches no branch, so nothing is dispatched for
        // it.
        when (key.name) {
            "friendList" -> {
                dispatchEvent(key, mapOf("friendList" to stateSnapshot.friendList.value))
            }
            "blackList" -> {
                dispatchEvent(key, mapOf("blackList" to stateSnapshot.blackList.value))
            }
            "friendApplicationList" -> {
                dispatchEvent(key, mapOf("friendApplicationList" to stateSnapshot.friendApplicationList.value))
            }
            "friendApplicationUnreadCount" -> {
                dispatchEvent(key, mapOf("friendApplicationUnreadCount" to stateSnapshot.friendApplicationUnreadCount.value))
            }
        }
    }
}

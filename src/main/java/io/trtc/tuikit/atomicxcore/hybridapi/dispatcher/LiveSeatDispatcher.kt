/*
 * Bridges one live room's seat store to a hybrid layer by turning seat-state flows and admin
 * device events into keyed events for dispatchEvent. dispatchCurrentState answers a one-off
 * request from the current flow value named by the key. startObserving launches one main-thread
 * collector per flow and registers a seat listener, whose reference stopObserving later uses to
 * unregister it.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveSeatDispatcher(private val liveID: String, eventEmitter: (String, String) -> Unit) : Dispatcher(eventEmitter) {
    /**
     * Template for every emitted key, holding the type "state", the module "LiveSeatStore" and the
     * room's liveID; each event copies it and fills in its own name.
     */
    private val baseKey = HybridListenerKey("state", "LiveSeatStore", "", liveID, null)
    /**
     * Held only so stopObserving can pass the same instance back to removeLiveSeatEventListener;
     * it is null before startObserving and after stopObserving.
     */
    private var eventListener: LiveSeatListener? = null

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val liveSeatStore = LiveSeatStore.create(liveID)
        val liveSeatState = liveSeatStore.liveSeatState
        // Names other than these three dispatch nothing. The payload key repeats the name: for
        // example, "canvas" yields one entry "canvas" holding the JSON of the current canvas
        // value.
        when (key.name) {
            "seatList" -> {
                val json = sharedGson.toJson(liveSeatState.seatList.value)
                dispatchEvent(key, mapOf("seatList" to json))
            }
            "speakingUsers" -> {
                val json = sharedGson.toJson(liveSeatState.speakingUsers.value)
                dispatchEvent(key, mapOf("speakingUsers" to json))
            }
            "canvas" -> {
                val json = sharedGson.toJson(liveSeatState.canvas.value)
                dispatchEvent(key, mapOf("canvas" to json))
            }
        }
    }

    override fun startObserving() {
        val liveSeatStore = LiveSeatStore.create(liveID)
        val liveSeatState = liveSeatStore.liveSeatState

        // seatList
        observerScope.launch(Dispatchers.Main) {
            liveSeatState.seatList.collect { seats ->
                val key = baseKey.copy(name = "seatList")
                val json = sharedGson.toJson(seats)
                dispatchEvent(key, mapOf("seatList" to json))
            }
        }

        // canvas
        observerScope.launch(Dispatchers.Main) {
            liveSeatState.canvas.collect { canvas ->
                val key = baseKey.copy(name = "canvas")
                val json = sharedGson.toJson(canvas)
                dispatchEvent(key, mapOf("canvas" to json))
            }
        }

        // speakingUsers
        observerScope.launch(Dispatchers.Main) {
            liveSeatState.speakingUsers.collect { users ->
                val key = baseKey.copy(name = "speakingUsers")
                val json = sharedGson.toJson(users)
                dispatchEvent(key, mapOf("speakingUsers" to json))
            }
        }

        // event listener
        val listener = object : LiveSeatListener() {
            // Admin events switch the key type to "listener". Open events send the policy's value,
            // and close events send an empty map.
            override fun onLocalCameraOpenedByAdmin(policy: DeviceControlPolicy) {
                val key = baseKey.copy(type = "listener", name = "onLocalCameraOpenedByAdmin")
                dispatchEvent(key, mapOf("policy" to policy.value))
            }

            override fun onLocalCameraClosedByAdmin() {
                val key = baseKey.copy(type = "listener", name = "onLocalCameraClosedByAdmin")
                dispatchEvent(key, emptyMap())
            }

            override fun onLocalMicrophoneOpenedByAdmin(policy: DeviceControlPolicy) {
                val key = baseKey.copy(type = "listener", name = "onLocalMicrophoneOpenedByAdmin")
                dispatchEvent(key, mapOf("policy" to policy.value))
            }

            override fun onLocalMicrophoneClosedByAdmin() {
                val key = baseKey.copy(type = "listener", name = "onLocalMicrophoneClosedByAdmin")
                dispatchEvent(key, emptyMap())
            }
        }
        eventListener = listener
        liveSeatStore.addLiveSeatEventListener(listener)
    }

    override fun stopObserving() {
        // The null check makes a repeated call, or a call before startObserving, skip
        // unregistering; keys is cleared either way.
        eventListener?.let {
            val store = LiveSeatStore.create(liveID)
            store.removeLiveSeatEventListener(it)
            eventListener = null
        }
        keys.clear()
    }
}

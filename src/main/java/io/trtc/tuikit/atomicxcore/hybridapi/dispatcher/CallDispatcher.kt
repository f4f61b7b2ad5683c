/*
 * Bridges the shared CallStore to a hybrid layer by turning its observable state and its call
 * callbacks into named events, which are sent through the inherited dispatchEvent. startObserving
 * registers a CallListener and launches one main-thread collector per observed property. Each
 * emitted value is sent under a key copied from baseKey, serialized with sharedGson except for
 * cursor. dispatchCurrentState answers a one-off request for one property by reading its current
 * value and sending it under the caller's key. stopObserving removes the listener and cancels
 * observerScope, which ends every collector.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import android.util.Log
import io.trtc.tuikit.atomicxcore.api.call.CallEndReason
import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.view.ActiveCallValueHelper
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Dispatcher for CallStore.
 *
 * Observed properties: activeCall, recentCalls, cursor, selfInfo,
 * allParticipants, speakerVolumes, networkQualities.
 *
 * Events: CallStore supports CallListener (onCallReceived, onCallStarted, onCallEnded),
 * dispatched via [Dispatcher.dispatchEvent].
 */
class CallDispatcher(
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template for all outgoing keys: state emissions copy it and change only the name, so their
     * type stays "state", while listener callbacks also switch the type to "event".
     */
    private val baseKey = HybridListenerKey("state", "CallStore", "", null, null)

    /**
     * Each callback becomes an event named after the callback, with enum arguments sent as their
     * value field rather than as objects; registered in startObserving and removed in
     * stopObserving.
     */
    private val callListener = object : CallListener() {
        override fun onCallEnded(callId: String, mediaType: CallMediaType, reason: CallEndReason, userId: String) {
            val key = baseKey.copy(type = "event", name = "onCallEnded")
            dispatchEvent(key, mapOf("callId" to callId, "mediaType" to mediaType.value, "reason" to reason.value, "userId" to userId))
        }

        override fun onCallReceived(callId: String, mediaType: CallMediaType, userData: String) {
            val key = baseKey.copy(type = "event", name = "onCallReceived")
            dispatchEvent(key, mapOf("callId" to callId, "mediaType" to mediaType.value, "userData" to userData))
        }

        override fun onCallStarted(callId: String, mediaType: CallMediaType) {
            val key = baseKey.copy(type = "event", name = "onCallStarted")
            dispatchEvent(key, mapOf("callId" to callId, "mediaType" to mediaType.value))
        }
    }

    /**
     * Replies under the incoming key, not a fresh copy of baseKey; a name outside the seven
     * handled cases matches no branch and sends nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        Log.d("CallDispatcher", "dispatchCurrentState: ${key.name}")
        when (key.name) {
            "activeCall" -> {
                // Unlike the other branches, the active call is read through ActiveCallValueHelper
                // rather than from observerState.
                val activeCall = ActiveCallValueHelper.getActiveCallValue(CallStore)
                dispatchEvent(key, mapOf("activeCall" to sharedGson.toJson(activeCall)))
            }
            "recentCalls" -> {
                dispatchEvent(key, mapOf("recentCalls" to sharedGson.toJson(CallStore.shared.observerState.recentCalls.value)))
            }
            "cursor" -> {
                // Cursor is placed in the payload unserialized, both here and in its collector,
                // while every other property goes through sharedGson.
                dispatchEvent(key, mapOf("cursor" to CallStore.shared.observerState.cursor.value))
            }
            "selfInfo" -> {
                dispatchEvent(key, mapOf("selfInfo" to sharedGson.toJson(CallStore.shared.observerState.selfInfo.value)))
            }
            "allParticipants" -> {
                dispatchEvent(key, mapOf("allParticipants" to sharedGson.toJson(CallStore.shared.observerState.allParticipants.value)))
            }
            "speakerVolumes" -> {
                dispatchEvent(key, mapOf("speakerVolumes" to sharedGson.toJson(CallStore.shared.observerState.speakerVolumes.value)))
            }
            "networkQualities" -> {
                // Each map entry's value is replaced by its own value field before serializing, so
                // the JSON maps each key to that field instead of the whole quality object; the
                // collector below does the same conversion.
                val qualities = CallStore.shared.observerState.networkQualities.value.mapValues { it.value.value }
                dispatchEvent(key, mapOf("networkQualities" to sharedGson.toJson(qualities)))
            }
        }
    }

    override fun startObserving() {
        Log.d("CallDispatcher", "startObserving")
        // The listener is registered before the collectors are launched.
        CallStore.shared.addListener(callListener)

        // Every property gets its own coroutine because collect suspends until observerScope is
        // cancelled, so collecting several flows in one coroutine would stall after the first.
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.activeCall.collect { value ->
                val key = baseKey.copy(name = "activeCall")
                dispatchEvent(key, mapOf("activeCall" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.recentCalls.collect { value ->
                val key = baseKey.copy(name = "recentCalls")
                dispatchEvent(key, mapOf("recentCalls" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.cursor.collect { value ->
                val key = baseKey.copy(name = "cursor")
                dispatchEvent(key, mapOf("cursor" to value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.selfInfo.collect { value ->
                val key = baseKey.copy(name = "selfInfo")
                dispatchEvent(key, mapOf("selfInfo" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.allParticipants.collect { value ->
                val key = baseKey.copy(name = "allParticipants")
                dispatchEvent(key, mapOf("allParticipants" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.speakerVolumes.collect { value ->
                val key = baseKey.copy(name = "speakerVolumes")
                dispatchEvent(key, mapOf("speakerVolumes" to sharedGson.toJson(value)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CallStore.shared.observerState.networkQualities.collect { value ->
                val key = baseKey.copy(name = "networkQualities")
                val qualities = value.mapValues { it.value.value }
                dispatchEvent(key, mapOf("networkQualities" to sharedGson.toJson(qualities)))
            }
        }
    }

    override fun stopObserving() {
        Log.d("CallDispatcher", "stopObserving")
        CallStore.shared.removeListener(callListener)
        // Cancelling the scope stops all seven collectors launched in startObserving; the listener
        // was already removed on the line above.
        observerScope.cancel()
    }
}

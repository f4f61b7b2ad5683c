/*
 * Relays co-hosting state and callbacks for one live room to a hybrid layer as named events, each
 * carrying a map of values. dispatchCurrentState answers a one-off request for a single state
 * field. startObserving pushes every later change of the four state flows and every co-host
 * request callback. stopObserving unregisters the callback listener and empties keys. Event keys
 * are copies of baseKey with a new name, and object values are serialized to JSON strings with
 * sharedGson.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.CoHostListener
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoHostDispatcher(
    private val liveID: String,
    eventEmitter: (eventName: String, payload: String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Assigned in startObserving and cleared in stopObserving; the same object is kept so it can
     * be passed to removeCoHostListener.
     */
    private var eventListener: CoHostListener? = null

    /**
     * Template for all event keys: "state" kind, store "CoHostStore" and this liveID; each
     * dispatch copies it and sets name, and callbacks also swap the kind.
     */
    internal val baseKey = HybridListenerKey("state", "CoHostStore", "", liveID, null)

    /**
     * Only the four names handled below produce an event; any other key.name dispatches nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val store = CoHostStore.create(liveID)
        val state = store.coHostState
        when (key.name) {
            "coHostStatus" -> {
                // The status is sent as its inner value, not as JSON, the same as in the
                // coHostStatus collector.
                dispatchEvent(key, mapOf("coHostStatus" to state.coHostStatus.value.value))
            }
            "connected" -> {
                dispatchEvent(key, mapOf("connected" to sharedGson.toJson(state.connected.value)))
            }
            "invitees" -> {
                dispatchEvent(key, mapOf("invitees" to sharedGson.toJson(state.invitees.value)))
            }
            "applicant" -> {
                // A missing applicant is sent as the literal string "null", so the payload key is
                // always present.
                dispatchEvent(key, mapOf("applicant" to (state.applicant.value?.let { sharedGson.toJson(it) } ?: "null")))
            }
        }
    }

    override fun startObserving() {
        // A collect on a flow that does not complete suspends its coroutine, so each flow gets its
        // own launch; a single coroutine would never reach the second collect.
        observerScope.launch(Dispatchers.Main) {
            CoHostStore.create(liveID).coHostState.coHostStatus.collect { v ->
                val key = baseKey.copy(name = "coHostStatus")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply { put("coHostStatus", v.value) })
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoHostStore.create(liveID).coHostState.connected.collect { v ->
                val key = baseKey.copy(name = "connected")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply { put("connected", sharedGson.toJson(v)) })
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoHostStore.create(liveID).coHostState.invitees.collect { v ->
                val key = baseKey.copy(name = "invitees")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply { put("invitees", sharedGson.toJson(v)) })
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoHostStore.create(liveID).coHostState.applicant.collect { v ->
                val key = baseKey.copy(name = "applicant")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply { put("applicant", v?.let { sharedGson.toJson(it) } ?: "null") })
            }
        }
        eventListener = object : CoHostListener() {
            override fun onCoHostRequestAccepted(invitee: SeatUserInfo) {
                // The first positional field of the key becomes "listener", which separates
                // callback events from state events that share the same liveID.
                val key = baseKey.copy("listener", name = "onCoHostRequestAccepted")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("invitee", sharedGson.toJson(invitee))
                })
            }

            override fun onCoHostRequestCancelled(inviter: SeatUserInfo, invitee: SeatUserInfo?) {
                val key = baseKey.copy("listener", name = "onCoHostRequestCancelled")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("inviter", sharedGson.toJson(inviter))
                    // Only this callback has a nullable invitee, which is encoded as the string
                    // "null" like the applicant.
                    put("invitee", invitee?.let { sharedGson.toJson(it) } ?: "null")
                })
            }

            override fun onCoHostRequestReceived(inviter: SeatUserInfo, extensionInfo: String) {
                val key = baseKey.copy("listener", name = "onCoHostRequestReceived")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("inviter", sharedGson.toJson(inviter))
                    // extensionInfo is already a String and is passed as is, without JSON
                    // encoding.
                    put("extensionInfo", extensionInfo)
                })
            }

            override fun onCoHostRequestRejected(invitee: SeatUserInfo) {
                val key = baseKey.copy("listener", name = "onCoHostRequestRejected")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("invitee", sharedGson.toJson(invitee))
                })
            }

            override fun onCoHostRequestTimeout(inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy("listener", name = "onCoHostRequestTimeout")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("inviter", sharedGson.toJson(inviter))
                    put("invitee", sharedGson.toJson(invitee))
                })
            }

            override fun onCoHostUserJoined(userInfo: SeatUserInfo) {
                val key = baseKey.copy("listener", name = "onCoHostUserJoined")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("userInfo", sharedGson.toJson(userInfo))
                })
            }

            override fun onCoHostUserLeft(userInfo: SeatUserInfo) {
                val key = baseKey.copy("listener", name = "onCoHostUserLeft")
                dispatchEvent(key, mutableMapOf<String, Any?>().apply {
                    put("userInfo", sharedGson.toJson(userInfo))
                })
            }
        }
        // The listener is registered after the collectors are launched; the !! cannot fail because
        // eventListener was assigned just above.
        CoHostStore.create(liveID).addCoHostListener(eventListener!!)
    }

    override fun stopObserving() {
        // The listener is removed only if startObserving set one. Nulling the field afterwards
        // lets a later startObserving register a new listener.
        eventListener?.let { CoHostStore.create(liveID).removeCoHostListener(it) }
        eventListener = null
        // The keys collection belongs to the base Dispatcher and is emptied together with the
        // listener.
        keys.clear()
    }

}

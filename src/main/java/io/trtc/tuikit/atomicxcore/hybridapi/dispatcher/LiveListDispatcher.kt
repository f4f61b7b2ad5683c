/*
 * Relays the shared LiveListStore's live-list state and listener callbacks to a hybrid layer
 * through the string emitter passed to the base Dispatcher. startObserving launches three
 * main-thread collectors, one each for liveList, liveListCursor and currentLive, and registers a
 * LiveListListener. Collectors and callbacks derive their keys from baseKey. dispatchCurrentState
 * sends a one-off snapshot of a named state using the same key names and payload shapes as the
 * collectors. stopObserving clears keys and unregisters the listener.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveListDispatcher(
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template key: state events copy it changing only name, listener callbacks change type and
     * name, so the remaining fields always keep these values.
     */
    val baseKey = HybridListenerKey(
        "state",
        "LiveListStore",
        "",
        null,
        null
    )

    /**
     * Kept so stopObserving removes the same instance that was registered; null before
     * startObserving and after stopObserving.
     */
    private var eventListener: LiveListListener? = null

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LiveListStore.shared().liveState.liveList.collect {
                val key = baseKey.copy(name = "liveList")
                // The list is sent as a Gson JSON string, while the cursor below is placed in the
                // map unserialized.
                val liveListJson = sharedGson.toJson(it)
                dispatchEvent(key, mapOf("liveList" to liveListJson))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            LiveListStore.shared().liveState.liveListCursor.collect {
                val key = baseKey.copy(name = "liveListCursor")
                dispatchEvent(key, mapOf("liveListCursor" to it))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            LiveListStore.shared().liveState.currentLive.collect {
                val key = baseKey.copy(name = "currentLive")
                val currentLiveJson = sharedGson.toJson(it)
                dispatchEvent(key, mapOf("currentLive" to currentLiveJson))
            }
        }


        eventListener = object : LiveListListener() {
            override fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String) {
                // Type "listener" separates callback events from the "state" events emitted by the
                // collectors; reason is sent as its value property.
                val key = baseKey.copy(type = "listener", name = "onKickedOutOfLive")
                dispatchEvent(key, mapOf(
                    "liveID" to liveID,
                    "reason" to reason.value,
                    "message" to message))
            }

            override fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {
                val key = baseKey.copy(type = "listener", name = "onLiveEnded")
                dispatchEvent(key, mapOf(
                    "liveID" to liveID,
                    "reason" to reason.value,
                    "message" to message))
            }
        }
        LiveListStore.shared().addLiveListListener(eventListener!!)
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val liveListState = LiveListStore.shared().liveState
        // Names other than these three match no branch and emit nothing.
        when (key.name) {
            "liveList" -> {
                val liveListJson = sharedGson.toJson(liveListState.liveList.value)
                dispatchEvent(key, mapOf("liveList" to liveListJson))
            }
            "liveListCursor" -> {
                dispatchEvent(key,
                    mapOf("liveListCursor" to liveListState.liveListCursor.value))
            }
            "currentLive" -> {
                val currentLiveJson = sharedGson.toJson(liveListState.currentLive.value)
                dispatchEvent(key, mapOf("currentLive" to currentLiveJson))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
        // Does nothing if startObserving never ran or stopObserving already did.
        eventListener?.let { LiveListStore.shared().removeLiveListListener(it) }
        eventListener = null
    }
}

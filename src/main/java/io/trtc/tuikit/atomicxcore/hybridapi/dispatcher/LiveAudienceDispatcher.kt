/*
 * Bridges one live room's audience state and audience events to a hybrid layer as string-keyed
 * events. dispatchCurrentState answers a one-off request for "audienceList" or "audienceCount".
 * startObserving collects both state flows and registers a listener that forwards join, leave and
 * message-disable callbacks, and stopObserving unregisters that listener. Every event key is
 * baseKey copied with a new name, and listener events also set type to "listener". User objects
 * and lists are sent as JSON strings through sharedGson, while the count and isDisable flag are
 * sent as raw values.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveAudienceDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Holds the listener registered in startObserving so stopObserving can remove that same
     * instance; null means none is currently registered.
     */
    private var eventListener: LiveAudienceListener? = null

    /**
     * Template key for this room with type "state"; each event copies it and changes only the
     * name, plus the type for listener callbacks.
     */
    private val baseKey = HybridListenerKey("state", "LiveAudienceStore", "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveAudienceStore.create(liveID).liveAudienceState
        // Any other key name matches no branch, so nothing is dispatched.
        when (key.name) {
            "audienceList" -> {
                val list = state.audienceList.value
                dispatchEvent(key, mapOf("audienceList" to sharedGson.toJson(list)))
            }
            "audienceCount" -> {
                dispatchEvent(key, mapOf("audienceCount" to state.audienceCount.value))
            }
        }
    }

    override fun startObserving() {
        // Each flow is collected in its own coroutine on the main dispatcher, so every new list or
        // count value is forwarded as a state event.
        observerScope.launch(Dispatchers.Main) {
            LiveAudienceStore.create(liveID).liveAudienceState.audienceList.collect { list ->
                dispatchEvent(baseKey.copy(name = "audienceList"),
                    mapOf("audienceList" to sharedGson.toJson(list)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LiveAudienceStore.create(liveID).liveAudienceState.audienceCount.collect { count ->
                dispatchEvent(baseKey.copy(name = "audienceCount"),
                    mapOf("audienceCount" to count))
            }
        }

        // Callbacks are sent with type "listener" and the callback's own name, which keeps them
        // apart from the "state" updates sent above.
        val listener = object : LiveAudienceListener() {
            override fun onAudienceJoined(audience: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onAudienceJoined"),
                    mapOf("audience" to sharedGson.toJson(audience)))
            }
            override fun onAudienceLeft(audience: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onAudienceLeft"),
                    mapOf("audience" to sharedGson.toJson(audience)))
            }
            override fun onAudienceMessageDisabled(audience: LiveUserInfo, isDisable: Boolean) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onAudienceMessageDisabled"),
                    mapOf("audience" to sharedGson.toJson(audience), "isDisable" to isDisable))
            }
            override fun onOwnerJoined(owner: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onOwnerJoined"),
                    mapOf("owner" to sharedGson.toJson(owner)))
            }
            override fun onOwnerLeft(owner: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onOwnerLeft"),
                    mapOf("owner" to sharedGson.toJson(owner)))
            }
            override fun onAdminJoined(admin: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onAdminJoined"),
                    mapOf("admin" to sharedGson.toJson(admin)))
            }
            override fun onAdminLeft(admin: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onAdminLeft"),
                    mapOf("admin" to sharedGson.toJson(admin)))
            }
        }
        eventListener = listener
        LiveAudienceStore.create(liveID).addLiveAudienceListener(listener)
    }

    override fun stopObserving() {
        // Removal happens only when a listener is stored, so a second call finds null and skips
        // it.
        eventListener?.let {
            LiveAudienceStore.create(liveID).removeLiveAudienceListener(it)
            eventListener = null
        }
        // The base-class keys are cleared even when no listener was registered.
        keys.clear()
    }
}

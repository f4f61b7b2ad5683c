/*
 * Bridges one live room's co-guest store to a hybrid layer by turning its state flows and its host
 * and guest callbacks into JSON events sent through the inherited dispatchEvent. startObserving
 * launches four main-thread collectors on observerScope, one per state list, and registers one
 * host listener and one guest listener. stopObserving unregisters those two listeners and clears
 * the inherited keys. dispatchCurrentState answers a one-off request by reading the current value
 * of the list named in the key. Every event key is a copy of baseKey with a new name, and callback
 * events also change the type to "listener".
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.HostListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * liveID picks the store, and CoGuestStore.create(liveID) is called again at every use rather than
 * kept in a field.
 */
class CoGuestDispatcher(private val liveID: String, eventEmitter: (String, String) -> Unit): Dispatcher(eventEmitter) {
    /**
     * These two fields keep the exact listener instances so that stopObserving can remove the same
     * objects that were added; null means nothing is registered.
     */
    private var guestListener: GuestListener? = null
    private var hostListener: HostListener? = null

    /**
     * Template key with type "state" and an empty name. Each event copies it and fills in the
     * name, and callback events also set the type.
     */
    internal val baseKey = HybridListenerKey("state", "CoGuestStore", "", liveID, null)

    /**
     * key.name chooses which of the four lists is serialized, and any other name sends nothing.
     * For example, the name "applicants" sends one event whose map holds "applicants" mapped to
     * the JSON of the current applicants list.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = CoGuestStore.create(liveID).coGuestState
        when (key.name) {
            "candidates" -> dispatchEvent(key, mapOf("candidates" to sharedGson.toJson(state.candidates.value)))
            "connected" -> dispatchEvent(key, mapOf("connected" to sharedGson.toJson(state.connected.value)))
            "applicants" -> dispatchEvent(key, mapOf("applicants" to sharedGson.toJson(state.applicants.value)))
            "invitees" -> dispatchEvent(key, mapOf("invitees" to sharedGson.toJson(state.invitees.value)))
        }
    }

    override fun startObserving() {
        // Each collector runs on Dispatchers.Main, so these events are sent from the main thread.
        // Every emission sends the whole list, not only what changed.
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.connected.collect {
                dispatchEvent(baseKey.copy(name = "connected"), mapOf("connected" to sharedGson.toJson(it)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.invitees.collect {
                dispatchEvent(baseKey.copy(name = "invitees"), mapOf("invitees" to sharedGson.toJson(it)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.applicants.collect {
                dispatchEvent(baseKey.copy(name = "applicants"), mapOf("applicants" to sharedGson.toJson(it)))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            CoGuestStore.create(liveID).coGuestState.candidates.collect {
                dispatchEvent(baseKey.copy(name = "candidates"), mapOf("candidates" to sharedGson.toJson(it)))
            }
        }
        // In the callback payloads, user objects are sent as JSON strings, while isAccept,
        // seatIndex and reason.value are sent as raw values.
        hostListener = object : HostListener() {
            override fun onGuestApplicationCancelled(guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationCancelled"), mapOf("guestUser" to sharedGson.toJson(guestUser)))
            }

            override fun onGuestApplicationProcessedByOtherHost(guestUser: LiveUserInfo, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationProcessedByOtherHost"), mapOf("guestUser" to sharedGson.toJson(guestUser), "hostUser" to sharedGson.toJson(hostUser)))
            }

            override fun onGuestApplicationReceived(guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationReceived"), mapOf("guestUser" to sharedGson.toJson(guestUser)))
            }

            override fun onHostInvitationNoResponse(guestUser: LiveUserInfo, reason: NoResponseReason) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationNoResponse"), mapOf("guestUser" to sharedGson.toJson(guestUser), "reason" to reason.value))
            }

            override fun onHostInvitationResponded(isAccept: Boolean, guestUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationResponded"), mapOf("isAccept" to isAccept, "guestUser" to sharedGson.toJson(guestUser)))
            }
        }
        guestListener = object : GuestListener() {
            override fun onGuestApplicationNoResponse(reason: NoResponseReason) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationNoResponse"), mapOf("reason" to reason.value))
            }

            override fun onGuestApplicationResponded(isAccept: Boolean, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onGuestApplicationResponded"), mapOf("isAccept" to isAccept, "hostUser" to sharedGson.toJson(hostUser)))
            }

            override fun onHostInvitationCancelled(hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationCancelled"), mapOf("hostUser" to sharedGson.toJson(hostUser)))
            }

            override fun onHostInvitationReceived(hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onHostInvitationReceived"), mapOf("hostUser" to sharedGson.toJson(hostUser)))
            }

            override fun onKickedOffSeat(seatIndex: Int, hostUser: LiveUserInfo) {
                dispatchEvent(baseKey.copy(type = "listener", name = "onKickedOffSeat"), mapOf("seatIndex" to seatIndex, "hostUser" to sharedGson.toJson(hostUser)))
            }
        }
        // Both fields were just assigned, so these let blocks always register; the safe calls are
        // needed only because the fields are nullable.
        hostListener?.let {
            CoGuestStore.create(liveID).addHostListener(it)
        }
        guestListener?.let {
            CoGuestStore.create(liveID).addGuestListener(it)
        }
    }

    /**
     * Each listener is removed with its stored instance and then set to null, so a repeated call
     * skips the removal step.
     */
    override fun stopObserving() {
        hostListener?.let {
            CoGuestStore.create(liveID).removeHostListener(it)
            hostListener = null
        }
        guestListener?.let {
            CoGuestStore.create(liveID).removeGuestListener(it)
            guestListener = null
        }
        keys.clear()
    }
}

/*
 * Bridges one live room's GiftStore to the hybrid event emitter, sending the usable-gift list and
 * each received gift as JSON events. The base class calls startObserving for the first listener,
 * which collects the usableGifts flow in the observer scope and registers a gift callback.
 * dispatchCurrentState sends the current list to each newly added key, and stopObserving
 * unregisters the callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {
    /**
     * Template copied for each event, changing only the name and, for callbacks, the type.
     */
    private val baseKey = HybridListenerKey("state", "GiftStore", "", liveID, null)

    private var eventListener: GiftListener? = null

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val store = GiftStore.create(liveID)
        val giftState = store.giftState

        // Only "usableGifts" keys get an initial push; other names, such as onReceiveGift, get
        // nothing here.
        when (key.name) {
            "usableGifts" -> {
                val usableGifts = giftState.usableGifts.value
                // The list becomes a JSON string, and dispatchEvent serializes the map again, so
                // it arrives as a nested JSON string.
                val usableGiftsDataJson = sharedGson.toJson(usableGifts)
                dispatchEvent(key, mapOf("usableGifts" to usableGiftsDataJson))
            }
        }
    }

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            val store = GiftStore.create(liveID)
            val giftState = store.giftState

            // collect keeps running until the base class cancels the observer scope after
            // stopObserving.
            giftState.usableGifts.collect { usableGifts ->
                val eventKey = baseKey.copy(name = "usableGifts")
                val usableGiftsDataJson = sharedGson.toJson(usableGifts)
                dispatchEvent(eventKey, mapOf("usableGifts" to usableGiftsDataJson))
            }
        }

        val listener = object : GiftListener() {
            override fun onReceiveGift(liveID: String, gift: Gift, count: Int, sender: LiveUserInfo) {
                val eventKey = baseKey.copy(type = "listener", name = "onReceiveGift")
                dispatchEvent(eventKey, mapOf(
                    "liveID" to liveID,
                    "gift" to sharedGson.toJson(gift),
                    "count" to count,
                    "sender" to sharedGson.toJson(sender)
                ))
            }
        }
        eventListener = listener
        GiftStore.create(liveID).addGiftListener(listener)
    }

    override fun stopObserving() {
        eventListener?.let {
            GiftStore.create(liveID).removeGiftListener(it)
        }
        eventListener = null
        keys.clear()
    }
}

/*
 * Routes hybrid listener keys to event dispatchers according to the key's store name. Room-scoped
 * stores (Like, Gift, Battle, CoGuest, CoHost, LiveAudience, LiveSeat, LiveSummary, Barrage) keep
 * one dispatcher per roomID in a map. Such a dispatcher is created on its room's first add and
 * dropped once its last listener is removed. Keys not claimed by those stores go to
 * ChatStoreManager, and the rest go to single, lazily created dispatchers for global stores.
 * addListener and removeListener try these handlers in the same fixed order and stop at the first
 * one that claims the key. Every dispatcher is built with the same eventEmitter.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.AudioEffectDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BarrageDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BaseBeautyDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BattleDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.CallDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.CoGuestDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.CoHostDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.DeviceDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GiftDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LikeDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveAudienceDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveSeatDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveSummaryDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LoginDispatcher

class EventManager(
    private val chatStoreManager: ChatStoreManager,
    private val eventEmitter: (String, String) -> Unit
) {
    //MARK: - Store
    private val likeDispatcherMap = mutableMapOf<String, LikeDispatcher>()
    /**
     * Like likeDispatcherMap above, this map and the ones below are keyed by roomID. An entry
     * exists only while its dispatcher has at least one listener.
     */
    private val giftDispatcherMap = mutableMapOf<String, GiftDispatcher>()
    private val battleDispatcherMap = mutableMapOf<String, BattleDispatcher>()
    private val coGuestDispatcherMap = mutableMapOf<String, CoGuestDispatcher>()
    private val coHostDispatcherMap = mutableMapOf<String, CoHostDispatcher>()
    private val liveAudienceDispatcherMap = mutableMapOf<String, LiveAudienceDispatcher>()
    private val liveSeatDispatcherMap = mutableMapOf<String, LiveSeatDispatcher>()
    private val liveSummaryDispatcherMap = mutableMapOf<String, LiveSummaryDispatcher>()
    private val barrageDispatcherMap = mutableMapOf<String, BarrageDispatcher>()

    /**
     * Global dispatchers, one per store, created on first use in getStoreObserver. They are never
     * cleared here, even after their last listener is removed.
     */
    private var loginDispatcher: LoginDispatcher? = null
    private var callDispatcher: CallDispatcher? = null
    private var liveListDispatcher: LiveListDispatcher? = null
    private var deviceDispatcher: DeviceDispatcher? = null
    private var baseBeautyDispatcher: BaseBeautyDispatcher? = null
    private var audioEffectDispatcher: AudioEffectDispatcher? = null

    /**
     * A true result means ChatStoreManager claimed the key, which ends routing in addListener.
     */
    private fun addListenerForChatStore(key: HybridListenerKey): Boolean {
        return chatStoreManager.addListenerForChatStore(key)
    }

    private fun <T : Dispatcher> addListenerForMapStore(
        key: HybridListenerKey,
        storeName: String,
        dispatcherMap: MutableMap<String, T>,
        createDispatcher: (String) -> T
    ): Boolean {
        // False means "not this store", so the caller moves on to the next candidate.
        if (key.store != storeName) return false

        // A key with the matching store but no roomID is still claimed, yet nothing is registered,
        // so it never falls through to the chat or global handlers.
        val liveId = key.roomID ?: return true
        // Keys for the same room share one dispatcher. For example, two LikeStore keys with roomID
        // "r1" end up as two listeners on a single LikeDispatcher.
        val dispatcher = dispatcherMap.getOrPut(liveId) {
            createDispatcher(liveId)
        }
        dispatcher.addListener(key)
        return true
    }

    /**
     * Returns null for an unknown store name, which makes both add and remove a silent no-op. A
     * remove for a known store creates its dispatcher if it did not exist yet.
     */
    private fun getStoreObserver(key: HybridListenerKey): Dispatcher? {
        return when (key.store) {
            "LiveListStore" -> {
                if (liveListDispatcher == null) {
                    liveListDispatcher = LiveListDispatcher(eventEmitter)
                }
                liveListDispatcher
            }
            "DeviceStore" -> {
               if (deviceDispatcher == null) {
                   deviceDispatcher = DeviceDispatcher(eventEmitter)
               }
                deviceDispatcher
            }
            "BaseBeautyStore" -> {
                if (baseBeautyDispatcher == null) {
                    baseBeautyDispatcher = BaseBeautyDispatcher(eventEmitter)
                }
                baseBeautyDispatcher
            }
            "AudioEffectStore" -> {
               if (audioEffectDispatcher == null) {
                   audioEffectDispatcher = AudioEffectDispatcher(eventEmitter)
               }
                audioEffectDispatcher
            }
            "LoginStore" -> {
                if (loginDispatcher == null) {
                    loginDispatcher = LoginDispatcher(eventEmitter)
                }
                loginDispatcher
            }
            "CallStore" -> {
                if (callDispatcher == null) {
                    callDispatcher = CallDispatcher(eventEmitter)
                }
                callDispatcher
            }
            else -> null
        }
    }

    /**
     * A true result means ChatStoreManager claimed the key, which ends routing in removeListener.
     */
    private fun removeListenerForChatStore(key: HybridListenerKey): Boolean {
        return chatStoreManager.removeListenerForChatStore(key)
    }

    private fun <T : Dispatcher> removeListenerForMapStore(
        key: HybridListenerKey,
        storeName: String,
        dispatcherMap: MutableMap<String, T>
    ): Boolean {
        if (key.store != storeName) return false

        // A missing roomID or an unknown room still counts as handled, so removing a listener that
        // was never added does nothing and does not fall through.
        val liveId = key.roomID ?: return true
        val dispatcher = dispatcherMap[liveId] ?: return true
        dispatcher.removeListener(key)
        // Removing an empty dispatcher lets the next add for that room build a fresh one through
        // getOrPut.
        if (!dispatcher.hasListeners()) {
            dispatcherMap.remove(liveId)
        }
        return true
    }

    /**
     * The order matters: the chat check runs only after every room-scoped store has declined, and
     * the global stores are tried last. A key is therefore handled by at most one handler.
     */
    fun addListener(key: HybridListenerKey) {
        if (addListenerForMapStore(key, "LikeStore", likeDispatcherMap) { liveId -> LikeDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "GiftStore", giftDispatcherMap) { liveId -> GiftDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "BattleStore", battleDispatcherMap) { liveId -> BattleDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "CoGuestStore", coGuestDispatcherMap) { liveId -> CoGuestDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "CoHostStore", coHostDispatcherMap) { liveId -> CoHostDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "LiveAudienceStore", liveAudienceDispatcherMap) { liveId -> LiveAudienceDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "LiveSeatStore", liveSeatDispatcherMap) { liveId -> LiveSeatDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "LiveSummaryStore", liveSummaryDispatcherMap) { liveId -> LiveSummaryDispatcher(liveId, eventEmitter) }) return
        if (addListenerForMapStore(key, "BarrageStore", barrageDispatcherMap) { liveId -> BarrageDispatcher(liveId, eventEmitter) }) return
        if (addListenerForChatStore(key)) return
        getStoreObserver(key)?.addListener(key)
    }

    /**
     * Tries handlers in the same order as addListener, so a key is removed from the same place it
     * was added.
     */
    fun removeListener(key: HybridListenerKey) {
        if (removeListenerForMapStore(key, "LikeStore", likeDispatcherMap)) return
        if (removeListenerForMapStore(key, "GiftStore", giftDispatcherMap)) return
        if (removeListenerForMapStore(key, "BattleStore", battleDispatcherMap)) return
        if (removeListenerForMapStore(key, "CoGuestStore", coGuestDispatcherMap)) return
        if (removeListenerForMapStore(key, "CoHostStore", coHostDispatcherMap)) return
        if (removeListenerForMapStore(key, "LiveAudienceStore", liveAudienceDispatcherMap)) return
        if (removeListenerForMapStore(key, "LiveSeatStore", liveSeatDispatcherMap)) return
        if (removeListenerForMapStore(key, "LiveSummaryStore", liveSummaryDispatcherMap)) return
        if (removeListenerForMapStore(key, "BarrageStore", barrageDispatcherMap)) return
        if (removeListenerForChatStore(key)) return
        getStoreObserver(key)?.removeListener(key)
    }
}

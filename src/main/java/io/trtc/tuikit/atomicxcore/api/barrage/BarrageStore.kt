/*
 * Defines the public barrage API: an abstract store that exposes message state as flows and
 * methods for sending text or custom messages and adding local tips. Callers get an instance only
 * through create, which looks up or builds one keyed by live ID in the shared StoreFactory
 * registry. State is read from barrageState, custom messages arrive on customMessageEvent, and
 * send results come back through the optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow

/**
 * Barrage Store
 *
 * Manages barrage messages including text and custom messages, with state management and event handling for real-time messaging functionality.
 */
abstract class BarrageStore {
    
    /**
     * Holds the message list as a StateFlow, so collectors receive the current list at once and
     * then each later update.
     */
    abstract val barrageState: BarrageState

    /**
     * A Flow rather than a StateFlow, so each emission is a separate event and no current value is
     * replayed.
     */
    abstract val customMessageEvent: Flow<CustomMessageEvent>
    
    companion object {
        // Lets Java code call BarrageStore.create(liveID) without going through the Companion
        // object.
        @JvmStatic
        fun create(liveID: String): BarrageStore {
            val registry = StoreFactory.shared
            // The fully qualified name of BarrageStore selects the branch below and is also the
            // key for this store inside the per-live map.
            val storeName = BarrageStore::class.java.name
            // Device, live list and room stores are global singletons; all other stores are kept per live ID
            val store: BarrageStore = if (storeName == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.shared as BarrageStore
            } else if (storeName == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.shared as BarrageStore
            } else if (storeName == DeviceStore::class.java.name) {
                DeviceStoreImpl.shared as BarrageStore
            } else if (storeName == LiveListStore::class.java.name) {
                LiveListStoreImpl.shared as BarrageStore
            } else if (storeName == RoomStore::class.java.name) {
                RoomStoreImpl.shared as BarrageStore
            } else {
                registry.getLogger().log(1, "getStore ${BarrageStore::class.java.name} roomID is empty")
                // Gets the map for this live ID, creating an empty one on first use. For example,
                // two create("live1") calls share one map, while create("live2") gets a separate
                // map and a separate store.
                val liveStores = registry.getRoomStores().getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                // The factory block runs only when this live ID has no entry under storeName yet.
                // For this class it builds BarrageStoreImpl(liveID), and a name not listed in the
                // when throws.
                val liveStore = liveStores.getOrPut(storeName) {
                    when (storeName) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                        BattleStore::class.java.name -> BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                        CoHostStore::class.java.name -> CoHostStoreImpl(liveID)
                        GiftStore::class.java.name -> GiftStoreImpl(liveID)
                        LikeStore::class.java.name -> LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                }
                // The per-live map holds values as Any, so the cached instance is cast back to
                // BarrageStore before it is returned.
                liveStore as BarrageStore
            }
            return store
        }
    }

    /**
     * Both text and extensionInfo are nullable, and the callback may be null when the caller does
     * not need the result.
     */
    abstract fun sendTextMessage(text: String?, extensionInfo: Map<String, String>?, callback: CompletionHandler?)

    abstract fun sendCustomMessage(businessID: String?, data: String?, callback: CompletionHandler?)
    
    /**
     * Takes a complete Barrage model instead of separate fields, and has no completion callback.
     */
    abstract fun appendLocalTip(barrage: Barrage)
}

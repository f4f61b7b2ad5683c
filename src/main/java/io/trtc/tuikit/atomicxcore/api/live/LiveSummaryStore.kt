/*
 * Provides the abstract live summary store and a factory that hands out one instance per live
 * room. create reads the shared StoreFactory and checks the store class name against the global
 * singleton types and the per-room types. For this class it takes the per-room path, where the
 * instance is kept in a map keyed first by liveID and then by class name. Every call for a given
 * liveID gets back the same object, so all holders of that room's store share its state.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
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

/**
 * Instances come from create, which caches them per room; constructing a subclass directly
 * bypasses that cache.
 */
abstract class LiveSummaryStore() {
    /**
     * State exposed for the room whose liveID was passed to create.
     */
    abstract val liveSummaryState: LiveSummaryState

    companion object {
        /**
         * Returns the cached store for liveID and builds a LiveSummaryStoreImpl(liveID) only on
         * the first call; e.g. two calls with "room1" yield the same instance, while "room2" gets
         * its own.
         */
        @JvmStatic
        fun create(liveID: String): LiveSummaryStore {
            val factory = StoreFactory.shared
            // Global stores are shared singletons; per-room stores are cached by liveID and store class name.
            val store: LiveSummaryStore = when (LiveSummaryStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as LiveSummaryStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as LiveSummaryStore
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as LiveSummaryStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as LiveSummaryStore
                RoomStore::class.java.name -> RoomStoreImpl.shared as LiveSummaryStore
                else -> {
                    factory.getLogger().log(1, "getStore ${LiveSummaryStore::class.java.name} roomID is empty")
                    // A room's inner map is created lazily, so the first store requested for a
                    // liveID also adds that room's entry to the factory's room map.
                    val storesOfRoom = factory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                    // Keying by class name lets each store type hold one instance per room.
                    val key = LiveSummaryStore::class.java.name
                    // getOrPut runs the constructor only when nothing is cached under this class
                    // name, so later calls reuse the stored instance.
                    storesOfRoom.getOrPut(key) {
                        when (LiveSummaryStore::class.java.name) {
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
                    } as LiveSummaryStore
                }
            }
            return store
        }
    }
}

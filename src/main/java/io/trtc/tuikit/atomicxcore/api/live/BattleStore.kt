/*
 * Declares the battle API: send, cancel, accept, reject and exit battle requests, register
 * listeners, and read the observable battle state. The create factory resolves an instance through
 * the shared StoreFactory. For this type it finds or makes a per-live-ID map in the factory's room
 * stores. It then caches one BattleStoreImpl in that map under the class name.
 */
package io.trtc.tuikit.atomicxcore.api.live

import annotations.ApiMarker
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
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

abstract class BattleStore {
    /**
     * Exposes the flows grouped in BattleState for callers to collect.
     */
    abstract val battleState: BattleState

    /**
     * Invites the users in userIDList to a battle built from config, with the request's timeout
     * given in seconds; callback may be null.
     */
    abstract fun requestBattle(
        config: BattleConfig,
        userIDList: List<String>,
        timeoutSecond: Int,
        callback: BattleRequestCallback?,
    )

    /**
     * Withdraws the request identified by battleID for the listed users; both battleID and
     * callback are nullable.
     */
    abstract fun cancelBattleRequest(
        battleID: String?,
        userIDList: List<String>,
        callback: CompletionHandler?,
    )

    /**
     * Accepts a received request by battleID; the counterpart of rejectBattle.
     */
    abstract fun acceptBattle(battleID: String?, callback: CompletionHandler?)

    abstract fun rejectBattle(battleID: String?, callback: CompletionHandler?)

    /**
     * Leaves the battle identified by battleID.
     */
    abstract fun exitBattle(battleID: String?, callback: CompletionHandler?)

    /**
     * Listener parameters are nullable in both add and remove.
     */
    abstract fun addBattleListener(listener: BattleListener?)

    abstract fun removeBattleListener(listener: BattleListener?)

    companion object {
        // JvmStatic lets Java callers write BattleStore.create(liveID) without going through the
        // companion object.
        @ApiMarker
        @JvmStatic
        fun create(liveID: String): BattleStore {
            // Process-wide factory that supplies both the logger and the per-live-ID store maps.
            val factory = StoreFactory.shared
            // Global singletons are shared; room-scoped stores are cached per live ID.
            val store: BattleStore = if (BattleStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == RoomStore::class.java.name) {
                RoomStoreImpl.shared as BattleStore
            } else {
                // Logs at level 1 on every call that reaches the room-scoped path, before the
                // cache lookup.
                factory.getLogger().log(1, "getStore " + BattleStore::class.java.name + " roomID is empty")
                // Fetches this liveID's store map, creating an empty concurrent map the first time
                // the ID is seen.
                val roomStores = factory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                // Keyed by class name, so each liveID holds at most one BattleStore; the block
                // below runs only when none is cached yet.
                roomStores.getOrPut(BattleStore::class.java.name) {
                    // Chooses the implementation by class name; for BattleStore it builds
                    // BattleStoreImpl(liveID), and a name outside the list throws.
                    when (BattleStore::class.java.name) {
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
                } as BattleStore
            }
            // Example: create("a") called twice yields one object, while create("b") yields a
            // separate one held in b's own map.
            return store
        }
    }
}

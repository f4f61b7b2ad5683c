/*
 * Gives out the audience store for one live room and declares the audience operations every
 * implementation provides. The static create checks for a global singleton store, then falls back
 * to a per-liveID cache in StoreFactory. It builds a LiveAudienceStoreImpl only when that room has
 * no cached entry. Callers read state through liveAudienceState, get events through registered
 * LiveAudienceListener objects, and get results through an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameAppender
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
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
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * LiveAudienceStore
 *
 * Overview
 * - Store that manages audience-related state and operations of a live room,
 *   emits events, and exposes read-only state via `LiveAudienceState`.
 *
 * Responsibilities
 * - Fetch the audience list
 * - Kick users out of the room
 * - Set and revoke administrators
 * - Disable or enable sending messages for a user
 * - Notify observers of audience events via `LiveAudienceListener`
 *
 * Usage recommendations
 * - Prefer observing `liveAudienceState` for reactive UI updates
 * - Register with `addLiveAudienceListener` to receive real-time audience events
 * - Use `fetchAudienceList` for manual refreshes
 */
abstract class LiveAudienceStore {

    companion object {
        /**
         * JvmStatic lets Java callers write LiveAudienceStore.create(liveID) without going through
         * Companion. Repeated calls with the same liveID return the cached instance, provided the
         * resolved key stays the same, so every caller in that room shares its state and
         * listeners.
         */
        @JvmStatic
        fun create(liveID: String): LiveAudienceStore {
            val storeFactory = StoreFactory.shared
            // Global stores are shared singletons; all other stores are cached per liveID.
            val store = when (LiveAudienceStore::class.java.name) {
                // The name being matched is LiveAudienceStore's own, so none of these five
                // singleton branches match and control always reaches the else branch.
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as LiveAudienceStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as LiveAudienceStore
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as LiveAudienceStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as LiveAudienceStore
                RoomStore::class.java.name -> RoomStoreImpl.shared as LiveAudienceStore
                else -> {
                    // Every call that reaches this branch logs at level 1 through the factory
                    // logger before the cache lookup.
                    val logger = storeFactory.getLogger()
                    logger.log(
                        1,
                        ClassNameAppender.appendClassName(
                            LiveAudienceStore::class.java,
                            StringBuilder("getStore "),
                            " roomID is empty",
                            logger,
                            "message"
                        )
                    )
                    // Room stores live in a two-level map from liveID to that room's store map. An
                    // empty liveID is not rejected and simply becomes its own entry.
                    val stores = storeFactory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                    val key = ClassNameResolver.getClassName(stores, LiveAudienceStore::class.java, "getName(...)")
                    // Kotlin's getOrPut on a ConcurrentMap inserts through putIfAbsent. Under
                    // concurrent calls the lambda may run more than once, but only one instance is
                    // kept and returned.
                    stores.getOrPut(key) {
                        // The same fixed class name is matched again, so only the
                        // LiveAudienceStore branch runs, building an impl bound to liveID. The
                        // throwing else is not reached from here.
                        when (LiveAudienceStore::class.java.name) {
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
                    } as LiveAudienceStore
                }
            }
            return store
        }
    }

    /**
     * State data flow
     */
    abstract val liveAudienceState: LiveAudienceState


    abstract fun fetchAudienceList(completion: CompletionHandler?)

    /**
     * userId and completion are nullable in these signatures, so implementations must accept a
     * missing user ID and a missing callback.
     */
    abstract fun kickUserOutOfRoom(userId: String?, completion: CompletionHandler?)

    abstract fun setAdministrator(userId: String?, completion: CompletionHandler?)

    abstract fun revokeAdministrator(userId: String?, completion: CompletionHandler?)

    /**
     * Listener parameters are non-null, so Kotlin callers cannot pass null to add or remove.
     */
    abstract fun addLiveAudienceListener(listener: LiveAudienceListener)

    abstract fun removeLiveAudienceListener(listener: LiveAudienceListener)

    /**
     * The Boolean isDisable chooses whether sending is turned off or back on for userId.
     */
    abstract fun disableSendMessage(userId: String?, isDisable: Boolean, completion: CompletionHandler?)
}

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
 * Co-Guest Application Management Store
 *
 * Managed audience public APIs, including:
 * - Application/invitation (audience initiates application to go on screen, host initiates invitation to audience on screen)
 * - On-stage member management (audience/host's shared APIs)
 * - Guest and host listeners
 */
abstract class CoGuestStore {

    abstract val coGuestState: CoGuestState

    /**
     * Apply to be a co-guest (audience initiates application to join seat)
     */
    abstract fun applyForSeat(
        seatIndex: Int,
        timeout: Int,
        extraInfo: String?,
        callback: CompletionHandler?
    )

    /**
     * Inviting audience to join seat (Host sends invitation to audience)
     */
    abstract fun inviteToSeat(
        userId: String?,
        seatIndex: Int,
        timeout: Int,
        extraInfo: String?,
        callback: CompletionHandler?
    )

    /**
     * Accept application (host accepts)
     */
    abstract fun acceptApplication(userId: String?, callback: CompletionHandler?)

    /**
     * Reject application (host rejects)
     */
    abstract fun rejectApplication(userId: String?, callback: CompletionHandler?)

    /**
     * Accept invitation (audience accepts)
     */
    abstract fun acceptInvitation(userId: String?, callback: CompletionHandler?)

    /**
     * Reject invitation (audience rejects)
     */
    abstract fun rejectInvitation(userId: String?, callback: CompletionHandler?)

    /**
     * Cancel application (audience cancels)
     */
    abstract fun cancelApplication(callback: CompletionHandler?)

    /**
     * Cancel invitation (host cancels)
     */
    abstract fun cancelInvitation(userId: String?, callback: CompletionHandler?)

    /**
     * Leave the seat
     */
    abstract fun disconnect(callback: CompletionHandler?)

    /**
     * Guest-side and host-side listeners are registered through separate pairs of methods.
     */
    abstract fun addGuestListener(listener: GuestListener?)

    abstract fun removeGuestListener(listener: GuestListener?)

    abstract fun addHostListener(listener: HostListener?)

    abstract fun removeHostListener(listener: HostListener?)

    companion object {
        @JvmStatic
        fun create(liveID: String): CoGuestStore {
            // The registry factory supplies both the logger and the per-live store maps used
            // below.
            val factory = StoreFactory.shared
            val store: CoGuestStore
            // Device, live list and room stores are shared instances; the others are cached per live ID.
            if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
                store = AudioEffectStoreImpl.shared as CoGuestStore
            } else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
                store = BaseBeautyStoreImpl.shared as CoGuestStore
            } else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
                store = DeviceStoreImpl.shared as CoGuestStore
            } else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
                store = LiveListStoreImpl.shared as CoGuestStore
            } else if (CoGuestStore::class.java.name == RoomStore::class.java.name) {
                store = RoomStoreImpl.shared as CoGuestStore
            } else {
                val logger = factory.getLogger()
                logger.log(
                    1,
                    ClassNameAppender.appendClassName(
                        CoGuestStore::class.java,
                        StringBuilder("getStore "),
                        " roomID is empty",
                        logger,
                        "message"
                    )
                )
                // The inner map for liveID is created on first use and kept in factory.getRoomStores(), so
                // stores for different live IDs never share instances.
                val storeMap = factory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                // Cache key for this store type within that inner map, as returned by
                // ClassNameResolver.getClassName.
                val key = ClassNameResolver.getClassName(storeMap, CoGuestStore::class.java, "getName(...)")
                synchronized(storeMap) {
                var instance = storeMap[key]
                // Only a missing entry triggers construction; an existing instance is returned
                // unchanged.
                if (instance == null) {
                    // Dispatch is by class name, so for this class it builds
                    // CoGuestStoreImpl(liveID); a name with no branch throws and leaves the map
                    // unchanged.
                    instance = when (CoGuestStore::class.java.name) {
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
                    // Cached so later create calls with the same liveID return this same object.
                    storeMap[key] = instance
                }
                // The cast throws ClassCastException if an object of another type is already
                // cached under the same key.
                store = instance as CoGuestStore
                }
            }
            return store
        }
    }
}

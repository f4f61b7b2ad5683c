/*
 * Defines the gift API for one live room: a state holding the usable gift categories as a
 * StateFlow, plus refresh, send, listener registration and language setting. The companion create
 * method is the way to obtain an instance. It first checks whether the requested type is one of
 * the process-wide singleton stores. Otherwise it returns a store cached per live ID inside the
 * shared StoreFactory, building a GiftStoreImpl on the first call for that ID.
 */
package io.trtc.tuikit.atomicxcore.api.gift

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameAppender
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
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

abstract class GiftStore {

    /** GiftState */
    abstract val giftState: GiftState

    /**
     * Refresh the gift list
     */
    abstract fun refreshUsableGifts(completionHandler: CompletionHandler?)

    /**
     * Send gift
     */
    abstract fun sendGift(giftID: String, count: Int, completionHandler: CompletionHandler?)

    /**
     * Add gift listener
     * @param listener GiftListener
     */
    abstract fun addGiftListener(listener: GiftListener?)

    /**
     * Remove gift listener
     * @param listener GiftListener
     */
    abstract fun removeGiftListener(listener: GiftListener?)

    /**
     * Set language
     * @param language Language code
     */
    abstract fun setLanguage(language: String)

    /**
     * Because instances are cached, callers with the same liveID share one store and therefore one
     * gift state and listener set.
     */
    companion object {
        /**
         * Get GiftStore instance
         * @param liveID Live ID
         */
        @JvmStatic
        fun create(liveID: String): GiftStore {
            // The shared factory supplies both the logger and the per-room store map used in the
            // branch below.
            val factory = StoreFactory.shared
            val store: GiftStore
            // Each branch compares GiftStore's own class name with a singleton store type.
            // GiftStore is a different class from all five, so none of these branches matches and
            // control always reaches the else branch.
            if (GiftStore::class.java.name == AudioEffectStore::class.java.name) {
                store = AudioEffectStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == BaseBeautyStore::class.java.name) {
                store = BaseBeautyStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == DeviceStore::class.java.name) {
                store = DeviceStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == LiveListStore::class.java.name) {
                store = LiveListStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == RoomStore::class.java.name) {
                store = RoomStoreImpl.shared as GiftStore
            } else {
                val logger = factory.getLogger()
                logger.log(
                    1,
                    ClassNameAppender.appendClassName(GiftStore::class.java, StringBuilder("getStore "), " roomID is empty", logger, "message")
                )
                // Stores are cached per live ID, keyed by the store class name
                val cachedInstance = synchronized(factory) {
                    // Locking on the factory makes the get-or-create sequence atomic. Two
                    // concurrent first calls for the same liveID therefore receive the same
                    // instance. getOrPut adds an empty concurrent map the first time a liveID is
                    // seen.
                    val roomStores = factory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                    // The same key is used for both the lookup and the insert, so a repeated call
                    // finds the stored instance.
                    val key = ClassNameResolver.getClassName(roomStores, GiftStore::class.java, "getName(...)")
                    var instance = roomStores[key]
                    // Construction happens only when nothing is cached. For example, create("a")
                    // twice returns one object, while create("b") builds a separate one.
                    if (instance == null) {
                        // Dispatch is by class name. For GiftStore the GiftStoreImpl branch is
                        // taken, and a name matching none of these types throws.
                        instance = when (GiftStore::class.java.name) {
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
                        // The new store is cached before the lock is released, so no other caller
                        // can build a second store for this liveID.
                        roomStores[key] = instance
                    }
                    instance
                }
                // The per-room map holds values of type Any, because it stores several store
                // types, so the result is cast back here.
                store = cachedInstance as GiftStore
            }
            return store
        }
    }
}

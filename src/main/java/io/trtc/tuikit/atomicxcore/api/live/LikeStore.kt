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
 * # LikeStore
 *
 * LikeStore is the data store for likes in a live room.
 *
 * It manages the like interaction logic during live streaming, including sending likes,
 * exposing the like state, and notifying listeners about like events.
 *
 * Key Features:
 * - Send likes: Allow viewers to send likes
 * - Real-time notification: Notify about like events through listeners
 * - Reactive data binding: Expose like state changes via LikeState
 *
 * Typical usage:
 * ```
 * val likeStore = LikeStore.create(liveID)
 * likeStore.sendLike(1, null)
 * ```
 */
abstract class LikeStore {

    companion object {
        /**
         * Exposes create as a static method so Java callers can write LikeStore.create(liveID)
         * without going through Companion.
         */
        @JvmStatic
        fun create(liveID: String): LikeStore {
            val storeFactory = StoreFactory.shared
            // Global stores are shared singletons; all other stores are cached per liveID.
            val store = when (LikeStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as LikeStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as LikeStore
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as LikeStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as LikeStore
                RoomStore::class.java.name -> RoomStoreImpl.shared as LikeStore
                else -> {
                    val logger = storeFactory.getLogger()
                    logger.log(
                        1,
                        ClassNameAppender.appendClassName(
                            LikeStore::class.java,
                            StringBuilder("getStore "),
                            " roomID is empty",
                            logger,
                            "message"
                        )
                    )
                    // This room's store map is created on the first request for liveID and reused
                    // afterwards, so all stores of one room sit in the same map.
                    val stores = storeFactory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                    // The cache key is the name ClassNameResolver gives LikeStore within this
                    // room's map.
                    val key = ClassNameResolver.getClassName(stores, LikeStore::class.java, "getName(...)")
                    // The implementation is built only when nothing is stored under the key, so
                    // repeated create calls with the same liveID return the same instance. If the
                    // entry under the key is not a LikeStore, the cast below throws
                    // ClassCastException.
                    stores.getOrPut(key) {
                        when (LikeStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                            BattleStore::class.java.name -> BattleStoreImpl(liveID)
                            CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                            CoHostStore::class.java.name -> CoHostStoreImpl(liveID)
                            GiftStore::class.java.name -> GiftStoreImpl(liveID)
                            // This branch is the one taken here: a new LikeStoreImpl bound to
                            // liveID.
                            LikeStore::class.java.name -> LikeStoreImpl(liveID)
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                            RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(liveID)
                            else -> throw Exception("type is not supported")
                        }
                    } as LikeStore
                }
            }
            return store
        }
    }

    /**
     * # LikeState
     *
     * Provides responsive streaming data for like statistics
     */
    abstract val likeState: LikeState

    /**
     * # LikeStore
     *
     * Send likes, one by default
     */
    abstract fun sendLike(count: Int = 1, handler: CompletionHandler?)

    /**
     * # LikeStore
     *
     * Add a listener to monitor like-related events
     */
    abstract fun addLikeListener(listener: LikeListener?)  

    /**
     * # LikeStore
     *
     * Remove a like event listener
     *
     * If successful, the corresponding callback will no longer be triggered.
     */
    abstract fun removeLikeListener(listener: LikeListener?)
}

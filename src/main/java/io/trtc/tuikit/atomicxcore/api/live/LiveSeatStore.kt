package io.trtc.tuikit.atomicxcore.api.live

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

/**
 * LiveSeatStore is the seat state management component under the Live module,
 * responsible for maintaining seat layout state models and providing seat-related event subscription services.
 *
 * @see LiveSeatState Direct reactive state holding seat layout state model
 * @see LiveSeatListener Event subscription service interface for seat-related events
 */
abstract class LiveSeatStore {
    /**
     * create is the only factory here, so a store is tied to the liveID it was first requested
     * for.
     */
    companion object {
        /**
         * Creates or returns the cached LiveSeatStore instance for the given live stream.
         *
         * @param liveID Unique identifier of the live stream
         * @return LiveSeatStore instance
         */
        @JvmStatic
        fun create(liveID: String): LiveSeatStore {
            val factory = StoreFactory.shared
            // storeName is always this class's own name, so creation falls through to the
            // per-liveID cache in the else branch.
            val storeName = LiveSeatStore::class.java.name
            return when (storeName) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as LiveSeatStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as LiveSeatStore
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as LiveSeatStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as LiveSeatStore
                RoomStore::class.java.name -> RoomStoreImpl.shared as LiveSeatStore
                else -> {
                    factory.getLogger().log(1, "getStore ${LiveSeatStore::class.java.name} roomID is empty")
                    // Stores bound to a live stream are cached per liveID and created on first use
                    val liveStores = factory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                    // The key is the class name, so each liveID holds at most one LiveSeatStore,
                    // beside the other store types cached for the same stream.
                    val key = LiveSeatStore::class.java.name
                    var store = liveStores[key]
                    // Only the first call for a given liveID builds a store; later calls return
                    // the cached instance, so every caller for that stream shares one seat state
                    // and one set of listeners.
                    if (store == null) {
                        // Matching on this class's own name selects LiveSeatStoreImpl(liveID),
                        // bound to the liveID it was created for.
                        store = when (LiveSeatStore::class.java.name) {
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
                        // The store is cached before it is returned, so a repeated create(liveID)
                        // gets back this same object instead of building a new one.
                        store = liveStores.putIfAbsent(key, store) ?: store
                    }
                    // The cast throws ClassCastException if something else has already been cached
                    // under this key for the liveID.
                    store as LiveSeatStore
                }
            }
        }
    }

    /**
     * Each instance is bound to one liveID, so this state only ever describes the seats of that
     * stream.
     */
    abstract val liveSeatState: LiveSeatState

    // MARK: - Seat Operations

    /**
     * Take seat
     *
     * @param index Seat index to take
     * @param completion Completion callback
     */
    abstract fun takeSeat(index: Int, completion: CompletionHandler?)

    /**
     * Leave seat
     *
     * @param completion Completion callback
     */
    abstract fun leaveSeat(completion: CompletionHandler?)

    /**
     * Lock seat
     *
     * @param index Seat index to lock
     * @param completion Completion callback
     */
    abstract fun lockSeat(index: Int, completion: CompletionHandler?)

    /**
     * Unlock seat
     *
     * @param index Seat index to unlock
     * @param completion Completion callback
     */
    abstract fun unlockSeat(index: Int, completion: CompletionHandler?)

    /**
     * Move user to target seat
     *
     * @param userId Target user ID
     * @param index Target seat index
     * @param policy Seat conflict handling strategy
     * @param completion Completion callback
     */
    abstract fun moveUserToSeat(userId: String?, index: Int, policy: MoveSeatPolicy? = MoveSeatPolicy.ABORT_WHEN_OCCUPIED,
                                completion: CompletionHandler?)

    /**
     * Mute microphone
     */
    abstract fun muteMicrophone()

    /**
     * Unmute microphone
     *
     * @param completion Completion callback
     */
    abstract fun unmuteMicrophone(completion: CompletionHandler?)

    // MARK: - Management Operations

    /**
     * Kick user off seat
     *
     * @param userId Target user ID to kick off seat
     * @param completion Completion callback
     */
    abstract fun kickUserOutOfSeat(userId: String?, completion: CompletionHandler?)

    /**
     * Open other user's microphone device
     *
     * @param userId Target user ID
     * @param policy Device control policy
     * @param completion Completion callback
     */
    abstract fun openRemoteMicrophone(userId: String?, policy: DeviceControlPolicy, completion: CompletionHandler?)

    /**
     * Close other user's microphone device
     *
     * @param userId Target user ID
     * @param completion Completion callback
     */
    abstract fun closeRemoteMicrophone(userId: String?, completion: CompletionHandler?)

    /**
     * Open other user's camera device
     *
     * @param userId Target user ID
     * @param policy Device control policy
     * @param completion Completion callback
     */
    abstract fun openRemoteCamera(userId: String?, policy: DeviceControlPolicy, completion: CompletionHandler?)

    /**
     * Close other user's camera device
     *
     * @param userId Target user ID
     * @param completion Completion callback
     */
    abstract fun closeRemoteCamera(userId: String?, completion: CompletionHandler?)

    /**
     * These are sets, so a user ID is held at most once however often it is added. They are
     * internal, so code outside the module cannot see them.
     */
    internal val hasAudioStreamUserList: MutableSet<String> = mutableSetOf()
    internal val hasVideoStreamUserList: MutableSet<String> = mutableSetOf()

    // MARK: - Event Management

    /**
     * Add seat event listener.
     *
     * @param listener LiveSeatListener instance
     */
    abstract fun addLiveSeatEventListener(listener: LiveSeatListener?)

    /**
     * Remove seat event listener.
     *
     * @param listener LiveSeatListener instance
     */
    abstract fun removeLiveSeatEventListener(listener: LiveSeatListener?)

}

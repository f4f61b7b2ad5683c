package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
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
 * Room Store
 * Rooms store contains room core capabilities, including creating, joining, quitting and destroying rooms.
 */
abstract class RoomStore {

    /**
     * Observable room state.
     */
    abstract val state: RoomState

    /**
     * Add a room listener
     *
     * @param listener room listener callback
     */
    abstract fun addRoomListener(listener: RoomListener?)

    /**
     * Remove a room listener
     *
     * @param listener room listener callback
     */
    abstract fun removeRoomListener(listener: RoomListener?)

    /**
     * Create and join a room
     *
     * @param roomId room ID
     * @param type room type
     * @param options Room creation parameters for creating a room
     * @param completion completion callback
     */
    abstract fun createAndJoinRoom(roomId: String, type: RoomType, options: CreateRoomOptions, completion: CompletionHandler?)

    /**
     * Join room
     *
     * @param roomId room ID
     * @param type room type
     * @param password room password. The password is empty by default.
     * @param completion completion callback
     */
    abstract fun joinRoom(roomId: String, type: RoomType, password: String? = "", completion: CompletionHandler?)

    /**
     * [Audience Operation] Leave room
     *
     * @param completion completion callback
     */
    abstract fun leaveRoom(completion: CompletionHandler?)

    /**
     * [Anchor Operation] End room
     *
     * @param completion completion callback
     */
    abstract fun endRoom(completion: CompletionHandler?)

    /**
     * Reset all Store states
     */
    abstract fun reset()

    /**
     * Invite users to a Room
     *
     * @param roomId room ID
     * @param userIdList list of user IDs to invite
     * @param timeout Timeout duration in seconds, 0 by default
     * @param message Invitation message
     * @param completion completion callback
     */
    abstract fun callUserToRoom(roomId: String, userIdList: List<String>, timeout: Int = 0, message: String? = null, completion: CallUserToRoomCompletionHandler?)

    /**
     * Accept a Room call
     *
     * @param roomId the room id
     * @param completion completion callback
     */
    abstract fun acceptCall(roomId: String, completion: CompletionHandler?)

    /**
     * Reject a Room call
     *
     * @param roomId the room id
     * @param reason the reason to reject
     * @param completion completion callback
     */
    abstract fun rejectCall(roomId: String, reason: CallRejectionReason, completion: CompletionHandler?)

    /**
     * Cancel a Room call
     *
     * @param roomId the room id
     * @param userIdList the user id list to cancel
     * @param completion completion callback
     */
    abstract fun cancelCall(roomId: String, userIdList: List<String>, completion: CompletionHandler?)

    /**
     * [Viewer/Anchor Operation] Get room information
     * This API is used to get information about a room based on room ID.
     *
     * @param roomId Room ID to retrieve
     * @param completion completion callback, returns `RoomInfo` on success
     */
    abstract fun getRoomInfo(roomId: String, completion: GetRoomInfoCompletionHandler?)

    /**
     * [Viewer/Anchor Operation] Schedule a Room
     * This API is used to schedule room parameters settings in advance.
     *
     * @param roomId Room ID for the scheduled room
     * @param options Room creation parameters for creating a scheduled room
     * @param completion completion callback
     */
    abstract fun scheduleRoom(roomId: String, options: ScheduleRoomOptions, completion: CompletionHandler?)

    /**
     * [Viewer/Anchor Operation] Add scheduled members
     * This API is used to add members to the scheduled room.
     *
     * @param roomId Scheduled room ID
     * @param userIdList List of user IDs to add
     * @param completion completion callback
     */
    abstract fun addScheduledAttendees(roomId: String, userIdList: List<String>, completion: CompletionHandler?)

    /**
     * [Viewer/Anchor Operation] Remove scheduled members
     * This API is used to remove members from the scheduled room.
     *
     * @param roomId Scheduled room ID
     * @param userIdList List of user IDs to remove
     * @param completion completion callback
     */
    abstract fun removeScheduledAttendees(roomId: String, userIdList: List<String>, completion: CompletionHandler?)

    /**
     * [Viewer/Anchor Operation] Cancel a Room
     * If the room is already scheduled, you can call this API to cancel the reservation.
     *
     * @param roomId Scheduled room ID
     * @param completion completion callback
     */
    abstract fun cancelScheduledRoom(roomId: String, completion: CompletionHandler?)

    /**
     * [Anchor Operation] Update scheduled room options
     * If the room is already scheduled, you can call this API to update its options.
     *
     * @param roomId Scheduled room ID
     * @param options Scheduled room options to update
     * @param modifyFlagList Field modification identifiers
     * @param completion completion callback
     */
    abstract fun updateScheduledRoom(roomId: String, options: ScheduleRoomOptions, modifyFlagList: List<ScheduleRoomOptions.ModifyFlag>, completion: CompletionHandler?)

    /**
     * [Anchor Operation] Update room information
     *
     * @param roomId Room ID
     * @param options Room parameters for updating room information
     * @param modifyFlagList Field modification identifiers
     * @param completion completion callback
     */
    abstract fun updateRoomInfo(roomId: String, options: UpdateRoomOptions, modifyFlagList: List<UpdateRoomOptions.ModifyFlag>, completion: CompletionHandler?)

    /**
     * Get scheduled room list
     *
     * @param cursor Cursor for fetching the next page
     * @param completion listener callback, returns pagination of `RoomInfo`
     */
    abstract fun getScheduledRoomList(cursor: String?, completion: ListResultCompletionHandler<RoomInfo>?)

    /**
     * [Anchor Operation] Get scheduled members of the scheduled room
     *
     * @param roomId Scheduled room ID
     * @param cursor Cursor for pagination
     * @param completion completion callback
     */
    abstract fun getScheduledAttendees(roomId: String, cursor: String?, completion: ListResultCompletionHandler<RoomUser>?)

    /**
     * Get pending call invitations
     *
     * @param roomId room ID
     * @param cursor Cursor for pagination
     * @param completion listener callback, returns pagination of `RoomCall`
     */
    abstract fun getPendingCalls(roomId: String, cursor: String?, completion: ListResultCompletionHandler<RoomCall>?)

    /**
     * Factory method
     *
     * @return RoomStore instance
     */
    companion object {
        // Global stores are singletons; other stores are cached per type under an empty room ID.
        @JvmStatic
        fun shared(): RoomStore {
            // Dispatch compares fully qualified class names, and `when` takes the first branch
            // that matches. Global stores are returned directly, and every other store type is
            // built on first request and then cached in the registry.
            val registry = StoreFactory.shared
            // The subject is always RoomStore's own class name. This call therefore resolves to
            // the RoomStoreImpl.shared branch, since no earlier branch names RoomStore.
            return when (RoomStore::class.java.name) {
                // Each cast throws ClassCastException if the shared instance is not a RoomStore.
                // Because RoomStore is a non-null type, a null value fails the cast as well.
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as RoomStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as RoomStore
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as RoomStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as RoomStore
                // This value is returned as is and never goes through the registry cache below, so
                // reset or lookup by room ID does not apply to it.
                RoomStore::class.java.name -> RoomStoreImpl.shared
                else -> {
                    // This path logs once per call, before the cache lookup. Cache hits are
                    // therefore logged too, not only first creation.
                    val logger = registry.getLogger()
                    logger.log(1, "getStore " + RoomStore::class.java.name + " roomID is empty")
                    // The outer map is keyed by the same room ID that each constructor below
                    // receives, so all stores built here share one inner map. That inner map is
                    // created on first use.
                    val storeMap = registry.getRoomStores().getOrPut("") { ConcurrentHashMap() }
                    // There is at most one cached instance per class name. Later calls return the
                    // stored object without running the constructor block.
                    storeMap.getOrPut(RoomStore::class.java.name) {
                        // If the constructor block throws, for example for an unsupported type,
                        // getOrPut stores nothing. Each later call for that type then throws again
                        // instead of returning a partial entry.
                        when (RoomStore::class.java.name) {
                            // The room ID passed here must match the outer map key above.
                            // Otherwise the cached store would sit under a different room than the
                            // one it was built for.
                            BarrageStore::class.java.name -> BarrageStoreImpl("")
                            BattleStore::class.java.name -> BattleStoreImpl("")
                            CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                            CoHostStore::class.java.name -> CoHostStoreImpl("")
                            GiftStore::class.java.name -> GiftStoreImpl("")
                            LikeStore::class.java.name -> LikeStoreImpl("")
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                            // Any class name not listed here reaches the throwing branch, so a new
                            // room-scoped store type needs its own entry.
                            RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl("")
                            else -> throw Exception("type is not supported")
                        }
                    } as RoomStore
                }
            }
        }
    }
}

/*
 * Holds the seat layout of one live in memory as a state flow of SeatInfo, starting with
 * DEFAULT_SEAT_COUNT empty, unlocked seats. Every change goes through update, which publishes a
 * rebuilt list, and indexOf finds a user's seat by user ID. Seating, moves, locks and device flags
 * change only this list. The local microphone methods also drive DeviceStore, and the remote
 * device methods notify LiveSeatListener listeners when the target is this user. Results go to
 * CompletionHandler with engine error codes.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.AVStatistics
import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatState
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.MoveSeatPolicy
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The seats of one live (LiveSeatStore.create(liveID)): who sits where, locks, and the microphone
 * and camera state of each seated user.
 */
class LiveSeatStoreImpl(val liveID: String) : LiveSeatStore() {
    companion object {
        const val DEFAULT_SEAT_COUNT = 9
    }

    /**
     * Seats are indexed 0 to 8, and lookups match the index value, not the list position.
     */
    val seatList = MutableStateFlow(List(DEFAULT_SEAT_COUNT) { SeatInfo(index = it) })
    val canvas = MutableStateFlow(LiveCanvas())
    val speakingUsers = MutableStateFlow<Map<String, Int>>(emptyMap())
    val avStatistics = MutableStateFlow<List<AVStatistics>>(emptyList())
    val listeners = CopyOnWriteArrayList<LiveSeatListener>()

    override val liveSeatState = LiveSeatState(
        seatList.asStateFlow(), canvas.asStateFlow(), speakingUsers.asStateFlow(), avStatistics.asStateFlow()
    )

    private fun selfId(): String = TUIRoomEngine.sharedInstance().userId ?: ""

    private fun fail(completion: CompletionHandler?, error: TUICommonDefine.Error, message: String) {
        completion?.onFailure(error.value, message)
    }

    private fun update(index: Int, change: (SeatInfo) -> SeatInfo) {
        // Only the seat with a matching index is transformed. For an unknown index the new list
        // equals the old, and StateFlow does not re-emit an equal value.
        seatList.value = seatList.value.map { if (it.index == index) change(it) else it }
    }

    /**
     * Returns -1 for a null user ID or a user who holds no seat.
     */
    fun indexOf(userId: String?): Int =
        seatList.value.firstOrNull { userId != null && it.userInfo.userID == userId }?.index ?: -1

    /** Seats [userId] at [index]; fails when the seat is missing, locked or taken by someone else. */
    fun seatUser(userId: String, index: Int, completion: CompletionHandler?) {
        val seat = seatList.value.firstOrNull { it.index == index }
        when {
            seat == null -> fail(completion, TUICommonDefine.Error.INVALID_PARAMETER, "no seat $index")
            seat.isLocked -> fail(completion, TUICommonDefine.Error.FAILED, "seat $index is locked")
            // A user retaking their own seat passes this check and the seat is rewritten.
            seat.userInfo.userID.isNotEmpty() && seat.userInfo.userID != userId ->
                fail(completion, TUICommonDefine.Error.FAILED, "seat $index is taken")
            else -> {
                val old = indexOf(userId)
                // A user seated elsewhere is first removed from the old seat, so takeSeat moves
                // rather than duplicates.
                if (old >= 0 && old != index) update(old) { it.copy(userInfo = SeatUserInfo()) }
                // The new user info holds only the user ID and this liveID, so earlier device
                // status is replaced by SeatUserInfo's defaults.
                update(index) { it.copy(userInfo = SeatUserInfo(userID = userId, liveID = liveID)) }
                completion?.onSuccess()
            }
        }
    }

    /**
     * Returns false when the user holds no seat; each caller turns that into its own error.
     */
    fun unseatUser(userId: String?): Boolean {
        val index = indexOf(userId)
        if (index < 0) return false
        update(index) { it.copy(userInfo = SeatUserInfo()) }
        return true
    }

    /**
     * A null status keeps the current value, so one call can change the microphone or the camera
     * alone.
     */
    private fun setUserDevice(userId: String?, mic: DeviceStatus?, camera: DeviceStatus?, completion: CompletionHandler?) {
        val index = indexOf(userId)
        if (index < 0) {
            fail(completion, TUICommonDefine.Error.USER_NOT_EXIST, "$userId is not on a seat")
            return
        }
        update(index) {
            it.copy(userInfo = it.userInfo.copy(
                microphoneStatus = mic ?: it.userInfo.microphoneStatus,
                cameraStatus = camera ?: it.userInfo.cameraStatus))
        }
        completion?.onSuccess()
    }

    override fun takeSeat(index: Int, completion: CompletionHandler?) = seatUser(selfId(), index, completion)

    override fun leaveSeat(completion: CompletionHandler?) {
        if (unseatUser(selfId())) completion?.onSuccess()
        else fail(completion, TUICommonDefine.Error.FAILED, "not on a seat")
    }

    override fun lockSeat(index: Int, completion: CompletionHandler?) {
        // Locking leaves any seated user in place; it only makes seatUser refuse the seat. Locking
        // an already locked seat still succeeds.
        if (seatList.value.none { it.index == index }) return fail(completion, TUICommonDefine.Error.INVALID_PARAMETER, "no seat $index")
        update(index) { it.copy(isLocked = true) }
        completion?.onSuccess()
    }

    override fun unlockSeat(index: Int, completion: CompletionHandler?) {
        if (seatList.value.none { it.index == index }) return fail(completion, TUICommonDefine.Error.INVALID_PARAMETER, "no seat $index")
        update(index) { it.copy(isLocked = false) }
        completion?.onSuccess()
    }

    override fun moveUserToSeat(userId: String?, index: Int, policy: MoveSeatPolicy?, completion: CompletionHandler?) {
        val from = indexOf(userId)
        val target = seatList.value.firstOrNull { it.index == index }
        // Fails when the user is null or not seated, or when no seat has the target index.
        if (userId == null || from < 0 || target == null) {
            return fail(completion, TUICommonDefine.Error.INVALID_PARAMETER, "cannot move $userId to $index")
        }
        val occupant = target.userInfo
        // A move to an empty seat, or to the user's own seat, skips the policy.
        if (occupant.userID.isNotEmpty() && occupant.userID != userId) {
            // A null policy is treated as ABORT_WHEN_OCCUPIED.
            when (policy ?: MoveSeatPolicy.ABORT_WHEN_OCCUPIED) {
                MoveSeatPolicy.ABORT_WHEN_OCCUPIED -> return fail(completion, TUICommonDefine.Error.FAILED, "seat $index is taken")
                // FORCE_REPLACE empties the target, so the occupant no longer holds any seat, and
                // then the general move below runs.
                MoveSeatPolicy.FORCE_REPLACE -> update(index) { it.copy(userInfo = SeatUserInfo()) }
                MoveSeatPolicy.SWAP_POSITION -> {
                    // SWAP_POSITION exchanges the two user infos, device status included, and
                    // returns early.
                    val mover = seatList.value.first { it.index == from }.userInfo
                    update(from) { it.copy(userInfo = occupant) }
                    update(index) { it.copy(userInfo = mover) }
                    completion?.onSuccess()
                    return
                }
            }
        }
        // The mover is read again after any FORCE_REPLACE, and its device status travels with it.
        val mover = seatList.value.first { it.index == from }.userInfo
        update(from) { it.copy(userInfo = SeatUserInfo()) }
        update(index) { it.copy(userInfo = mover) }
        completion?.onSuccess()
    }

    override fun muteMicrophone() {
        DeviceStore.shared().closeLocalMicrophone()
        // Passes no completion, so when this user holds no seat the error is dropped.
        setUserDevice(selfId(), DeviceStatus.OFF, null, null)
    }

    override fun unmuteMicrophone(completion: CompletionHandler?) {
        // The seat shows ON only after DeviceStore reports the microphone open; a device failure
        // leaves the seat unchanged.
        DeviceStore.shared().openLocalMicrophone(object : CompletionHandler {
            override fun onSuccess() {
                setUserDevice(selfId(), DeviceStatus.ON, null, completion)
            }

            override fun onFailure(code: Int, desc: String) {
                completion?.onFailure(code, desc)
            }
        })
    }

    override fun kickUserOutOfSeat(userId: String?, completion: CompletionHandler?) {
        if (unseatUser(userId)) completion?.onSuccess()
        else fail(completion, TUICommonDefine.Error.USER_NOT_EXIST, "$userId is not on a seat")
    }

    override fun openRemoteMicrophone(userId: String?, policy: DeviceControlPolicy, completion: CompletionHandler?) {
        setUserDevice(userId, DeviceStatus.ON, null, completion)
        // Listeners are notified whenever the target is this user, whether or not the seat update
        // succeeded; the same holds for the three methods below.
        if (userId == selfId()) listeners.forEach { it.onLocalMicrophoneOpenedByAdmin(policy) }
    }

    override fun closeRemoteMicrophone(userId: String?, completion: CompletionHandler?) {
        setUserDevice(userId, DeviceStatus.OFF, null, completion)
        if (userId == selfId()) listeners.forEach { it.onLocalMicrophoneClosedByAdmin() }
    }

    override fun openRemoteCamera(userId: String?, policy: DeviceControlPolicy, completion: CompletionHandler?) {
        setUserDevice(userId, null, DeviceStatus.ON, completion)
        if (userId == selfId()) listeners.forEach { it.onLocalCameraOpenedByAdmin(policy) }
    }

    override fun closeRemoteCamera(userId: String?, completion: CompletionHandler?) {
        setUserDevice(userId, null, DeviceStatus.OFF, completion)
        if (userId == selfId()) listeners.forEach { it.onLocalCameraClosedByAdmin() }
    }

    override fun addLiveSeatEventListener(listener: LiveSeatListener?) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeLiveSeatEventListener(listener: LiveSeatListener?) {
        listeners.remove(listener)
    }
}

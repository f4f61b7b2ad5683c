/*
 * Turns room-engine callbacks about seats, microphones and seat requests into changes on the
 * shared CoGuestStoreImpl, and into calls on its host and guest listener lists. Seat-list events
 * are applied only when they concern store.liveID. Audio changes update both a set of user IDs
 * with audio and the microphone status in the seatList flow. Take-seat applications go to the host
 * side through applicants and pendingRequests. Host invitations go to the guest side through the
 * single pendingHostInvitation slot. The cancel and processed callbacks undo these entries and
 * notify the same side that was told when the request arrived.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.update

internal class CoGuestRoomObserver(private val store: CoGuestStoreImpl) : TUIRoomObserver() {

    override fun onSeatListChanged(
        roomId: String,
        seatList: List<TUIRoomDefine.SeatInfo>,
        newlySeatedUsers: List<TUIRoomDefine.SeatFullInfo>,
        newlyLeftUsers: List<TUIRoomDefine.SeatFullInfo>
    ) {
        // Seat events for any room other than this store's live are dropped, so only this live's
        // seat list is replaced.
        if (roomId != store.liveID) return
        store.updateSeatList(seatList)
    }

    override fun onUserAudioStateChanged(
        userID: String,
        hasAudio: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        // The set is kept whether or not the user holds a seat, while the seatList update below
        // only touches users who are seated.
        if (hasAudio) {
            store.userIDsWithAudio.add(userID)
        } else {
            store.userIDsWithAudio.remove(userID)
        }
        val newStatus = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF
        // Only entries with a matching userID are copied with the new status. For example,
        // hasAudio=false for "u1" with seats [u1, u2] gives u1 OFF and leaves u2 as it was. If the
        // user is not seated, nothing changes.
        store.seatList.update { currentList ->
            currentList.map { if (it.userID == userID) it.copy(microphoneStatus = newStatus) else it }
        }
    }

    override fun onRequestReceived(request: TUIRoomDefine.Request) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                // A new list is built and assigned instead of changing the old one, so the flow
                // receives a new value. A second request from the same user is appended again.
                store.applicants.value = store.applicants.value.toMutableList().also {
                    it.add(UserInfoMapper.toLiveUserInfo(request.fromUser))
                }
                // Keyed by the sender's userId, so a repeat request from one user replaces the
                // earlier stored request.
                store.pendingRequests[request.fromUser.userId] = request
                // The applicant and pending request are stored before any host listener runs, so
                // listeners see the store already updated.
                store.hostListeners.notify {
                    val liveUserInfo = UserInfoMapper.toLiveUserInfo(request.fromUser)
                    store.logger.log(0, "Listener: onGuestApplicationReceived with liveUserInfo=$liveUserInfo")
                    onGuestApplicationReceived(liveUserInfo)
                }
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_SEAT -> {
                // Only one invitation is held at a time. A newer invitation replaces the older
                // one, and the cancel branch of onRequestCancelled clears it.
                store.pendingHostInvitation = request
                store.guestListeners.notify {
                    val liveUserInfo = UserInfoMapper.toLiveUserInfo(request.fromUser)
                    store.logger.log(0, "Listener: onHostInvitationReceived with liveUserInfo=$liveUserInfo")
                    onHostInvitationReceived(liveUserInfo)
                }
            }

            else -> {}
        }
    }

    /**
     * Only guest listeners are told of a kick. The seat index and operator are passed on, and
     * extensionInfo is not.
     */
    override fun onKickedOffSeat(index: Int, operateUser: TUIRoomDefine.UserInfo, extensionInfo: String) {
        store.guestListeners.notify {
                onKicked(index, UserInfoMapper.toLiveUserInfo(operateUser))
            }
    }

    override fun onRequestCancelled(
        request: TUIRoomDefine.Request,
        operateUser: TUIRoomDefine.UserInfo
    ) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                // Reverses the take-seat branch of onRequestReceived by removing the applicant,
                // then tells host listeners of the cancellation.
                store.removeApplicant(request.fromUser.userId)
                store.hostListeners.notify {
                    onGuestApplicationCancelled(
                        UserInfoMapper.toLiveUserInfo(request.fromUser)
                    )
                }
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ON_SEAT -> {
                // Clears the single invitation slot no matter which invitation was cancelled.
                store.pendingHostInvitation = null
                store.guestListeners.notify {
                    onHostInvitationCancelled(
                        UserInfoMapper.toLiveUserInfo(
                            request.fromUser
                        )
                    )
                }
            }

            else -> {}
        }
    }

    override fun onRequestProcessed(
        request: TUIRoomDefine.Request,
        operateUser: TUIRoomDefine.UserInfo
    ) {
        // Only take-seat requests are handled here. The applicant is removed and host listeners
        // receive the processed event with a fixed false flag.
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                store.removeApplicant(request.fromUser.userId)
                store.hostListeners.notify {
                    onGuestApplicationProcessed(
                        UserInfoMapper.toLiveUserInfo(request.fromUser),
                        false
                    )
                }
            }

            else -> {}
        }
    }
}

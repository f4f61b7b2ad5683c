/*
 * Tells a room listener that a call invitation was rejected. It converts the room info with status
 * RUNNING, converts the invitation to a room call, and maps the engine's rejection reason onto the
 * API's own reason enum.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallRejectedNotifier(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val invitation: TUIConferenceInvitationManager.Invitation,
    private val rejectedReason: TUIConferenceInvitationManager.RejectedReason
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallRejected(
            roomInfo.toRoomInfoWithStatus(RoomStatus.RUNNING),
            invitation.toRoomCall(),
            when (rejectedReason) {
                TUIConferenceInvitationManager.RejectedReason.REJECT_TO_ENTER -> CallRejectionReason.REJECTED
                TUIConferenceInvitationManager.RejectedReason.IN_OTHER_CONFERENCE -> CallRejectionReason.IN_OTHER_ROOM
            }
        )
    }
}

/*
 * Delivers an incoming invitation to a RoomListener. On invoke, it converts the engine room info
 * and the invitation to API types and passes them on together with the extension string.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class ReceiveInvitationCallEvent(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val invitation: TUIConferenceInvitationManager.Invitation,
    private val extensionInfo: String
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // The status is fixed to RUNNING rather than read from the engine room info, so a received
        // call's room is always reported as running.
        listener.onCallReceived(
            RoomConverter.toRoomInfoWithStatus(roomInfo, RoomStatus.RUNNING),
            RoomConverter.toRoomCall(invitation),
            extensionInfo
        )
    }
}

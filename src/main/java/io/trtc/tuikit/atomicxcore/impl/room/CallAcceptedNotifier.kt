/*
 * Keeps the engine room snapshot and invitation, and reports an accepted call to the RoomListener
 * it is invoked with. Both are converted to the public RoomInfo and RoomCall types only at
 * delivery time, so each invoke builds fresh objects.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

class CallAcceptedNotifier(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val invitation: TUIConferenceInvitationManager.Invitation
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // The room status is fixed to RUNNING here rather than read from roomInfo.
        listener.onCallAccepted(
            RoomConverter.toRoomInfoWithStatus(roomInfo, RoomStatus.RUNNING),
            RoomConverter.toRoomCall(invitation)
        )
    }
}

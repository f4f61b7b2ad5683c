/*
 * Keeps the engine room snapshot and invitation, and reports a cancelled call to the RoomListener
 * it is invoked with. Both are converted to the public RoomInfo and RoomCall types on every
 * invoke, so each listener gets freshly built objects.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

class CallCancelledNotifier(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val invitation: TUIConferenceInvitationManager.Invitation
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        // As with accepted calls, the room status is passed as RUNNING, not taken from the engine
        // object.
        listener.onCallCancelled(
            RoomConverter.toRoomInfoWithStatus(roomInfo, RoomStatus.RUNNING),
            RoomConverter.toRoomCall(invitation)
        )
    }
}

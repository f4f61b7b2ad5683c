/*
 * Tells a room listener that a call invitation timed out. It passes the room info, tagged with
 * status RUNNING, and the invitation converted into a room call.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallTimeoutNotifier(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val invitation: TUIConferenceInvitationManager.Invitation
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallTimeout(
            roomInfo.toRoomInfoWithStatus(RoomStatus.RUNNING),
            invitation.toRoomCall()
        )
    }
}

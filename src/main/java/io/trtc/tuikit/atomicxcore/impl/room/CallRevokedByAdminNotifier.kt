/*
 * Tells a room listener that an admin revoked a call invitation. It passes the room info with
 * status RUNNING, the invitation converted to a room call, and the admin converted to a room user.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallRevokedByAdminNotifier(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val invitation: TUIConferenceInvitationManager.Invitation,
    private val adminUserInfo: TUIRoomDefine.UserInfo
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallRevokedByAdmin(
            roomInfo.toRoomInfoWithStatus(RoomStatus.RUNNING),
            invitation.toRoomCall(),
            adminUserInfo.toRoomUser()
        )
    }
}

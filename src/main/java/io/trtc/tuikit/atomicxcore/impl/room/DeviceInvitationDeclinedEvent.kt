/*
 * Holds a declined device invitation request; each invocation with a listener converts it to
 * device request info and a user before calling onDeviceInvitationDeclined.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationDeclinedEvent(
    private val request: TUIRoomDefine.Request
) : (RoomParticipantListener) -> Unit {

    override fun invoke(listener: RoomParticipantListener) {
        val info = RoomConverter.toDeviceRequestInfo(request)
        // The user passed on is the request's toUser, the invitee.
        val user = RoomConverter.toRoomUser(request.toUser)
        listener.onDeviceInvitationDeclined(info, user)
    }
}

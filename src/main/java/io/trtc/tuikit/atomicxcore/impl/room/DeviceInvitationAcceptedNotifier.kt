/*
 * Wraps one engine device request as a callback that can be applied to each
 * RoomParticipantListener, so that every listener receives the converted request and its target
 * user as an accepted invitation.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationAcceptedNotifier(
    private val request: TUIRoomDefine.Request,
) : Function1<RoomParticipantListener, Unit> {
    override fun invoke(listener: RoomParticipantListener) {
        val requestInfo = RoomConverter.toDeviceRequestInfo(request)
        val acceptedUser = RoomConverter.toRoomUser(request.toUser)
        listener.onDeviceInvitationAccepted(requestInfo, acceptedUser)
    }
}

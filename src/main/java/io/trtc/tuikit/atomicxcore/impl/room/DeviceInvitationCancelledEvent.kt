/*
 * Captures an engine Request so that it can be delivered later to a RoomParticipantListener as a
 * cancelled device invitation.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationCancelledEvent(private val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // The request is converted here, inside invoke, so the conversion runs again for every
        // listener the object is applied to.
        listener.onDeviceInvitationCancelled(RoomConverter.toDeviceRequestInfo(request))
    }
}

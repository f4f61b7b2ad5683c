/*
 * Captures an engine Request and, when applied to a RoomParticipantListener, converts it and
 * reports a cancelled device invitation.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceInvitationCancelledNotifier(
    private val request: TUIRoomDefine.Request,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // The conversion runs on each invoke rather than once at construction, so the stored
        // Request stays in engine form.
        listener.onDeviceInvitationCancelled(RoomConverter.toDeviceRequestInfo(request))
    }
}

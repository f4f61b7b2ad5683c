/*
 * Adapts a device request into a per-listener call that delivers it as a device invitation.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

/**
 * Device invitation notification
 */
internal class DeviceInvitationNotifier(
    private val request: TUIRoomDefine.Request,
) : Function1<RoomParticipantListener, Unit> {
    override fun invoke(listener: RoomParticipantListener) {
        // The whole request is converted, not just its sender.
        listener.onDeviceInvitationReceived(
            RoomConverter.toDeviceRequestInfo(request)
        )
    }
}

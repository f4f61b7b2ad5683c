/*
 * Adapts a participant request into a per-listener call that reports the camera as closed, naming
 * the request's sender.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class CameraClosedNotifier(
    private val request: TUIRoomDefine.Request
) : Function1<RoomParticipantListener, Unit> {
    override fun invoke(listener: RoomParticipantListener) {
        // The sender is request.fromUser, converted to the public RoomUser form.
        listener.onParticipantDeviceClosed(
            DeviceType.CAMERA,
            RoomConverter.toRoomUser(request.fromUser)
        )
    }
}

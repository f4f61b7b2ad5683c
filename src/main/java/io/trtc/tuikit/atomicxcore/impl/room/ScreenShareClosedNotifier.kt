package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class ScreenShareClosedNotifier(
    private val request: TUIRoomDefine.Request
) : Function1<RoomParticipantListener, Unit> {
    /**
     * Adapts a participant request into a per-listener call reporting screen sharing as closed,
     * naming the request's sender as the RoomUser.
     */
    override fun invoke(listener: RoomParticipantListener) {
        listener.onParticipantDeviceClosed(
            DeviceType.SCREEN_SHARE,
            RoomConverter.toRoomUser(request.fromUser)
        )
    }
}

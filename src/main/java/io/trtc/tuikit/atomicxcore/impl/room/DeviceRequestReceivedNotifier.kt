package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

/**
 * The request is converted on every invoke, not when this object is built.
 */
internal class DeviceRequestReceivedNotifier(
    private val request: TUIRoomDefine.Request,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceRequestReceived(RoomConverter.toDeviceRequestInfo(request))
    }
}

/*
 * Stores an engine Request and the operator's UserInfo in their engine form and converts them only
 * when applied to a RoomParticipantListener.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestProcessedNotifier(
    private val request: TUIRoomDefine.Request,
    private val operator: TUIRoomDefine.UserInfo,
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // Argument order matters: the converted request comes first and the converted operator
        // second, as onDeviceRequestProcessed expects.
        listener.onDeviceRequestProcessed(
            RoomConverter.toDeviceRequestInfo(request),
            RoomConverter.toRoomUser(operator)
        )
    }
}

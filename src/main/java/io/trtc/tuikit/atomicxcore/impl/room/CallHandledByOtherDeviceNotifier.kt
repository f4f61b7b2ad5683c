/*
 * Forwards the notice that a call was handled on another device to a room listener. It passes the
 * room info with status RUNNING and the handled flag unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

internal class CallHandledByOtherDeviceNotifier(
    private val roomInfo: TUIRoomDefine.RoomInfo,
    private val isHandled: Boolean
) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onCallHandledByOtherDevice(
            roomInfo.toRoomInfoWithStatus(RoomStatus.RUNNING),
            isHandled
        )
    }
}

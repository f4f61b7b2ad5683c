/*
 * Holds a timed-out device request; each invocation converts it to device request info and passes
 * only that, with no user, to onDeviceRequestTimeout.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestTimeoutEvent(
    private val request: TUIRoomDefine.Request
) : (RoomParticipantListener) -> Unit {

    override fun invoke(listener: RoomParticipantListener) {
        val info = RoomConverter.toDeviceRequestInfo(request)
        listener.onDeviceRequestTimeout(info)
    }
}

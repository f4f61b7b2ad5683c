/*
 * Captures an engine Request so that it can be delivered later to a RoomParticipantListener as a
 * cancelled device request.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestCancelledEvent(private val request: TUIRoomDefine.Request) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        // The request is converted to a device request info on every invoke, and nothing is cached
        // between listeners.
        listener.onDeviceRequestCancelled(RoomConverter.toDeviceRequestInfo(request))
    }
}

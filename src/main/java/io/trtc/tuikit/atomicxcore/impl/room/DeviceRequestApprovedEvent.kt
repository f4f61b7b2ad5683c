/*
 * Holds an approved device request; each invocation with a listener converts it to device request
 * info and a user before calling onDeviceRequestApproved.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestApprovedEvent(
    private val request: TUIRoomDefine.Request
) : (RoomParticipantListener) -> Unit {

    override fun invoke(listener: RoomParticipantListener) {
        val info = RoomConverter.toDeviceRequestInfo(request)
        // The user passed on is taken from the request's toUser.
        val user = RoomConverter.toRoomUser(request.toUser)
        listener.onDeviceRequestApproved(info, user)
    }
}

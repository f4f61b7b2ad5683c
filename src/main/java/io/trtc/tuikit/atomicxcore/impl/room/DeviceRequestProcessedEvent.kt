/*
 * Pairs an engine Request with a UserInfo. When invoked, it converts the request to a device
 * request info and the user to a room user, then reports both to onDeviceRequestProcessed.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class DeviceRequestProcessedEvent(private val request: TUIRoomDefine.Request, private val userInfo: TUIRoomDefine.UserInfo) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onDeviceRequestProcessed(RoomConverter.toDeviceRequestInfo(request), RoomConverter.toRoomUser(userInfo))
    }
}

/*
 * Binds a device type and a participant, so that invoking it with a RoomParticipantListener
 * reports through onParticipantDeviceClosed that this participant's device was closed.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

class DeviceClosedNotifier(private val deviceType: DeviceType, private val user: RoomUser) :
    ((RoomParticipantListener) -> Unit) {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onParticipantDeviceClosed(deviceType, user)
    }
}

/*
 * Captures a room-wide device lock change, made of the device type, whether it is now disabled and
 * the associated user. The same event can then be delivered to any RoomParticipantListener passed
 * to invoke.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

class AllDevicesDisabledNotifier(
    private val deviceType: DeviceType,
    private val disabled: Boolean,
    private val user: RoomUser
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onAllDevicesDisabled(deviceType, disabled, user)
    }
}

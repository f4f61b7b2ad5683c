/*
 * No-argument action that removes one device's invitation for a user from the room's request
 * store, which also clears that user's pending-invitation items.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Remove device request action
 */
internal class RemoveDeviceRequestAction(
    private val room: RoomParticipantStoreImpl,
    private val userId: String,
    private val deviceType: DeviceType
) : () -> Unit {
    override fun invoke() {
        room.requestStore.removeDeviceInvitation(userId, deviceType)
    }
}

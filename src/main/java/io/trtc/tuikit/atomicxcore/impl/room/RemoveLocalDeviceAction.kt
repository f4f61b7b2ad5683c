/*
 * No-argument action that deletes the cached request for one device type from the room's request
 * store; no StateFlow changes.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Remove local device action
 */
internal class RemoveLocalDeviceAction(
    private val room: RoomParticipantStoreImpl,
    private val deviceType: DeviceType
) : () -> Unit {
    override fun invoke() {
        room.requestStore.deviceRequestCache.remove(deviceType)
    }
}

/*
 * Deferred no-argument callback; when run, it drops the pending device invitation for the given
 * device ID and type from the controller's request store.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Constructor order is controller, deviceId, deviceType, the reverse of EnableDeviceAction.
 */
internal class DisableDeviceAction(private val controller: RoomParticipantStoreImpl, private val deviceId: String, private val deviceType: DeviceType) :
    () -> Unit {
    override fun invoke() {
        controller.requestStore.removeDeviceInvitation(deviceId, deviceType)
    }
}

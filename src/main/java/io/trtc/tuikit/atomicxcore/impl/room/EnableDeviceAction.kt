/*
 * Deferred no-argument callback; when run, it removes the pending device application matching the
 * given type and ID from the controller's request store.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Arguments go type first, then ID, unlike DisableDeviceAction.
 */
internal class EnableDeviceAction(private val controller: RoomParticipantStoreImpl, private val deviceType: DeviceType, private val deviceId: String) :
    () -> Unit {
    override fun invoke() {
        controller.requestStore.removeDeviceApplication(deviceType, deviceId)
    }
}

/*
 * Passes the device store to the controller's front-camera collection, with the controller as
 * receiver, and suspends for as long as that call does.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore

@Suppress("UNUSED")
private suspend fun liveDeviceSyncLambdaB(
    controller: LiveCoreStateCollector,
    deviceStore: DeviceStore,
) {
    with(controller) { collectFrontCameraState(deviceStore) }
}

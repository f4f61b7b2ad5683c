/*
 * Feeds the device store's mirror type and front-camera flag, as one pair, into a single collector
 * tied to the controller.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore

import kotlinx.coroutines.flow.combine

@Suppress("UNUSED")
private suspend fun liveDeviceMirrorFlowLambda(
    controller: LiveCoreStateCollector,
    deviceStore: DeviceStore,
) {
    // combine emits a fresh pair whenever either flow changes, but only after both flows have
    // emitted at least once.
    combine(
        deviceStore.deviceState.localMirrorType,
        deviceStore.deviceState.isFrontCamera
    ) { mirrorType, isFrontCamera -> mirrorType to isFrontCamera }
        .collect(DeviceMirrorCollector(controller))
}

package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the bridge's collection of the given [DeviceStore]. */
internal class DeviceStoreLambda(private val outer: LegacyStateBridge, private val store: DeviceStore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This runs in the invoking coroutine, so that caller's dispatcher and cancellation apply.
        outer.collectCameraStatus(store)
    }
}

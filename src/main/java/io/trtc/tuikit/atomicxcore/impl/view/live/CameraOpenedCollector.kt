/*
 * Flow collector that mirrors device status into the owner's isCameraOpened LiveData, writing true
 * only for DeviceStatus.ON and false for every other status.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

import kotlinx.coroutines.flow.FlowCollector

class CameraOpenedCollector(
    private val owner: LiveCoreStateCollector,
) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        (owner.coreState.mediaState.isCameraOpened as MutableLiveData<Boolean>).value =
            value == DeviceStatus.ON
    }
}

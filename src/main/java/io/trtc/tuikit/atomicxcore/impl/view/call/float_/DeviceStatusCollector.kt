package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import android.view.View
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

// Shows the background image while the camera is off, as long as the call has not been accepted
internal class DeviceStatusCollector(val owner: FloatCallView) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        // Once self is accepted, camera status no longer controls the background;
        // ParticipantVideoCollector hides it instead.
        if (CallStore.shared.observerState.selfInfo.value.status == CallParticipantStatus.Accept) {
            return
        }
        owner.imageBackground.visibility = if (value == DeviceStatus.OFF) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

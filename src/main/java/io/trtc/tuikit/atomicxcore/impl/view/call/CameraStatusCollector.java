/*
 * Receives DeviceStatus values from a flow, stores camera on or off in the view's participant
 * info, and then calls refreshView so the view redraws.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CameraStatusCollector implements FlowCollector {
    public final CallParticipantView viewModel;

    public CameraStatusCollector(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only ON counts as opened; any other status marks the camera closed.
        this.viewModel.participantInfo.setCameraOpened(((DeviceStatus) obj) == DeviceStatus.ON);
        this.viewModel.refreshView();
        return Unit.INSTANCE;
    }
}

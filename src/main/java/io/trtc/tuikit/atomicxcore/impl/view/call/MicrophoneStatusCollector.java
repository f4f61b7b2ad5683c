/*
 * Takes DeviceStatus values from a flow and records microphone on or off on the view's participant
 * info. It then redraws the audio icon through CallParticipantView.updateAudioIcon with a volume
 * of 0.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MicrophoneStatusCollector implements FlowCollector {
    public final CallParticipantView viewModel;

    public MicrophoneStatusCollector(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only ON counts as opened; every other status marks the microphone closed.
        this.viewModel.participantInfo.setMicrophoneOpened(((DeviceStatus) obj) == DeviceStatus.ON);
        // Passes a volume of 0 with each status change.
        CallParticipantView.updateAudioIcon(this.viewModel, 0);
        return Unit.INSTANCE;
    }
}

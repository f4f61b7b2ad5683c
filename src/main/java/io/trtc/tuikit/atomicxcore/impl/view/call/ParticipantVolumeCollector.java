/*
 * Reads each emitted map of volumes keyed by participant ID, takes this view's entry and passes it
 * to CallParticipantView.updateAudioIcon.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParticipantVolumeCollector implements FlowCollector {
    public final CallParticipantView viewModel;

    public ParticipantVolumeCollector(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The lookup key is participantInfo.getId(). A map without that key, or with a null value,
        // leaves the icon unchanged.
        Integer num = (Integer) ((Map) obj).get(this.viewModel.participantInfo.getId());
        if (num != null) {
            CallParticipantView.updateAudioIcon(this.viewModel, num.intValue());
        }
        return Unit.INSTANCE;
    }
}

/*
 * Copies status, remark and name from each emitted CallParticipantInfo onto the view's own
 * participant info. It then calls refreshView once, after all three fields are set.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParticipantInfoCollector2 implements FlowCollector {
    public final CallParticipantView viewModel;

    public ParticipantInfoCollector2(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CallParticipantInfo callParticipantInfo = (CallParticipantInfo) obj;
        this.viewModel.participantInfo.setStatus(callParticipantInfo.getStatus());
        this.viewModel.participantInfo.setRemark(callParticipantInfo.getRemark());
        this.viewModel.participantInfo.setName(callParticipantInfo.getName());
        // The refresh comes last, so the view reads all three updated fields together. Only these
        // three fields are copied; other fields of the view's info keep their values.
        this.viewModel.refreshView();
        return Unit.INSTANCE;
    }
}

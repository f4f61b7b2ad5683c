package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import kotlinx.coroutines.flow.FlowCollector

// Hands the self id and every participant id to the grid, which diffs its tiles against them
class ParticipantsFlowCollector(private val viewModel: CallGridView) : FlowCollector<LinkedHashSet<CallParticipantInfo>> {
    override suspend fun emit(value: LinkedHashSet<CallParticipantInfo>) {
        viewModel.syncParticipants(buildSet {
            add(CallStore.shared.observerState.selfInfo.value.id)
            addAll(value.map { it.id })
        })
    }
}

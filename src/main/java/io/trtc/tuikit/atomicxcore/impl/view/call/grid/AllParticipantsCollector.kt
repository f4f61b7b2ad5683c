/*
 * Collects the shared call store's participant list and hands each emission to a
 * ParticipantsFlowCollector bound to the given grid view.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import io.trtc.tuikit.atomicxcore.api.call.CallStore

/**
 * Collector for all participants state flow
 */
class AllParticipantsCollector(private val viewModel: CallGridView) {
    suspend fun collect() {
        CallStore.shared.observerState.allParticipants.collect(ParticipantsFlowCollector(viewModel))
    }
}

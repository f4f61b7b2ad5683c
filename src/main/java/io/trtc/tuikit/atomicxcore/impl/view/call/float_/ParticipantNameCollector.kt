package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import kotlinx.coroutines.flow.FlowCollector

// Updates the user name label with the name of the participant shown in the remote view
internal class ParticipantNameCollector(val owner: FloatCallView) : FlowCollector<LinkedHashSet<CallParticipantInfo>> {
    override suspend fun emit(value: LinkedHashSet<CallParticipantInfo>) {
        // An empty set leaves the label unchanged. If several participants match the remote view's
        // id, the last one in set order wins.
        for (participant in value) {
            val participantId = owner.remoteView?.participantId
            if (participant.id == participantId) {
                owner.textUserName.text = participant.name
            }
        }
    }
}

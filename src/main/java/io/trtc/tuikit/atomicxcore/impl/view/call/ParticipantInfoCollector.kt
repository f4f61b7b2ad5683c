/*
 * A flow collector that receives the set of call participants. For the entry whose id matches this
 * view's participant, it copies status, remark, name and the camera and microphone flags into the
 * view's own info object, then refreshes the view.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import kotlinx.coroutines.flow.FlowCollector

class ParticipantInfoCollector(private val viewModel: CallParticipantView) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val participantInfos = value as Set<CallParticipantInfo>
        // No match leaves the view unchanged; each matching entry triggers a refresh, so duplicate
        // ids refresh more than once.
        participantInfos.forEach {
            if (it.id == viewModel.participantInfo.id) {
                viewModel.participantInfo.status = it.status
                viewModel.participantInfo.remark = it.remark
                viewModel.participantInfo.name = it.name
                viewModel.participantInfo.isCameraOpened = it.isCameraOpened
                viewModel.participantInfo.isMicrophoneOpened = it.isMicrophoneOpened
                viewModel.refreshView()
            }
        }
    }
}

package io.trtc.tuikit.atomicxcore.impl.view.call

import io.trtc.tuikit.atomicxcore.api.call.CallStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class CallSessionInitJob(
    private val host: CallParticipantView,
) {
    /**
     * coroutineScope keeps run() suspended until every launched collector ends, and cancelling the
     * caller cancels them all.
     */
    suspend fun run() = coroutineScope {
        // The local user's view tracks its own media state; remote views track the participant list.
        if (CallStore.shared.observerState.selfInfo.value.id == host.participantInfo.id) {
            launch { host.collectCameraStatus() }
            launch { host.collectMicrophoneStatus() }
            launch { host.collectSelfInfo() }
        } else {
            launch { host.collectAllParticipants() }
        }

        // Speaker volume and network quality are collected for local and remote views alike.
        launch { host.collectSpeakerVolumes() }
        launch { host.collectNetworkQualities() }
    }
}

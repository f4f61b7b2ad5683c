/*
 * Bundles the observable call data as read-only StateFlows: the active call, recent calls with a
 * cursor, your own info, all participants, and volumes and network qualities keyed by string.
 */
package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.StateFlow
data class CallState(
    var activeCall: StateFlow<CallInfo>,
    var recentCalls: StateFlow<LinkedHashSet<CallInfo>>,
    var cursor: StateFlow<String>,
    var selfInfo: StateFlow<CallParticipantInfo>,
    var allParticipants: StateFlow<LinkedHashSet<CallParticipantInfo>>,
    var speakerVolumes: StateFlow<Map<String, Int>>,
    var networkQualities: StateFlow<Map<String, NetworkQuality>>
)

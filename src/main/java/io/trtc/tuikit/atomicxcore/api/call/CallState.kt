package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.u_2

/**
 * LinkedHashSet keeps insertion order and drops any entry equal in every data-class field.
 */
data class CallState(
    var activeCall: u_2<CallInfo>,
    var recentCalls: u_2<LinkedHashSet<CallInfo>>,
    var cursor: u_2<String>,
    var selfInfo: u_2<CallParticipantInfo>,
    var allParticipants: u_2<LinkedHashSet<CallParticipantInfo>>,
    var speakerVolumes: u_2<Map<String, Int>>,
    var networkQualities: u_2<Map<String, NetworkQuality>>
)

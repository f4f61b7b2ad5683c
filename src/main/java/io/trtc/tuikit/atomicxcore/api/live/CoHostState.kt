/*
 * Groups StateFlows for co-host status, connected users, invitees, one applicant held as a single
 * value rather than a list, and a candidates list alongside its cursor string.
 */
package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow
data class CoHostState(
    val coHostStatus: StateFlow<CoHostStatus>,
    val connected: StateFlow<List<SeatUserInfo>>,
    val invitees: StateFlow<List<SeatUserInfo>>,
    val applicant: StateFlow<SeatUserInfo>,
    val candidatesCursor: StateFlow<String>,
    val candidates: StateFlow<List<SeatUserInfo>>
)

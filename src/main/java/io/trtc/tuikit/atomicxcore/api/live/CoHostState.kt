package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.u_2

/**
 * Here applicant is a single SeatUserInfo, not a list, and candidates come with a string
 * candidatesCursor.
 */
data class CoHostState(
    val coHostStatus: u_2<CoHostStatus>,
    val connected: u_2<List<SeatUserInfo>>,
    val invitees: u_2<List<SeatUserInfo>>,
    val applicant: u_2<SeatUserInfo>,
    val candidatesCursor: u_2<String>,
    val candidates: u_2<List<SeatUserInfo>>
)

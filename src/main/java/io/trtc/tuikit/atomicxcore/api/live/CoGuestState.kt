package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.u_2

/**
 * Connected users are SeatUserInfo; pending invitees, applicants and candidates are LiveUserInfo.
 */
data class CoGuestState(
    val connected: u_2<List<SeatUserInfo>>,
    val invitees: u_2<List<LiveUserInfo>>,
    val applicants: u_2<List<LiveUserInfo>>,
    val candidates: u_2<List<LiveUserInfo>>
)

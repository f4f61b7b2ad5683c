package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.u_2

/**
 * As a data class, copy() reuses the same u_2 holder objects.
 */
data class LiveSeatState(
    val seatList: u_2<List<SeatInfo>>,
    val canvas: u_2<LiveCanvas>,
    val speakingUsers: u_2<Map<String, Int>>,
    val avStatistics: u_2<List<AVStatistics>>,
)

package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow
/**
 * As a data class, copy() reuses the same StateFlow holder objects.
 */
data class LiveSeatState(
    val seatList: StateFlow<List<SeatInfo>>,
    val canvas: StateFlow<LiveCanvas>,
    val speakingUsers: StateFlow<Map<String, Int>>,
    val avStatistics: StateFlow<List<AVStatistics>>,
)

package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * LiveSummaryState is the direct reactive state holder of [LiveSummaryStore],
 * providing live stream summary/statistics data.
 */
data class LiveSummaryState(
    /** Summary data of the current live stream. */
    val summaryData: StateFlow<LiveSummaryData?>
)

package io.trtc.tuikit.atomicxcore.api.live

/**
 * LiveSummaryData is the live stream summary/statistics data model,
 * containing aggregated metrics for a live session.
 */
data class LiveSummaryData(
    /** Total duration of the live stream. */
    var totalDuration: Long = 0,

    /** Total number of viewers. */
    var totalViewers: Int = 0,

    /** Total number of gifts sent. */
    var totalGiftsSent: Int = 0,

    /** Number of unique gift senders. */
    var totalGiftUniqueSenders: Int = 0,

    /** Total gift coins. */
    var totalGiftCoins: Int = 0,

    /** Total likes received. */
    var totalLikesReceived: Int = 0,

    /** Total messages sent. */
    var totalMessageSent: Int = 0,
)

package io.trtc.tuikit.atomicxcore.impl.common

/**
 * The store families whose first use is reported through DataReport.
 */
enum class AtomicMetrics {
    AI_TRANSCRIBER, CALL, CONTACT, GROUP, GROUP_MEMBER, LIVE_AUDIENCE, LIVE_BARRAGE, LIVE_BATTLE, LIVE_CO_HOST,
    LIVE_LIKE, MESSAGE_ACTION, SEARCH
}

/*
 * Enumerates why a live ended, each reason carrying an integer code, and turns codes back into
 * reasons.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class LiveEndedReason(val value: Int) {
    ENDED_BY_HOST(1),
    ENDED_BY_SERVER(2);

    companion object {
        /**
         * Keyed by each constant's code, so parse(2) returns ENDED_BY_SERVER.
         */
        private val valueMap = values().associateBy(LiveEndedReason::value)

        // Unknown values fall back to ENDED_BY_HOST
        @JvmStatic
        fun parse(value: Int): LiveEndedReason {
            return valueMap[value] ?: ENDED_BY_HOST
        }
    }
}

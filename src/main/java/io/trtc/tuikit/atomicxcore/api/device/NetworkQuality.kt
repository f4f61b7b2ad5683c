/*
 * Integer-coded quality grades from UNKNOWN(0) to DOWN(6); parse looks codes up in a prebuilt map,
 * returning UNKNOWN outside 0–6.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class NetworkQuality(public val value: Int) {
    UNKNOWN(0),
    EXCELLENT(1),
    GOOD(2),
    POOR(3),
    BAD(4),
    VERY_BAD(5),
    DOWN(6),
    ;

    companion object {
        private val valueMap: Map<Int, NetworkQuality> =
            values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): NetworkQuality = valueMap[value] ?: UNKNOWN
    }
}

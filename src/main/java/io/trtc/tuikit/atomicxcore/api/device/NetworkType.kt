/*
 * Integer-coded connection kinds; parse returns UNKNOWN for unmapped codes, the same constant code
 * 0 yields.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class NetworkType(val value: Int) {
    UNKNOWN(0),
    WIFI(1),
    CELLULAR(2),
    ;

    companion object {
        private val valueMap: Map<Int, NetworkType> =
            values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): NetworkType = valueMap[value] ?: UNKNOWN
    }
}

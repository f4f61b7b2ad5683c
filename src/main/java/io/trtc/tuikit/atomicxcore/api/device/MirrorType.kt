/*
 * Integer-coded mirror modes; parse falls back to AUTO for unmapped codes, so parse(5) gives AUTO.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class MirrorType(val value: Int) {
    AUTO(0),
    ENABLE(1),
    DISABLE(2),
    ;

    companion object {
        private val valueMap: Map<Int, MirrorType> =
            values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): MirrorType = valueMap[value] ?: AUTO
    }
}

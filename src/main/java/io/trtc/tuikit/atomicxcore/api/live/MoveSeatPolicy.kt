/*
 * Seat-move policies carrying integer codes, with parse mapping a code back to its policy.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class MoveSeatPolicy ( val value: Int ) {
    ABORT_WHEN_OCCUPIED(0x00),
    FORCE_REPLACE(0x01),
    SWAP_POSITION(0x02);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun  parse(value: Int): MoveSeatPolicy {
            // Unknown codes, such as 5, fall back to ABORT_WHEN_OCCUPIED instead of throwing.
            return valueMap[value] ?: ABORT_WHEN_OCCUPIED
        }
    }
}

/*
 * Maps integer codes to battle end reasons; parse returns TIME_OVER for any code other than 1,
 * e.g. 5.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class BattleEndedReason(val value: Int) {
    TIME_OVER(0),
    ALL_MEMBER_EXIT(1);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): BattleEndedReason = valueMap[value] ?: TIME_OVER
    }
}

/*
 * Gives each group join policy an integer code, and parses a code back into the enum.
 */
package io.trtc.tuikit.atomicxcore.api.group

import annotations.ApiMarker

/**
 * 群加入类型枚举
 */
enum class GroupJoinOption(val value: Int) {
    FORBID(0),
    AUTH(1),
    ANY(2);

    companion object {
        /**
         * Built once from entries and keyed by each code; the codes are distinct, so no entry is
         * lost.
         */
        private val valueMap = entries.associateBy { it.value }

        /** Unknown values fall back to [ANY]. */
        @JvmStatic
        @ApiMarker
        fun parse(value: Int): GroupJoinOption {
            return valueMap[value] ?: ANY
        }
    }
}

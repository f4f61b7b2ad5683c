/*
 * Converts integer codes into refused or agreed outcomes of a handled group application.
 */
package io.trtc.tuikit.atomicxcore.api.group

import annotations.ApiMarker

/**
 * Handle result for group application
 */
enum class GroupApplicationHandledResult(val value: Int) {
    /**
     * Refused
     */
    REFUSED(0),
    /**
     * Agreed
     */
    AGREED(1);
    companion object {
        private val valueMap = entries.associateBy { it.value }
        @JvmStatic
        @ApiMarker
        fun parse(value: Int): GroupApplicationHandledResult {
            // Unknown codes such as 5 or -1 fall back to REFUSED instead of throwing.
            return valueMap[value] ?: REFUSED
        }
    }
}

package io.trtc.tuikit.atomicxcore.api.group

import annotations.ApiMarker

/**
 * Handle status for group application
 */
enum class GroupApplicationHandledStatus(val value: Int) {
    /**
     * Unhandled
     */
    UNHANDLED(0),
    /**
     * Handled by others
     */
    BY_OTHER(1),
    /**
     * Handled by self
     */
    BY_MYSELF(2);
    companion object {
        private val valueMap = entries.associateBy { it.value }
        @JvmStatic
        @ApiMarker
        fun parse(value: Int): GroupApplicationHandledStatus {
            // Codes outside 0 to 2 are read as UNHANDLED, so an unknown status never throws.
            return valueMap[value] ?: UNHANDLED
        }
    }
}

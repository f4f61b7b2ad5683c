package io.trtc.tuikit.atomicxcore.api.group

import annotations.ApiMarker

/**
 * Application type
 */
enum class GroupApplicationType(val value: Int) {
    /**
     * Join approved by admin
     */
    JOIN_APPROVED_BY_ADMIN(0),
    /**
     * Invite approved by invitee
     */
    INVITE_APPROVED_BY_INVITEE(1),
    /**
     * Invite approved by admin
     */
    INVITE_APPROVED_BY_ADMIN(2);

    companion object {
        private val valueMap = entries.associateBy { it.value }
        @JvmStatic
        @ApiMarker
        fun parse(value: Int): GroupApplicationType {
            // Any code other than 0, 1 or 2 is read as JOIN_APPROVED_BY_ADMIN instead of throwing.
            return valueMap[value] ?: JOIN_APPROVED_BY_ADMIN
        }
    }
}

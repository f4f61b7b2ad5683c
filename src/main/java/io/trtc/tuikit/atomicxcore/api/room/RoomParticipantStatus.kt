package io.trtc.tuikit.atomicxcore.api.room

import annotations.ApiMarker

enum class RoomParticipantStatus(val value: Int) {
    /**
     * Not yet joined the room
     */
    SCHEDULED(1),

    /**
     * Currently in call
     */
    IN_CALLING(2),

    /**
     * Call timeout (no response)
     */
    CALL_TIMEOUT(3),

    /**
     * Call rejected by user
     */
    CALL_REJECTED(4),

    /**
     * Currently in the room
     */
    IN_ROOM(5);

    companion object {
        /**
         * Built once; codes are unique, so associateBy drops no constant.
         */
        private val valueMap: Map<Int, RoomParticipantStatus> = values().associateBy { it.value }

        @JvmStatic
        @ApiMarker
        fun parse(value: Int): RoomParticipantStatus {
            // Unknown codes, such as 0 or 6, fall back to SCHEDULED instead of throwing, so
            // callers cannot tell them from a real 1.
            return valueMap[value] ?: SCHEDULED
        }
    }
}

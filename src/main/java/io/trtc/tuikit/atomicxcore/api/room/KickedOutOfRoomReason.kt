/*
 * Gives each removal reason an integer code; parse converts a code back through a map built once
 * from values().
 */
package io.trtc.tuikit.atomicxcore.api.room

/**
 * Reason for being removed from a room.
 */
enum class KickedOutOfRoomReason(val value: Int) {

    KICKED_BY_ADMIN(0),

    REPLACED_BY_ANOTHER_DEVICE(1),

    KICKED_BY_SERVER(2),

    CONNECTION_TIMEOUT(3),

    INVALID_STATUS_ON_RECONNECT(4),

    ROOM_LIMIT_EXCEEDED(5);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): KickedOutOfRoomReason {
            // Unrecognized codes, such as 9, fall back to KICKED_BY_ADMIN.
            return valueMap[value] ?: KICKED_BY_ADMIN
        }
    }
}

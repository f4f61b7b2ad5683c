/*
 * Turns an integer code into a kick-out reason, looking it up in a map built from every entry's
 * value.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class LiveKickedOutReason(val value: Int) {
    BY_ADMIN(0),
    BY_LOGGED_ON_OTHER_DEVICE(1),
    BY_SERVER(2),
    FOR_NETWORK_DISCONNECTED(3),
    FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE(4),
    FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT(5);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): LiveKickedOutReason {
            // Any code not in the map, such as 7, yields BY_ADMIN, the same result as code 0.
            return valueMap[value] ?: BY_ADMIN
        }
    }
}

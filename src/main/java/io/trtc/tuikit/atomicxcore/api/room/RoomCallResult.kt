/*
 * Converts call-attempt outcome codes between integers and enum constants.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class RoomCallResult(val value: Int) {
    SUCCESS(0),

    ALREADY_IN_CALLING(1),

    ALREADY_IN_ROOM(2);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): RoomCallResult {
            // Any unrecognized code, such as 5, parses as SUCCESS.
            return valueMap[value] ?: SUCCESS
        }
    }
}

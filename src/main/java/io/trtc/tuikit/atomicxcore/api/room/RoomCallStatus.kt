/*
 * Converts call status codes between integers and enum constants.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class RoomCallStatus(val value: Int) {
    NONE(0),

    CALLING(1),

    TIMEOUT(2),

    REJECTED(3);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): RoomCallStatus {
            // Codes outside 0 to 3 parse as NONE.
            return valueMap[value] ?: NONE
        }
    }
}

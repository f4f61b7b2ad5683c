/*
 * Maps integer codes to room statuses.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class RoomStatus(val value: Int) {
    SCHEDULED(1),
    RUNNING(2)
    ;

    companion object {
        @JvmStatic
        fun parse(value: Int): RoomStatus {
            // For example, `parse(2)` gives `RUNNING`, while unknown codes such as 0 fall back to
            // `SCHEDULED`.
            return valueMap[value] ?: SCHEDULED
        }

        private val valueMap: Map<Int, RoomStatus> = values().associateBy { it.value }
    }
}

/*
 * Gives each call rejection reason an integer code, and parse converts codes back to constants.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class CallRejectionReason(val value: Int) {

    /**
     * Rejected
     */
    REJECTED(0),

    /**
     * In another room
     */
    IN_OTHER_ROOM(1);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): CallRejectionReason {
            // An unknown code such as 5 yields REJECTED instead of null.
            return valueMap[value] ?: REJECTED
        }
    }
}

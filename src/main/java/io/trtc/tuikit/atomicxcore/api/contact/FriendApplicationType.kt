/*
 * Maps the integer codes 1, 2 and 3 to friend application directions, and parse turns a raw code
 * back into a type.
 */
package io.trtc.tuikit.atomicxcore.api.contact

enum class FriendApplicationType(val value: Int) {
    RECEIVED(1),
    SENT(2),
    BOTH(3);

    companion object {
        /**
         * Built once from values(), so parse(2) is a single lookup that yields SENT.
         */
        private val valueMap: Map<Int, FriendApplicationType> = FriendApplicationType.values().associateBy { it.value }

        // Unknown values fall back to RECEIVED
        @JvmStatic
        fun parse(value: Int): FriendApplicationType {
            return valueMap[value] ?: RECEIVED
        }
    }
}

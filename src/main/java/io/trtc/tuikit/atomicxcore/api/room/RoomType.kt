/*
 * Maps integer codes to room types, and parses codes back to types with a fallback.
 */
package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room type enumeration
 */
enum class RoomType(val value: Int) {
    /** Standard room */
    STANDARD(1),
    /** Webinar room */
    WEBINAR(2);

    companion object {
        /**
         * Built once from all entries, keyed by each entry's code.
         */
        private val valueMap: Map<Int, RoomType> = entries.associateBy { it.value }
        
        @JvmStatic
        fun parse(value: Int): RoomType {
            // Unknown codes fall back to STANDARD, not an error: parse(2) gives WEBINAR, parse(7)
            // gives STANDARD.
            return valueMap[value] ?: STANDARD
        }
    }
}

/*
 * Maps group type strings to constants; parse does an exact, case-sensitive lookup, so "work" or
 * any unknown string falls back to WORK.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupType(val value: String) {
    WORK("Work"),
    PUBLIC("Public"),
    MEETING("Meeting"),
    AVCHATROOM("AVChatRoom"),
    COMMUNITY("Community");

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: String): GroupType = valueMap[value] ?: WORK
    }
}

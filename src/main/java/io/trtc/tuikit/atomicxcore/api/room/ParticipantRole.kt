/*
 * Maps participant roles to integer codes and back.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class ParticipantRole(val value: Int) {
    OWNER(0),

    ADMIN(1),

    GENERAL_USER(2);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): ParticipantRole {
            // Unknown codes, such as 7, fall back to GENERAL_USER instead of failing.
            return valueMap[value] ?: GENERAL_USER
        }
    }

}

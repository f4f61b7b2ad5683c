/*
 * Integer-coded user roles; parse maps a code back to its role and treats unknown codes, like 7,
 * as GENERAL_USER.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class Role ( val value: Int ) {
    OWNER(0x00),
    ADMIN(0x01),
    GENERAL_USER(0x02);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun  parse(value: Int): Role {
            return valueMap[value] ?: GENERAL_USER
        }
    }
}

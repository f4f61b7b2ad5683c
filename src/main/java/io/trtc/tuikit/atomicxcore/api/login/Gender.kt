/*
 * Converts integer codes to Gender entries through a map keyed by each entry's value; unrecognized
 * codes fall back to UNKNOWN.
 */
package io.trtc.tuikit.atomicxcore.api.login

enum class Gender(val value: Int) {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): Gender {
            return valueMap[value] ?: UNKNOWN
        }
    }
}

/*
 * Parses integer login codes into two states, 3 and 1; every other code, such as 0 or 2, yields
 * UNLOGIN.
 */
package io.trtc.tuikit.atomicxcore.api.login

enum class LoginStatus(val value: Int) {
    UNLOGIN(3),
    LOGINED(1);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): LoginStatus {
            return valueMap[value] ?: UNLOGIN
        }
    }
}

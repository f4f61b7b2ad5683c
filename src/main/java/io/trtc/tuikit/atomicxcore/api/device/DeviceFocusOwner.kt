/*
 * Maps string tags to the call, live or room focus owner. parse matches exact, case-sensitive
 * strings and returns NONE for anything else.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class DeviceFocusOwner(val value: String) {
    CALL("call"),
    LIVE("live"),
    Room("room"),
    NONE("none");

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: String): DeviceFocusOwner {
            return valueMap[value] ?: NONE
        }
    }
}

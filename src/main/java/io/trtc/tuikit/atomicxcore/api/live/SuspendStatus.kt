/*
 * Maps each suspend state to an integer code and back.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class SuspendStatus(val value: Int) {
    NONE(0),
    IN_BACKGROUND(1),
    IN_CALLING(2);

    companion object {
        private val valueMap = entries.associateBy { it.value }
        @JvmStatic
        fun parse(value: Int): SuspendStatus = valueMap[value] ?: NONE
    }
}

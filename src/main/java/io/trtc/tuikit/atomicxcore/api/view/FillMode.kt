/*
 * Defines the two video fill modes with integer codes. parse returns FILL for any unknown code,
 * such as 7.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class FillMode(val value: Int) {
    FILL(0),
    FIT(1);

    companion object {
        private val valueMap = FillMode.values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): FillMode {
            return valueMap[value] ?: FILL
        }
    }
}

/*
 * Defines the three call layouts with integer codes. parse maps a code back to a layout and
 * returns Grid for unknown codes, such as 5.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class CallLayoutTemplate(val value: Int) {
    Float(0),
    Grid(1),
    Pip(2);

    companion object {
        private val valueMap = CallLayoutTemplate.values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): CallLayoutTemplate {
            return valueMap[value] ?: CallLayoutTemplate.Grid
        }
    }
}

/*
 * Foreground or background layer with integer codes, and parse returns FOREGROUND for any unknown
 * code.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class ViewLayer(val value: Int){

    FOREGROUND(0),
    BACKGROUND(1);


    companion object {

        private val valueMap = entries.associateBy { it.value }


        @JvmStatic
        fun parse(value: Int): ViewLayer {
            return valueMap[value] ?: FOREGROUND
        }
    }
}

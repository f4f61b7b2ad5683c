/*
 * Camera or screen stream kind with integer codes, and parse returns CAMERA for any unknown code.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class VideoStreamType(val value: Int) {
    CAMERA(0),
    SCREEN(1);

    companion object {

        private val valueMap = entries.associateBy { it.value }

    
        @JvmStatic
         fun parse(value: Int): VideoStreamType {
            return  valueMap[value] ?: CAMERA
        }
    }
}

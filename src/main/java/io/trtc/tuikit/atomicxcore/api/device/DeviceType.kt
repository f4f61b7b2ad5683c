/*
 * Maps integer codes to device kinds; parse returns MICROPHONE for any unmapped code, so parse(9)
 * equals parse(0).
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class DeviceType(val value: Int) {
    MICROPHONE(0),
    CAMERA(1),
    SCREEN_SHARE(2),
    ;

    companion object {
        private val valueMap: Map<Int, DeviceType> =
            values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): DeviceType = valueMap[value] ?: MICROPHONE
    }
}

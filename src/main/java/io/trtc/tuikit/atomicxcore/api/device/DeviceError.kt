/*
 * Maps integer device error codes to causes such as a missing device, a missing permission or an
 * occupied device. parse returns UNKNOWN_ERROR for unmapped codes, so they are never read as
 * NO_ERROR.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class DeviceError(val value: Int) {
    NO_ERROR(0),
    NO_DEVICE_DETECTED(1),
    NO_SYSTEM_PERMISSION(2),
    NOT_SUPPORT_CAPTURE(3),
    OCCUPIED_ERROR(4),
    UNKNOWN_ERROR(5);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): DeviceError {
            return valueMap[value] ?: UNKNOWN_ERROR
        }
    }
}

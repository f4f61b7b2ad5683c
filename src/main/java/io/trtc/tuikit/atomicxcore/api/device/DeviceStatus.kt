package io.trtc.tuikit.atomicxcore.api.device

import annotations.ApiMarker

/**
 * Device status enum
 *
 */
enum class DeviceStatus(val value: Int) {
    /** Device off */
    OFF(0),

    /** Device on */
    ON(1);

    companion object {
        /**
         * Built once so parse avoids scanning values(); a duplicate raw value would keep the last
         * constant.
         */
        private val valueMap = DeviceStatus.values().associateBy { it.value }

        /** Looks up the status for a raw value; unknown values map to OFF. */
        @JvmStatic
        @ApiMarker
        fun parse(value: Int) = valueMap[value] ?: OFF
    }
}

/*
 * Converts integer codes to device control policies. With UNLOCK_ONLY as the sole constant, parse
 * returns it for 1 and for every other code.
 */
package io.trtc.tuikit.atomicxcore.api.live

/**
 * 设备控制策略枚举
 */
enum class DeviceControlPolicy(val value: Int) {
    UNLOCK_ONLY(1);

    companion object {
        private val valueMap = mutableMapOf<Int, DeviceControlPolicy>()

        init {
            values().forEach { policy ->
                valueMap[policy.value] = policy
            }
        }

        @JvmStatic
        fun parse(value: Int): DeviceControlPolicy = valueMap[value] ?: UNLOCK_ONLY
    }
}

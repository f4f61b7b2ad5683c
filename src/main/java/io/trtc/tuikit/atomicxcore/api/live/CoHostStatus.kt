/*
 * Converts integer codes to connection states. parse looks the code up in a table filled once from
 * every constant, so parse(0) gives CONNECTED and an unlisted code such as 7 falls back to
 * DISCONNECTED.
 */
package io.trtc.tuikit.atomicxcore.api.live

/**
 * Connection status enumeration
 *
 * 连麦状态枚举
 */
enum class CoHostStatus(val value: Int) {
    /**
     * Connected
     *
     * 已连接
     */
    CONNECTED(0),

    /**
     * Not connected
     *
     * 未连接
     */
    DISCONNECTED(1);

    companion object {
        private val valueMap = mutableMapOf<Int, CoHostStatus>()

        init {
            values().forEach { status ->
                valueMap[status.value] = status
            }
        }

        @JvmStatic
        fun parse(value: Int): CoHostStatus = valueMap[value] ?: DISCONNECTED
    }
}

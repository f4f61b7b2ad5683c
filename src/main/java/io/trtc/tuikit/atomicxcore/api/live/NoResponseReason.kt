/*
 * Integer-coded no-response reasons; parse maps codes back and returns TIMEOUT for any code it
 * lacks, such as 2.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class NoResponseReason ( val value: Int ) {
    TIMEOUT(0x00),
    ALREADY_SEATED(0x01);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun  parse(value: Int): NoResponseReason {
            return valueMap[value] ?: TIMEOUT
        }
    }
}

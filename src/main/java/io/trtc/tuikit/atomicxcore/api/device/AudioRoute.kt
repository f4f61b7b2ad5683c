/*
 * Maps integer codes to the speakerphone or earpiece route; parse returns SPEAKERPHONE for any
 * unmapped code.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class AudioRoute(val value: Int) {
    SPEAKERPHONE(0),
    EARPIECE(1);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): AudioRoute {
            return valueMap[value] ?: SPEAKERPHONE
        }
    }
}

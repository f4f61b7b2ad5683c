/*
 * Maps integer reverb codes to reverb presets; parse looks up a code and returns NONE for any
 * value without a preset.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class AudioReverbType(val value: Int) {
    NONE(0),
    KTV(1),
    SMALL_ROOM(2),
    AUDITORIUM(3),
    DEEP(4),
    LOUD(5),
    METALLIC(6),
    MAGNETIC(7);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): AudioReverbType {
            return valueMap[value] ?: NONE
        }
    }
}

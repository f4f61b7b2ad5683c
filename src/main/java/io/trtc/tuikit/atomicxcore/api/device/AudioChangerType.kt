/*
 * Voice-changer presets keyed by integer codes 0 to 11; parse looks a code up in a table built
 * once from the constants and returns NONE for any code outside that range.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class AudioChangerType(val value: Int) {
    NONE(0),
    CHILD(1),
    LITTLE_GIRL(2),
    MAN(3),
    HEAVY_METAL(4),
    COLD(5),
    FOREIGNER(6),
    TRAPPED_BEAST(7),
    FATSO(8),
    STRONG_CURRENT(9),
    HEAVY_MACHINERY(10),
    ETHEREAL(11);

    companion object {

        @JvmStatic
        fun parse(value: Int): AudioChangerType {
            return valueMap[value] ?: NONE
        }

        private val valueMap = values().associateBy { it.value }

    }
}

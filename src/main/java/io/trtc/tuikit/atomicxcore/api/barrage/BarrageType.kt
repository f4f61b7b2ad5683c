package io.trtc.tuikit.atomicxcore.api.barrage

/**
 * Barrage Type
 *
 * Enumeration of supported barrage message types for livestreaming comment functionality.
 *
 * @property value Integer value representing the barrage type
 * @see BarrageStore for barrage management
 */
enum class BarrageType(val value: Int) {
    TEXT(0),
    CUSTOM(1);

    companion object {
        @JvmStatic
        fun parse(value: Int): BarrageType = BarrageType.Companion.valueMap[value] ?: TEXT
        private val valueMap: Map<Int, BarrageType> = BarrageType.entries.associateBy { it.value }
    }
}

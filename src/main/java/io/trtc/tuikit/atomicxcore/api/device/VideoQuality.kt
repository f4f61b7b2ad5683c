/*
 * Integer-coded capture resolutions numbered 1 to 4; parse returns QUALITY_360P for unmapped
 * codes, so parse(0) equals parse(1).
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class VideoQuality(val value: Int) {
    QUALITY_360P(1),
    QUALITY_540P(2),
    QUALITY_720P(3),
    QUALITY_1080P(4),
    ;

    companion object {
        private val valueMap: Map<Int, VideoQuality> =
            values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): VideoQuality = valueMap[value] ?: QUALITY_360P
    }
}

/*
 * Holds the URLs for a card image and its countdown art, each with a tablet variant. It also acts
 * as a CountdownSource by delegating to the optional countdown. With no countdown it reports 0
 * seconds and a 1000 ms delay, so a ticker driving it stops after its first tick.
 */
package com.gardenor.basiclib.view.imagecard

/**
 * 图片卡片展示所需的核心字段。
 */
data class ImageCardData(
    val imageUrl: String?,
    val imageUrlPad: String?,
    val countdownBgUrl: String?,
    val countdownBgUrlPad: String?,
    val countdownDigitUrl: String?,
    val countdownDigitUrlPad: String?,
    val countdownText: String?,
    val countdown: CountdownSource?
) : CountdownSource {

    override fun remainingSeconds(nowMillis: Long): Long {
        return countdown?.remainingSeconds(nowMillis) ?: 0L
    }

    override fun nextTickDelayMillis(nowMillis: Long): Long {
        return countdown?.nextTickDelayMillis(nowMillis) ?: 1000L
    }

    fun resolveImageUrl(isPad: Boolean): String? = pickUrl(isPad, imageUrl, imageUrlPad)

    fun resolveCountdownBgUrl(isPad: Boolean): String? = pickUrl(isPad, countdownBgUrl, countdownBgUrlPad)

    fun resolveCountdownDigitUrl(isPad: Boolean): String? = pickUrl(isPad, countdownDigitUrl, countdownDigitUrlPad)

    /**
     * Checks only the phone URL, not imageUrlPad.
     */
    fun hasImageUrl(): Boolean {
        return !imageUrl.isNullOrBlank()
    }

    /**
     * Blank counts as absent. With isPad true and pad "", the normal URL is used. With isPad
     * false, pad is ignored. A blank normal URL gives null.
     */
    private fun pickUrl(isPad: Boolean, normal: String?, pad: String?): String? {
        val padUrl = if (isPad) pad?.takeIf { it.isNotBlank() } else null
        return padUrl ?: normal?.takeIf { it.isNotBlank() }
    }
}

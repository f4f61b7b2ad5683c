/*
 * Carries battle settings (duration, response flag, extension info) with toString printing all
 * three.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class BattleConfig(
    var duration: Int = 0,
    var needResponse: Boolean = false,
    var extensionInfo: String = ""
) {
    override fun toString() =
        "BattleConfig(duration=${duration}, needResponse=${needResponse}, extensionInfo=${extensionInfo})"
}

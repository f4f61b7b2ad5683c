/*
 * Battle record; defaults are an empty ID, a default config and zero start and end times.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class BattleInfo(
    val battleID: String = "",
    val config: BattleConfig = BattleConfig(),
    val startTime: Long = 0,
    val endTime: Long = 0
)

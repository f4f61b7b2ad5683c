/*
 * Holds one seat's index, lock flag, occupant and region, each mutable with defaults.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class SeatInfo(
    var index: Int = 0,
    var isLocked: Boolean = false,
    var userInfo: SeatUserInfo = SeatUserInfo(),
    var region: RegionInfo = RegionInfo()
)

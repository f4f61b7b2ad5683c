package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo

/**
 * Live seat related extension utilities, used for common query logic of LiveSeatStore.
 */

/**
 * Find the seat information corresponding to the specified userId
 */
fun LiveSeatStore.findSeatByUserId(userId: String?): SeatInfo? {
    // A null or empty userId returns null at once, so it never matches a seat whose user ID is
    // empty.
    if (userId.isNullOrEmpty()) return null
    return liveSeatState.seatList.value.find { it.userInfo.userID == userId }
}

/**
 * Check if there are matching layout regions
 */
fun SeatLayout.hasMatchingSeatRegion(): Boolean {
    // Zero or one seat always counts as a match, with no region check.
    if (seatList.size <= 1) {
        return true
    }
    return seatList.any { seat ->
        seat is SeatInfo && seat.region.w == canvas.w && seat.region.h == canvas.h
    }
}

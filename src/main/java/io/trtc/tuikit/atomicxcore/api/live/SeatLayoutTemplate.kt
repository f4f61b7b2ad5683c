/*
 * Lists the supported seat layouts as a closed set: eight fixed video layouts are singletons, and
 * two layouts carry their own seat count.
 */
package io.trtc.tuikit.atomicxcore.api.live

sealed class SeatLayoutTemplate {
    data object VideoDynamicFloat7Seats : SeatLayoutTemplate()
    data object VideoFixedFloat7Seats : SeatLayoutTemplate()
    data object VideoLandscape4Seats : SeatLayoutTemplate()
    data object VideoDynamicGrid9Seats : SeatLayoutTemplate()
    data object VideoFixedGrid9Seats: SeatLayoutTemplate()
    data object VideoLeftFocus9Seats : SeatLayoutTemplate()
    data object VideoUniformGrid9Seats : SeatLayoutTemplate()
    data object VideoLandscape9Seats : SeatLayoutTemplate()
    /**
     * Karaoke and AudioSalon are data classes, so two instances are equal only when their
     * seatCount values match.
     */
    data class Karaoke(val seatCount: Int) : SeatLayoutTemplate()
    data class AudioSalon(val seatCount: Int) : SeatLayoutTemplate()
}

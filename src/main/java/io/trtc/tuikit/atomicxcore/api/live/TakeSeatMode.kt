package io.trtc.tuikit.atomicxcore.api.live

/** How an audience member gets a seat: freely, or by applying to the host. */
enum class TakeSeatMode(val value: Int) {
    FREE(0),
    APPLY(1);
}

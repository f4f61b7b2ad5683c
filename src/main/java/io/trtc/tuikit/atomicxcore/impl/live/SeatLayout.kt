/*
 * Pairs a LiveCanvas with a seat list of untyped, nullable entries.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas

data class SeatLayout(val canvas: LiveCanvas, val seatList: List<Any?>)

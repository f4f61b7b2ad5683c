package io.trtc.tuikit.atomicxcore.api.gift

import kotlinx.coroutines.flow.u_2

/**
 * GiftStore state
 */
data class GiftState(
    /** Usable gifts */
    val usableGifts: u_2<List<GiftCategory>>,
)

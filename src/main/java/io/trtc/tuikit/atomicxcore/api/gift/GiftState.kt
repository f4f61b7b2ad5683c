package io.trtc.tuikit.atomicxcore.api.gift

import kotlinx.coroutines.flow.StateFlow
/**
 * GiftStore state
 */
data class GiftState(
    /** Usable gifts */
    val usableGifts: StateFlow<List<GiftCategory>>,
)

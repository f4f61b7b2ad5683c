package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow
/**
 * Each of the three beauty levels is held in its own StateFlow<Float>.
 */
data class BaseBeautyState(
    val smoothLevel: StateFlow<Float>,
    val whitenessLevel: StateFlow<Float>,
    val ruddyLevel: StateFlow<Float>
)

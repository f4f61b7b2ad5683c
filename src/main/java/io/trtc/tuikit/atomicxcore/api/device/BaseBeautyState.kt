package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.u_2

/**
 * Each of the three beauty levels is held in its own u_2<Float>.
 */
data class BaseBeautyState(
    val smoothLevel: u_2<Float>,
    val whitenessLevel: u_2<Float>,
    val ruddyLevel: u_2<Float>
)

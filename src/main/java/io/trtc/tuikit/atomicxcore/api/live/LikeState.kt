package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * 点赞状态
 */
data class LikeState(
    val totalLikeCount: StateFlow<Long>
)

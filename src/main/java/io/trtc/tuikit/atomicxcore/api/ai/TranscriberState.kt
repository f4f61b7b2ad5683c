package io.trtc.tuikit.atomicxcore.api.ai

import kotlinx.coroutines.flow.StateFlow

/**
 * 实时转写状态
 */
data class TranscriberState(
    val realtimeMessageList: StateFlow<List<TranscriberMessage>>
)

package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow
/**
 * Each field has its own StateFlow holder, read independently of the others.
 */
data class LiveListState(
    val liveList: StateFlow<List<LiveInfo>>,
    val liveListCursor: StateFlow<String>,
    val currentLive: StateFlow<LiveInfo>
)

package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.u_2

/**
 * Each field has its own u_2 holder, read independently of the others.
 */
data class LiveListState(
    val liveList: u_2<List<LiveInfo>>,
    val liveListCursor: u_2<String>,
    val currentLive: u_2<LiveInfo>
)

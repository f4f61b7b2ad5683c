package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * Live audience state for StateFlow responsive data binding
 */
data class LiveAudienceState(
    val audienceList: StateFlow<List<LiveUserInfo>>,
    val audienceCount: StateFlow<Int>,
    val messageBannedUserList: StateFlow<List<LiveUserInfo>>,
)

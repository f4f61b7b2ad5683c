/*
 * Bundles StateFlows for the current battle, its users, and scores keyed by string.
 */
package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

data class BattleState(
    var currentBattleInfo: StateFlow<BattleInfo?>,
    var battleUsers: StateFlow<List<SeatUserInfo>>,
    var battleScore: StateFlow<Map<String, Int>>
)

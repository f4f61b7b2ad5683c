/*
 * Delivers onBattleStarted to a BattleListener with the initiator and seat users captured at
 * construction.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import java.util.ArrayList

class BattleStartedNotify(
    private val battleInfoHolder: BattleStoreImpl,
    private val initiatorUser: SeatUserInfo,
    private val seatUsers: ArrayList<SeatUserInfo>
) : Function1<BattleListener, Unit> {
    override fun invoke(listener: BattleListener) {
        // Battle info is read from the store at invoke time, so each listener gets the value
        // current at its own call.
        listener.onBattleStarted(battleInfoHolder.battleInfoFlow.value, initiatorUser, seatUsers)
    }
}

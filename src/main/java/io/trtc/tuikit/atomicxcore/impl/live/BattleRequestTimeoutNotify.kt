/*
 * Stores the battle and its possibly-null initiator and target users, and on each invoke reports
 * onBattleRequestTimeout to the given listener with the battle id and the users converted by
 * BattleUserConverter.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

class BattleRequestTimeoutNotify(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val initiatorUser: TUILiveBattleManager.BattleUser?,
    private val targetUser: TUILiveBattleManager.BattleUser?
) : Function1<BattleListener, Unit> {
    override fun invoke(listener: BattleListener) {
        listener.onBattleRequestTimeout(
            battleInfo.battleId,
            BattleUserConverter.convert(initiatorUser),
            BattleUserConverter.convert(targetUser)
        )
    }
}

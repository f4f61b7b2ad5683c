/*
 * Carries an engine battle rejection; each invoke passes the battle id and both possibly-null
 * users, converted through BattleUserConverter at call time, to the listener's
 * onBattleRequestReject.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

class BattleRequestRejectNotify(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val initiatorUser: TUILiveBattleManager.BattleUser?,
    private val targetUser: TUILiveBattleManager.BattleUser?
) : Function1<BattleListener, Unit> {
    override fun invoke(listener: BattleListener) {
        listener.onBattleRequestReject(
            battleInfo.battleId,
            BattleUserConverter.convert(initiatorUser),
            BattleUserConverter.convert(targetUser)
        )
    }
}

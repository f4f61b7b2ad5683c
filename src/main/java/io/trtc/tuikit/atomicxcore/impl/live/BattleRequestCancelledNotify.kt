/*
 * Captures an engine battle cancellation and, when invoked with a BattleListener, forwards the
 * battle id and both users converted by BattleUserConverter; the conversion runs again for every
 * listener invoked.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

class BattleRequestCancelledNotify(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val initiatorUser: TUILiveBattleManager.BattleUser?,
    private val targetUser: TUILiveBattleManager.BattleUser?
) : Function1<BattleListener, Unit> {
    override fun invoke(listener: BattleListener) {
        listener.onBattleRequestCancelled(
            battleInfo.battleId,
            BattleUserConverter.convert(initiatorUser),
            BattleUserConverter.convert(targetUser)
        )
    }
}

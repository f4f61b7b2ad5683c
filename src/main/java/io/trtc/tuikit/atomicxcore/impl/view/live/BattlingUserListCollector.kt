/*
 * Rebuilds the legacy battle state's battlingUserList from each emitted seat list, creating one
 * fresh BattleUser per seat user in the same order.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

/** Converts the participant list into the legacy battle state's battlingUserList, with scores set to 0. */
internal class BattlingUserListCollector(private val outer: LegacyStateBridge) : FlowCollector<List<SeatUserInfo>> {
    /**
     * The whole list is replaced on every emission, so an empty list clears it. LiveData value
     * assignment must happen on the main thread.
     */
    override suspend fun emit(value: List<SeatUserInfo>) {
        (outer.coreState.battleState.battlingUserList as MutableLiveData<List<TUILiveBattleManager.BattleUser>>).value =
            value.map { info ->
                TUILiveBattleManager.BattleUser().also { u ->
                    u.roomId = info.liveID
                    u.userId = info.userID
                    u.userName = info.userName
                    u.avatarUrl = info.avatarURL
                    // No score is read from the seat data, so each emission resets every user's
                    // score to 0.
                    u.score = 0
                }
            }
    }
}

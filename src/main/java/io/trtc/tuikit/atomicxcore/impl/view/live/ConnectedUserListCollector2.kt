/*
 * Turns each emitted seat-user list into the engine's UserInfo list and publishes it to the
 * co-guest state's connectedUserList, which it casts to mutable LiveData.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedUserListCollector2(
    private val stateHolder: LiveCoreStateCollector,
) : FlowCollector<List<SeatUserInfo>> {

    override suspend fun emit(value: List<SeatUserInfo>) {
        (stateHolder.coreState.coGuestState.connectedUserList as MutableLiveData<List<TUIRoomDefine.UserInfo>>).value = value
            .filter { it.liveID == stateHolder.liveId && it.userID.isNotEmpty() }
            .map { info ->
                TUIRoomDefine.UserInfo().apply {
                    userId = info.userID
                    userName = info.userName
                    avatarUrl = info.avatarURL
                }
            }
    }
}

/*
 * Copies each emitted LiveInfo into the room state's LiveData: the live ID becomes roomId, the
 * converted owner becomes ownerInfo, and maxSeatCount becomes maxCoGuestCount.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.FlowCollector

internal class RoomInfoCollector(
    private val stateHolder: LiveCoreStateCollector,
) : FlowCollector<LiveInfo> {

    /**
     * The fields are updated one at a time, so an observer may briefly see new and old values
     * mixed.
     */
    override suspend fun emit(value: LiveInfo) {
        (stateHolder.coreState.roomState.roomId as MutableLiveData<String>).value = value.liveID
        (stateHolder.coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            value.liveOwner.toUserInfo()
        (stateHolder.coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = value.maxSeatCount
    }
}

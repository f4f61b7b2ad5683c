/*
 * Publishes each emitted invitee list to the co-guest state's inviteeList LiveData as a set of
 * engine UserInfo objects built by toUserInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class InviteeListCollector(
    private val stateHolder: LiveCoreStateCollector,
) : FlowCollector<List<LiveUserInfo>> {

    /**
     * An empty emission publishes an empty set rather than leaving the old invitees in place.
     */
    override suspend fun emit(value: List<LiveUserInfo>) {
        (stateHolder.coreState.coGuestState.inviteeList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value =
            value.map { info -> info.toUserInfo() }.toSet()
    }
}

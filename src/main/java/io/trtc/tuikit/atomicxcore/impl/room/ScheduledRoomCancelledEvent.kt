/*
 * Reports a scheduled room's cancellation. On invoke, it converts the conference info to a
 * RoomInfo and the operator to a RoomUser, then passes both to onScheduledRoomCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class ScheduledRoomCancelledEvent(private val conferenceInfo: TUIConferenceListManager.ConferenceInfo, private val operator: TUIRoomDefine.UserInfo) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onScheduledRoomCancelled(RoomConverter.toRoomInfo(conferenceInfo), RoomConverter.toRoomUser(operator))
    }
}

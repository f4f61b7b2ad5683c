/*
 * Reports removal from a scheduled room. On invoke, it converts the conference info to a RoomInfo
 * and the operator to a RoomUser, then passes both to onRemovedFromScheduledRoom.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class RemovedFromScheduledRoomEvent(private val conferenceInfo: TUIConferenceListManager.ConferenceInfo, private val operator: TUIRoomDefine.UserInfo) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onRemovedFromScheduledRoom(RoomConverter.toRoomInfo(conferenceInfo), RoomConverter.toRoomUser(operator))
    }
}

/*
 * Tells a participant listener that the local user was removed from a room. It translates the
 * engine's kick reason into the API's reason enum and passes the message text through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.KickedOutOfRoomReason
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class KickedOutOfRoomNotifier(
    private val reason: TUIRoomDefine.KickedOutOfRoomReason,
    private val message: String
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onKickedFromRoom(
            when (reason) {
                TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN -> KickedOutOfRoomReason.KICKED_BY_ADMIN
                TUIRoomDefine.KickedOutOfRoomReason.BY_LOGGED_ON_OTHER_DEVICE -> KickedOutOfRoomReason.REPLACED_BY_ANOTHER_DEVICE
                TUIRoomDefine.KickedOutOfRoomReason.BY_SERVER -> KickedOutOfRoomReason.KICKED_BY_SERVER
                TUIRoomDefine.KickedOutOfRoomReason.NETWORK_DISCONNECTED -> KickedOutOfRoomReason.CONNECTION_TIMEOUT
                TUIRoomDefine.KickedOutOfRoomReason.JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE -> KickedOutOfRoomReason.INVALID_STATUS_ON_RECONNECT
                TUIRoomDefine.KickedOutOfRoomReason.COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT -> KickedOutOfRoomReason.ROOM_LIMIT_EXCEEDED
            },
            message
        )
    }
}

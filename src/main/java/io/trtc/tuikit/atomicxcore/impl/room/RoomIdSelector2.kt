/*
 * Returns a RoomInfo's roomID and keeps one shared instance for use as a key selector when
 * matching rooms.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo

internal class RoomIdSelector2 : (RoomInfo) -> String {
    override fun invoke(roomInfo: RoomInfo): String {
        return roomInfo.roomID
    }
    companion object {
        val ROOM_ID_SELECTOR = RoomIdSelector2()
    }
}

/*
 * Holds a RoomInfo that is already in API form and, when invoked, passes it unchanged to
 * onScheduledRoomStartingSoon, doing no conversion.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomListener

internal class ScheduledRoomStartingSoonEvent(private val roomInfo: RoomInfo) : (RoomListener) -> Unit {
    override fun invoke(listener: RoomListener) {
        listener.onScheduledRoomStartingSoon(roomInfo)
    }
}

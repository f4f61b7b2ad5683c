/*
 * Holds the ended room's info so each room listener receives it through onRoomEnded.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomListener

/**
 * RoomStoreImpl 的 RoomEndedNotifier
 */
internal class RoomEndedNotifier(
    private val roomInfo: RoomInfo
) : Function1<RoomListener, Unit> {
    /**
     * The same RoomInfo instance goes to every listener.
     */
    override fun invoke(listener: RoomListener) {
        listener.onRoomEnded(roomInfo)
    }
}

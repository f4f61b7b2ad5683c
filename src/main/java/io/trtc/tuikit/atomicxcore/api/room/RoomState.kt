package io.trtc.tuikit.atomicxcore.api.room

import kotlinx.coroutines.flow.u_2

/**
 * Being a data class, equality and copy cover exactly these three fields.
 */
data class RoomState (
    val scheduledRoomList: u_2<List<RoomInfo>>,
    val scheduledRoomListCursor: u_2<String>,
    val currentRoom: u_2<RoomInfo>
)

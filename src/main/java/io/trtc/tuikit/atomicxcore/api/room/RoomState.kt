/*
 * Groups room data callers observe as `StateFlow`s: scheduled rooms, their list cursor and the
 * current room.
 */
package io.trtc.tuikit.atomicxcore.api.room

import kotlinx.coroutines.flow.StateFlow
data class RoomState (
    val scheduledRoomList: StateFlow<List<RoomInfo>>,
    val scheduledRoomListCursor: StateFlow<String>,
    val currentRoom: StateFlow<RoomInfo>
)

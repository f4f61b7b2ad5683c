/*
 * Mutable record of a call between a caller and a callee, starting in status NONE.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class RoomCall(
    var caller: RoomUser = RoomUser(),
    var callee: RoomUser = RoomUser(),
    var status: RoomCallStatus = RoomCallStatus.NONE,
)

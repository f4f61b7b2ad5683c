package io.trtc.tuikit.atomicxcore.impl.common

/**
 * Room lifecycle a per-room store hears from StoreFactory.
 */
interface BarrageRoomListener {
    fun beforeEnterRoom(roomID: String) {}

    fun onEnterRoom(roomID: String, info: Any?) {}

    fun onLeaveRoom(roomID: String) {}
}

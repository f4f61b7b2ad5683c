package io.trtc.tuikit.atomicxcore.impl.common

/**
 * Room lifecycle a per-room store hears from StoreFactory.
 */
interface BarrageRoomListener {
    fun beforeEnterRoom(roomID: String) {}

    fun afterEnterRoom(info: Any) {}

    fun didLeaveRoom(roomID: String) {}
}

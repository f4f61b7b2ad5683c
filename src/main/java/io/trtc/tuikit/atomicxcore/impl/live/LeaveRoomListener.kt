package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveListListener

/** Told before this user leaves or ends a live (LiveListStoreImpl.leaveLive / endLive). */
abstract class LeaveRoomListener : LiveListListener() {
    open fun onWillLeaveRoom(liveID: String) {}
}

/*
 * Turns camera status emissions into a preview layout for a host who has no current live. Each
 * emission builds a one-seat layout that places the local user over the whole 720x1280 canvas. The
 * layout is applied only when the camera is on, the view is a push view and the current live ID is
 * empty.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.RegionInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.CoreViewType
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import kotlinx.coroutines.flow.FlowCollector

class CameraStatusCollector(
    val liveCoreView: LiveCoreView,
    val liveListStore: LiveListStore
) : FlowCollector<DeviceStatus> {

    override suspend fun emit(value: DeviceStatus) {
        val userInfo = TUIRoomEngineImpl.getSelfInfo()
        val canvas = LiveCanvas(720, 1280, 0)
        val seatList = mutableListOf<SeatInfo>()
        // The seat holds the self user with a liveID of "live_" plus the user ID, so user "u1"
        // gets "live_u1". Both device statuses in this layout are always OFF, whatever value was
        // emitted.
        val seatUserInfo = SeatUserInfo(userID = userInfo.userId,
            userName = userInfo.userName,
            avatarURL = userInfo.avatarUrl,
            liveID = "live_${userInfo.userId}",
            cameraStatus = DeviceStatus.OFF,
            microphoneStatus = DeviceStatus.OFF)
        val regionInfo = RegionInfo(0, 0, 720, 1280, 0)

        seatList.add(SeatInfo(0, false, seatUserInfo, regionInfo))
        val seatLayout = SeatLayout(canvas = canvas, seatList = seatList)

        if (value == DeviceStatus.ON && liveCoreView.viewType == CoreViewType.PUSH_VIEW && liveListStore.liveState.currentLive.value.liveID.length == 0) {
            // Skips the update when the layout equals the view's last layout, so repeated ON
            // emissions do not apply it again.
            if (seatLayout != liveCoreView.lastSeatLayout) {
                liveCoreView.logger.log(0, "oid:${liveCoreView.oid}, onCameraStatusChanged updateSeatLayout $seatLayout")
                CoreViewController.updateSeatLayout(liveCoreView, seatLayout)
            }
        }
    }
}

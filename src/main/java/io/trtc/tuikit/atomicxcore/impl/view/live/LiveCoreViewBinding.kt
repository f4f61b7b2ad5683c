package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import kotlinx.coroutines.coroutineScope

/** What a LiveCoreView follows while attached: the current live and the camera before entering. */
internal object CoreViewSyncLauncher {
    suspend fun bindBeforeEnterRoom(coreView: LiveCoreView) = coroutineScope {
        launchCoreViewSync(coreView)
    }
}

/** Follows the current live: once it is this view's live, the view binds to the live's stores. */
internal suspend fun LiveCoreView.syncCoreView() {
    val liveListStore = LiveListStore.shared()
    liveListStore.liveState.currentLive.collect(LiveInfoChangedCollector(this, liveListStore))
}

/** Follows the camera: a push view shows its own preview before the live starts. */
internal suspend fun LiveCoreView.updateCoreView() {
    DeviceStore.shared().deviceState.cameraStatus.collect(CameraStatusCollector(this, LiveListStore.shared()))
}

/** Follows the seats of this view's live and lays them out. */
internal suspend fun LiveCoreView.refreshCoreView() {
    val seatStore = LiveSeatStore.create(liveID)
    seatStore.liveSeatState.seatList.collect(SeatListCollector(seatStore, this))
}

/** Lays out a seat layout that differs from the last one applied. */
internal fun LiveCoreView.applySeatLayout(seatLayout: SeatLayout) {
    if (seatLayout != lastSeatLayout) {
        CoreViewController.updateSeatLayout(this, seatLayout)
    }
}

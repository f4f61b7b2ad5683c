/*
 * Builds and updates the views inside a LiveCoreView as its live changes. register stacks five
 * full-size layers. updateSeatLayout keeps one background, video and foreground view per seated
 * user, held in the view's maps keyed by user ID, so each layout adds views only for new users and
 * removes them for users who left. onBattleStarted refills the battle layer. Seat regions are
 * given on the live's canvas and scaled to the view by layoutParams, and onLeaveRoom, also reached
 * through unregister and clearCoreView, cancels the state job and drops the battle and leave-room
 * listeners.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.RegionInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.view.ViewLayer
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BackgroundView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BattleWidgetsLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.ForegroundView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.WidgetsLayer

/**
 * Lays out a LiveCoreView (written from its callers): its layers, one video view per seated user
 * with the VideoViewAdapter's widgets over and under it, and the battle widgets.
 */
internal object CoreViewController {

    /** Builds the view's layers, bottom to top. */
    fun register(view: LiveCoreView) {
        val context = view.context
        view.layoutBackgroundWidgetsLayer = WidgetsLayer(context)
        view.layoutMixStreamLayer = MixStreamLayer(context)
        view.layoutMultiStreamLayer = WidgetsLayer(context)
        view.layoutForegroundWidgetsLayer = WidgetsLayer(context)
        view.layoutBattleWidgetsLayerLayer = BattleWidgetsLayer(context)
        // addView order sets the stacking: later layers draw over earlier ones, so battle widgets
        // sit on top and background widgets at the bottom.
        for (layer in listOf<View>(
            view.layoutBackgroundWidgetsLayer, view.layoutMixStreamLayer, view.layoutMultiStreamLayer,
            view.layoutForegroundWidgetsLayer, view.layoutBattleWidgetsLayerLayer
        )) {
            // Each layer fills the whole view, so the margins from layoutParams place seats
            // relative to the full LiveCoreView.
            view.addView(layer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Releases the view's bindings to its live; the views stay until the live is left. */
    fun unregister(view: LiveCoreView) {
        onLeaveRoom(view)
    }

    fun onLeaveRoom(view: LiveCoreView) {
        // Each field is nulled after use, so a later call finds no job to cancel and no battle
        // listener to remove again.
        view.subscribeStateAfterEnterRoomJob?.cancel()
        view.subscribeStateAfterEnterRoomJob = null
        view.battleListenerImpl?.let { BattleStore.create(view.liveID).removeBattleListener(it) }
        view.battleListenerImpl = null
        LiveListStoreImpl.shared.liveListenerManager.removeListener(view.leaveRoomListenerImpl)
        view.leaveRoomListenerImpl = null
    }

    /** The current live ended: the view drops its bindings and every seat's views. */
    fun clearCoreView(view: LiveCoreView) {
        onLeaveRoom(view)
        // Without a last layout, a later battle finds no seats and gives each user a bare
        // SeatInfo.
        view.lastSeatLayout = null
        view.layoutMultiStreamLayer.removeAllViews()
        view.layoutBackgroundWidgetsLayer.removeAllViews()
        view.layoutForegroundWidgetsLayer.removeAllViews()
        view.layoutBattleWidgetsLayerLayer.removeAllViews()
        // With the maps emptied, the next updateSeatLayout creates every seated user's views and
        // adapter content anew.
        view.tuiVideoViewMap.clear()
        view.videoPlaceHolderMap.clear()
        view.foregroundViewMap.clear()
        view.backgroundViewMap.clear()
    }

    fun updateSeatLayout(view: LiveCoreView, seatLayout: SeatLayout) {
        view.lastSeatLayout = seatLayout
        // Only SeatInfo entries with a user ID count as seated; an empty userID marks an empty
        // seat.
        val seats = seatLayout.seatList.filterIsInstance<SeatInfo>().filter { it.userInfo.userID.isNotEmpty() }
        val seated = seats.map { it.userInfo.userID }.toSet()
        // Users who are no longer seated lose all three views. Keys {a, b} with seated {b, c}
        // remove a's views, and c's views are created in the loop below.
        for (userId in view.tuiVideoViewMap.keys - seated) {
            view.layoutMultiStreamLayer.removeView(view.tuiVideoViewMap.remove(userId))
            view.layoutForegroundWidgetsLayer.removeView(view.foregroundViewMap.remove(userId))
            view.layoutBackgroundWidgetsLayer.removeView(view.backgroundViewMap.remove(userId))
        }
        // getOrPut creates a user's views, and asks the adapter for content, only when the user
        // first appears; later layouts just move and resize them.
        for (seat in seats) {
            val userId = seat.userInfo.userID
            val params = layoutParams(view, seatLayout.canvas, seat.region)
            // A user of another live on this live's seats is a co-host; the others are co-guests.
            val isCoHost = seat.userInfo.liveID.isNotEmpty() && seat.userInfo.liveID != view.liveID
            val adapter = view.videoViewAdapter
            // Each of the three views gets its own copy of the same params, so they cover the same
            // region on their layers.
            view.backgroundViewMap.getOrPut(userId) {
                BackgroundView(view.context).also {
                    it.setContent(if (isCoHost) adapter?.createCoHostView(seat, ViewLayer.BACKGROUND) else adapter?.createCoGuestView(seat, ViewLayer.BACKGROUND))
                    view.layoutBackgroundWidgetsLayer.addView(it)
                }
            }.layoutParams = FrameLayout.LayoutParams(params)
            view.tuiVideoViewMap.getOrPut(userId) {
                TUIVideoView(view.context).also { view.layoutMultiStreamLayer.addView(it) }
            }.layoutParams = FrameLayout.LayoutParams(params)
            view.foregroundViewMap.getOrPut(userId) {
                ForegroundView(view.context).also {
                    it.setContent(if (isCoHost) adapter?.createCoHostView(seat, ViewLayer.FOREGROUND) else adapter?.createCoGuestView(seat, ViewLayer.FOREGROUND))
                    view.layoutForegroundWidgetsLayer.addView(it)
                }
            }.layoutParams = FrameLayout.LayoutParams(params)
        }
    }

    /** Shows or hides a seated user's video as the user's stream comes and goes. */
    fun updateVideoStream(view: LiveCoreView, userId: String, streamType: TUIRoomDefine.VideoStreamType, hasVideo: Boolean) {
        // Screen-share streams never change the visibility of the seat's video view.
        if (streamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM) return
        // INVISIBLE keeps the view's place in the layout. A user with no video view is ignored.
        view.tuiVideoViewMap[userId]?.visibility = if (hasVideo) View.VISIBLE else View.INVISIBLE
    }

    /** A battle began: its container and one widget per battling user go onto the battle layer. */
    fun onBattleStarted(view: LiveCoreView, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {
        // The flag is set before the adapter check, so it is set even when no battle widgets are
        // built.
        view.isBattleStartedWaitingSEI = true
        val adapter = view.videoViewAdapter ?: return
        // Widgets from an earlier battle are cleared before the new ones are added.
        view.layoutBattleWidgetsLayerLayer.removeAllViews()
        adapter.createBattleContainerView()?.let { view.layoutBattleWidgetsLayerLayer.addView(it) }
        for (user in listOf(inviter) + invitees) {
            // A battling user's seat is taken from the last seat layout. A user who is not found
            // gets a SeatInfo holding only the user, and its widget is placed by that SeatInfo's
            // default region.
            val seat = view.lastSeatLayout?.seatList?.filterIsInstance<SeatInfo>()?.firstOrNull { it.userInfo.userID == user.userID }
                ?: SeatInfo(userInfo = user)
            adapter.createBattleView(seat)?.let {
                view.layoutBattleWidgetsLayerLayer.addView(it, FrameLayout.LayoutParams(layoutParams(view, view.lastSeatLayout?.canvas ?: LiveCanvas(), seat.region)))
            }
        }
    }

    /** A seat's region scaled from the live's canvas to the view; no region fills the view. */
    private fun layoutParams(view: LiveCoreView, canvas: LiveCanvas, region: RegionInfo): FrameLayout.LayoutParams {
        // Any non-positive canvas or region size gives full-view params instead of scaling.
        if (canvas.w <= 0 || canvas.h <= 0 || region.w <= 0 || region.h <= 0) {
            return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // A 720x1280 canvas on a 360x640 view gives scale 0.5 on each axis. Region x 360, y 0, w
        // 360, h 640 then becomes width 180, height 320, left margin 180 and top margin 0.
        val scaleX = view.viewWidth.toFloat() / canvas.w
        val scaleY = view.viewHeight.toFloat() / canvas.h
        // toInt truncates, so a scaled size or margin can come out up to one pixel short.
        return FrameLayout.LayoutParams((region.w * scaleX).toInt(), (region.h * scaleY).toInt()).apply {
            leftMargin = (region.x * scaleX).toInt()
            topMargin = (region.y * scaleY).toInt()
        }
    }
}

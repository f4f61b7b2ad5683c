package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import java.lang.ref.WeakReference

/** The engine events a LiveCoreView follows in its live: users' video streams coming and going. */
class LiveCoreViewImplObserver(view: LiveCoreView) : TUIRoomObserver() {
    private val viewRef = WeakReference(view)

    override fun onUserVideoStateChanged(
        userId: String, streamType: TUIRoomDefine.VideoStreamType, hasVideo: Boolean, reason: TUIRoomDefine.ChangeReason
    ) {
        val view = viewRef.get() ?: return
        CoreViewController.updateVideoStream(view, userId, streamType, hasVideo)
    }
}

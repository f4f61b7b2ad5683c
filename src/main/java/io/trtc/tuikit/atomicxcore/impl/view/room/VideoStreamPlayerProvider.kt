package io.trtc.tuikit.atomicxcore.impl.view.room

import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.view.FillMode

/** The stream a user's video view plays: which stream and how it fills the view. */
data class StreamRenderInfo(
    val userId: String,
    val playStreamType: TUIRoomDefine.VideoStreamType,
    var fillMode: FillMode = FillMode.FILL
)

/**
 * The room's video streams and the views they play into (written from RoomParticipantView): one
 * view per user; with five or more views, views up to 960 px wide play the low camera stream.
 */
class VideoStreamPlayerProvider private constructor() {
    val renderInfoMap = HashMap<String, StreamRenderInfo>()
    val renderViews = HashMap<String, TUIVideoView>()

    companion object {
        private val shared by lazy { VideoStreamPlayerProvider() }

        @JvmStatic
        fun getInstance(): VideoStreamPlayerProvider = shared
    }

    fun startPlayStream(userId: String, videoView: TUIVideoView, isScreen: Boolean = false) {
        val streamType = when {
            isScreen -> TUIRoomDefine.VideoStreamType.SCREEN_STREAM
            renderViews.size >= 5 && videoView.width <= 960 -> TUIRoomDefine.VideoStreamType.CAMERA_STREAM_LOW
            else -> TUIRoomDefine.VideoStreamType.CAMERA_STREAM
        }
        renderViews[userId] = videoView
        renderInfoMap[userId] = StreamRenderInfo(userId, streamType, renderInfoMap[userId]?.fillMode ?: FillMode.FILL)
    }

    /** Stops the user's stream if it plays into this view. */
    fun stopPlayStream(userId: String, videoView: TUIVideoView) {
        if (renderViews[userId] === videoView) {
            renderViews.remove(userId)
            renderInfoMap.remove(userId)
        }
    }
}

/*
 * A FrameLayout that shows one room participant's video in its TUIVideoView and hands setup,
 * rendering, stopping and touch handling to RoomParticipantViewHelper. Callers set the stream type
 * and participant through init. After that, updateParticipant, updateStreamType, setActive and
 * setFillMode each store the new value and restart or update rendering when the helper's canRender
 * check passes. A width change may switch the playing stream between low and normal quality
 * through VideoStreamPlayerProvider, and detaching from the window stops rendering.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.impl.view.room.RoomParticipantViewHelper
import io.trtc.tuikit.atomicxcore.impl.view.room.StreamRenderInfo
import io.trtc.tuikit.atomicxcore.impl.view.room.VideoStreamPlayerProvider

class RoomParticipantView : FrameLayout, View.OnTouchListener {
    internal val oid: Int = hashCode()

    internal val log: io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger =
        LoggerFactory.createLogger("RoomParticipantView", "file",
            "AtomicXCore-Room", "RoomParticipantView")

    internal val videoView: TUIVideoView

    internal var measureLayoutRunnable: Runnable? = null

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // videoView is assigned before RoomParticipantViewHelper.setup(this) runs, so it is
        // already initialized if the helper reads it during setup.
        videoView = TUIVideoView(context.applicationContext)
        RoomParticipantViewHelper.setup(this)
        setOnTouchListener(this)
    }

    override fun onDetachedFromWindow() {
        RoomParticipantViewHelper.stopRender(this)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only width changes are acted on, so a change in height alone returns here.
        if (w == oldw) {
            return
        }
        if (!RoomParticipantViewHelper.canRender(this)) {
            return
        }

        participant?.let {
            val player = VideoStreamPlayerProvider.getInstance()
            // The render info is looked up by the participant's userID, and without an entry the
            // playing stream is left as it is.
            val renderInfo: StreamRenderInfo? = player.renderInfoMap[it.userID]

            if (renderInfo != null) {
                // Many streams on screen and a small view: the low-quality stream is enough
                val streamType = if (player.renderViews.size >= 5 && videoView.width <= 960)
                    TUIRoomDefine.VideoStreamType.CAMERA_STREAM_LOW
                else TUIRoomDefine.VideoStreamType.CAMERA_STREAM

                // startPlayStream is called only when the chosen quality differs from
                // renderInfo.playStreamType, and the chosen type itself is not passed to it.
                if (streamType != renderInfo.playStreamType) {
                    VideoStreamPlayerProvider.getInstance()
                        .startPlayStream(it.userID, videoView)
                }
            }
        }
    }

    override fun onTouch(
        v: View, event: MotionEvent
    ): Boolean {
        return RoomParticipantViewHelper.handleTouch(this, v, event)
    }

    /**
     * Each layout request posts measureLayoutRunnable, when one is set, so it runs on the view's
     * message queue after this call.
     */
    override fun requestLayout() {
        super.requestLayout()
        if (measureLayoutRunnable != null) {
            post(measureLayoutRunnable)
        }
    }

    /**
     * Deactivating always stops rendering. Activating renders only when canRender passes, and then
     * streamType and participant must already be set, or the !! throws NullPointerException.
     */
    fun setActive(active: Boolean) {
        this.isActive= active
        if (!active) {
            RoomParticipantViewHelper.stopRender(this)
        } else if (RoomParticipantViewHelper.canRender(this)) {
            RoomParticipantViewHelper.startRender(
                this, streamType!!, participant!!
            )
        }
    }

    /**
     * The listener is also kept in clickListener, where the helper's code, which receives this
     * view, can read it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        this.clickListener = l
    }

    fun setFillMode(fillMode: FillMode) {
        this.fillMode = fillMode
        if (RoomParticipantViewHelper.canRender(this)) {
            RoomParticipantViewHelper.updateFillMode(
                streamType!!, participant!!, fillMode
            )
        }
    }

    /**
     * Both values are stored before the canRender check, so a later setActive(true) or a resize
     * can still start rendering.
     */
    fun init(streamType: io.trtc.tuikit.atomicxcore.api.view.VideoStreamType, participant: RoomParticipant) {
        this.streamType = streamType
        this.participant = participant
        if (RoomParticipantViewHelper.canRender(this)) {
            RoomParticipantViewHelper.startRender(this, streamType, participant)
        }

    }


 
    fun updateParticipant(participant: RoomParticipant) {
        this.participant = participant
        if (RoomParticipantViewHelper.canRender(this)) {
            RoomParticipantViewHelper.startRender(this, streamType!!, participant)
        }

    }

  
    /**
     * If canRender passes, participant must already be set, as with setFillMode and setActive.
     */
    fun updateStreamType(streamType: VideoStreamType) {
        this.streamType = streamType
        if (RoomParticipantViewHelper.canRender(this)) {
            RoomParticipantViewHelper.startRender(this, streamType, participant!!)
        }
    }

    internal var fillMode: FillMode? = null
    internal var clickListener: OnClickListener? = null
    internal var isActive = false
    internal var streamType: VideoStreamType? = null
    internal var participant: RoomParticipant? = null
    /**
     * Touch state for RoomParticipantViewHelper.handleTouch, which receives this view: the down
     * point, two pointer positions, and distances before and after a move.
     */
    internal var isClickAction = false
    internal var touchDownPointX = 0f
    internal var touchDownPointY = 0f
    internal var pressedPoint1X = 0f
    internal var pressedPoint1Y = 0f
    internal var pressedPoint2X = 0f
    internal var pressedPoint2Y = 0f
    internal var distBeforeMove = 0.0
    internal var distAfterMove = 0.0

   
}

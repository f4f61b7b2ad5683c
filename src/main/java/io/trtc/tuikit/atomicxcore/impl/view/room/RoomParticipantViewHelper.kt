/*
 * Plays a RoomParticipantView's participant stream through the shared VideoStreamPlayerProvider
 * and turns its touches into clicks and pinch zoom. setup must run first so the view holds its
 * videoView. Start and stop register and remove the videoView under the participant's user ID. The
 * touch handling keeps its gesture state in fields of the RoomParticipantView itself.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.view.FillMode
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType
import kotlin.math.abs
import kotlin.math.hypot

/** What RoomParticipantView does (written from its callers): rendering its participant's stream, touches. */
internal object RoomParticipantViewHelper {

    /**
     * Makes the video view fill the participant view; the render and zoom steps below act on this
     * child.
     */
    fun setup(view: RoomParticipantView) {
        view.addView(view.videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /** An active view with a participant and a stream type renders. */
    fun canRender(view: RoomParticipantView): Boolean =
        view.isActive && view.participant != null && view.streamType != null

    /**
     * A SCREEN stream type asks the provider for the screen stream; any other type lets the
     * provider choose between the high and low camera streams.
     */
    fun startRender(view: RoomParticipantView, streamType: VideoStreamType, participant: RoomParticipant) {
        VideoStreamPlayerProvider.getInstance()
            .startPlayStream(participant.userID, view.videoView, streamType == VideoStreamType.SCREEN)
        // The fill mode is stored only after startPlayStream, because it changes the render entry
        // that call creates; with no fill mode set the entry keeps its existing or default mode.
        view.fillMode?.let { updateFillMode(streamType, participant, it) }
    }

    fun stopRender(view: RoomParticipantView) {
        // Without a participant there is no user ID to stop; the provider also stops only if this
        // view is the one playing that user.
        val participant = view.participant ?: return
        VideoStreamPlayerProvider.getInstance().stopPlayStream(participant.userID, view.videoView)
    }

    fun updateFillMode(streamType: VideoStreamType, participant: RoomParticipant, fillMode: FillMode) {
        // Without a render entry for the user nothing is stored, so a fill mode set before
        // rendering starts is not kept here.
        VideoStreamPlayerProvider.getInstance().renderInfoMap[participant.userID]?.fillMode = fillMode
    }

    /** One finger that does not move is a click; two fingers pinch-zoom the video. */
    fun handleTouch(view: RoomParticipantView, v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Every gesture starts as a possible click, from the first finger's position.
            MotionEvent.ACTION_DOWN -> {
                view.isClickAction = true
                view.touchDownPointX = event.x
                view.touchDownPointY = event.y
            }
            // A second finger cancels the click and records the starting finger distance that the
            // zoom scales against.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                view.isClickAction = false
                view.pressedPoint1X = event.getX(0)
                view.pressedPoint1Y = event.getY(0)
                view.pressedPoint2X = event.getX(1)
                view.pressedPoint2Y = event.getY(1)
                view.distBeforeMove = hypot((view.pressedPoint1X - view.pressedPoint2X).toDouble(), (view.pressedPoint1Y - view.pressedPoint2Y).toDouble())
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                // Moving the first finger more than the system touch slop in either axis turns the
                // gesture from a click into a drag.
                if (abs(event.x - view.touchDownPointX) > slop || abs(event.y - view.touchDownPointY) > slop) {
                    view.isClickAction = false
                }
                // The check on distBeforeMove keeps the scale from dividing by zero when both
                // fingers went down at the same point.
                if (event.pointerCount == 2 && view.distBeforeMove > 0) {
                    view.distAfterMove = hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble())
                    // The scale follows the change in finger distance and is held between 1x and
                    // 3x; for example, at scaleX 1.5, a spread from 200 to 240 px gives 1.8, and a
                    // spread from 200 to 500 px gives 3.75, held at 3.
                    val scale = (view.videoView.scaleX * view.distAfterMove / view.distBeforeMove).toFloat().coerceIn(1f, 3f)
                    view.videoView.scaleX = scale
                    view.videoView.scaleY = scale
                    // Each move scales from the previous move's distance, so the zoom builds step
                    // by step.
                    view.distBeforeMove = view.distAfterMove
                }
            }
            // The click fires on the last finger up, and only when no second finger and no move
            // beyond the slop came first.
            MotionEvent.ACTION_UP -> if (view.isClickAction) view.clickListener?.onClick(view)
        }
        // Taking every event keeps the following MOVE and UP events coming to this handler.
        return true
    }
}

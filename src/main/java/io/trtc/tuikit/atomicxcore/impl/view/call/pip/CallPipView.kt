/*
 * Shows one call participant's tile, with a call-duration label over it, in a small
 * picture-in-picture view, and chooses that participant from CallStore.shared state. When
 * attached, it refreshes once and then starts three collectors on the main thread: active call,
 * self info and speaker volumes. Each emission re-runs updateView, and active-call emissions also
 * run updateDuration. The shared currentUserId decides which participant is shown, and showVideo
 * rebuilds the tile only when that id changes. Avatars and icons passed to the setters are cached
 * so that tiles built later get them too.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.ActiveCallValueHelper
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallPipView(context: Context) : ConstraintLayout(context) {

    private val logger = LoggerFactory.createLogger("CallPipView", "file", "AtomicXCore-Call", "CallPipView")
    private val appContext = context.applicationContext
    /**
     * Parent job of the three collectors, so one cancel in onDetachedFromWindow stops all of them.
     */
    private var scopeJob: Job? = null

    private var videoView: CallParticipantView? = null
    private val videoContainer: FrameLayout
    private val durationText: TextView
    /**
     * Id of the participant whose tile should be shown; empty until updateView first picks one.
     */
    private var currentUserId: String = ""

    /**
     * Cached so that a tile built later by showVideo gets the same avatars and icons; a null icon
     * map is simply not applied.
     */
    private var participantAvatars: Map<String, String> = emptyMap()
    private var networkQualityIcons: Map<NetworkQuality, String>? = null
    private var volumeLevelIcons: Map<VolumeLevel, String>? = null

    init {
        // Transparent full-size layer that holds both the video container and the duration label;
        // the label is added second, so it sits above the video.
        val videoBackground = ConstraintLayout(appContext).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        videoBackground.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(videoBackground)

        videoContainer = FrameLayout(appContext).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        videoBackground.addView(videoContainer)

        durationText = TextView(appContext).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        durationText.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            // Converts 6dp to pixels, rounded to the nearest pixel, e.g. density 3.0 gives 18.5,
            // which truncates to 18.
            bottomMargin = (appContext.resources.displayMetrics.density * 6f + 0.5f).toInt()
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        videoBackground.addView(durationText)
    }

    // MARK: - Observe Active Call
    internal suspend fun observeActiveCall() {
        val callStore = CallStore.shared
        // The emitted value is ignored; updateView and updateDuration read the current store
        // values themselves.
        callStore.observerState.activeCall.collect { activeCall ->
            updateView()
            updateDuration()
        }
    }

    internal suspend fun observeSelfInfo() {
        val callStore = CallStore.shared
        callStore.observerState.selfInfo.collect { selfInfo ->
            updateView()
        }
    }

    internal suspend fun observeSpeakerVolumes() {
        val callStore = CallStore.shared
        callStore.observerState.speakerVolumes.collect { speakerVolumes ->
            updateView()
        }
    }

    /**
     * Detaches the old tile from any parent and empties it, leaving videoView null so the next
     * showVideo builds a fresh one.
     */
    private fun clearVideoView() {
        videoView?.let { view ->
            if (view.parent != null) {
                (view.parent as? ViewGroup)?.removeView(view)
            }
            view.removeAllViews()
        }
        videoContainer.removeAllViews()
        videoView = null
    }

    private fun showVideo() {
        logger.info("show video, userId=$currentUserId")
        // Keeps the existing tile when the chosen participant has not changed, so repeated updates
        // don't rebuild it.
        if (currentUserId == videoView?.participantId) {
            return
        }
        clearVideoView()
        val userId = currentUserId
        // 40dp rounded to the nearest pixel
        val targetWidthPx = (appContext.resources.displayMetrics.density * 40f + 0.5f).toInt()
        val participantView = CallParticipantView(appContext, userId)
        videoView = participantView
        videoView?.setAvatarSize(
            targetWidthPx, targetWidthPx, 12f
        )
        // Applies the cached avatars and icons to the new tile before it is added to the
        // container.
        videoView?.setParticipantsAvatar(participantAvatars)
        networkQualityIcons?.let { videoView?.setNetworkQualityIcons(it) }
        volumeLevelIcons?.let { videoView?.setVolumeLevelIcons(it) }
        videoContainer.addView(videoView)
        videoContainer.visibility = View.VISIBLE
    }

    /**
     * Formats the call duration only while self is Accept; in any other status the label keeps its
     * previous text.
     */
    private fun updateDuration() {
        val callStore = CallStore.shared
        val selfInfo = callStore.observerState.selfInfo.value
        val call = ActiveCallValueHelper.getActiveCallValue(CallStore) as CallInfo

        if (selfInfo.status == CallParticipantStatus.Accept) {
            // Examples: 42s gives "00:42", 125s gives "02:05", and 3725s gives h=1, m=2, s=5, i.e.
            // "01:02:05"; hours are not wrapped.
            val duration = call.duration.toInt()
            val s = duration % 60
            val m = (duration / 60) % 60
            val h = duration / 3600
            val text = if (duration / 60 > 0) {
                if (duration / 3600 > 0) {
                    "${if (h >= 10) "$h" else "0$h"}:" +
                            "${if (m >= 10) "$m" else "0$m"}:" +
                            (if (s >= 10) "$s" else "0$s")
                } else {
                    "${if (m >= 10) "$m" else "0$m"}:" +
                            (if (s >= 10) "$s" else "0$s")
                }
            } else {
                "00:" +
                        if (s >= 10) "$s" else "0$s"
            }
            durationText.text = text
        }

    }

    private fun updateView() {
        val callStore = CallStore.shared
        val selfInfo = callStore.observerState.selfInfo.value.copy()

        logger.info("updateView self status=${selfInfo.status}")
        // With no call status there is nothing to show, so the view is left as it was.
        if (selfInfo.status == CallParticipantStatus.None) {
            return
        }
        // The duration label is hidden while self is still Waiting and shown in every other
        // status.
        durationText.visibility = if (selfInfo.status == CallParticipantStatus.Waiting) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Group branch: more than one invitee, or a non-empty chat group id.
        if (callStore.observerState.activeCall.value.inviteeIds.size > 1 ||
            (ActiveCallValueHelper.getActiveCallValue(CallStore) as CallInfo).chatGroupId.isNotEmpty()
        ) {
            val selfInfo = callStore.observerState.selfInfo.value
            // On the first pass the tile starts on self; after that, the first user in the volume
            // map's iteration order whose volume is above 10 takes over, and the loop stops there.
            if (currentUserId == "") {
                currentUserId = selfInfo.id
                showVideo()
            }
            val speakerVolumes = callStore.observerState.speakerVolumes.value
            for ((userId, volume) in speakerVolumes) {
                if (volume.toInt() > 10) {
                    if (userId != currentUserId) {
                        currentUserId = userId
                        showVideo()
                    }
                    break
                }
            }
        } else {
            // One-to-one branch: the remote user is the first invitee, or the inviter when self is
            // that first invitee. E.g. with inviter A and invitees [B], self B shows A and self A
            // shows B.
            val selfInfo = callStore.observerState.selfInfo.value
            val inviteeIds = (ActiveCallValueHelper.getActiveCallValue(CallStore) as CallInfo).inviteeIds
            val mediaType = (ActiveCallValueHelper.getActiveCallValue(CallStore) as CallInfo).mediaType
            // With no invitees, a log entry is written and the current tile is kept.
            if (inviteeIds.isEmpty()) {
                AILogHelper.log(logger, "inviteeIds is empty", "message", 2, "inviteeIds is empty")
            } else {
                var remoteUser = (ActiveCallValueHelper.getActiveCallValue(CallStore) as CallInfo).inviterId
                val firstInvitee = (ActiveCallValueHelper.getActiveCallValue(CallStore) as CallInfo).inviteeIds.first()
                if (selfInfo.id != firstInvitee) {
                    remoteUser = firstInvitee
                }
                if (selfInfo.status == CallParticipantStatus.Accept) {
                    currentUserId = remoteUser
                    showVideo()
                } else if (selfInfo.status == CallParticipantStatus.Waiting) {
                    // While waiting, a video call shows self (the local preview), and other media
                    // types show the remote user.
                    currentUserId = if (mediaType == CallMediaType.Video) {
                        selfInfo.id
                    } else {
                        remoteUser
                    }
                    showVideo()
                }
            }
        }
    }

    /**
     * Brings the view in line with the current state right away, before the collectors start
     * running.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateView()
        updateDuration()
        // Collectors run on Dispatchers.Main because every update touches views.
        scopeJob = CoroutineScope(Dispatchers.Main).launch {
            launch { observeActiveCall() }
            launch { observeSelfInfo() }
            launch { observeSpeakerVolumes() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops all three collectors and releases the tile; currentUserId is not reset here.
        scopeJob?.cancel()
        clearVideoView()
    }

    /**
     * Each setter stores its map for later tiles and also pushes it to the current tile, if there
     * is one.
     */
    fun setNetworkQualityIcons(
        icons: Map<NetworkQuality, String>
    ) {
        networkQualityIcons = icons
        videoView?.setNetworkQualityIcons(icons)
    }

    fun setParticipantsAvatar(avatars: Map<String, String>) {
        participantAvatars = avatars
        videoView?.setParticipantsAvatar(participantAvatars)
    }

    fun setVolumeLevelIcons(
        icons: Map<VolumeLevel, String>
    ) {
        volumeLevelIcons = icons
        videoView?.setVolumeLevelIcons(icons)
    }
}

/*
 * Shows an ongoing call in a small floating window. For audio calls and for the waiting stage, it
 * shows the remote user's avatar and name over a background image. In a video call it shows two
 * participant views: one fills the window and one sits in a small pane that can be dragged and
 * tapped to swap them. When attached to a window, it reads the active call from CallStore, builds
 * a local and a remote CallParticipantView and lays them out. It then starts three collectors on
 * CallStore and DeviceStore that redo the background and layout on every change. Detaching cancels
 * the collectors and empties the containers.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.impl.view.call.ImageLoader
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Children are added in initViews order and ConstraintLayout draws them in that order. So when
 * visible, the background image covers both video containers, and the avatar and name draw above
 * everything.
 */
class FloatCallView(context: Context) : ConstraintLayout(context) {
    private val appContext = context.applicationContext
    /**
     * Read once, from the constructing context's configuration; a later layout-direction change
     * does not update it.
     */
    internal val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * These lateinit views are all assigned by initViews, which runs from init, so every other
     * method can use them safely.
     */
    private lateinit var bigVideoContainer: FrameLayout
    internal lateinit var smallVideoContainer: FrameLayout
    internal lateinit var imageBackground: ImageView

    private lateinit var imageAvatar: ImageFilterView
    internal lateinit var textUserName: TextView

    // State
    internal var remoteView: CallParticipantView? = null
    internal var localView: CallParticipantView? = null
    /**
     * False means the remote view is in the big pane and the local view in the small pane.
     * swapVideoViews flips it, and observeSelfInfo resets it whenever it rebuilds the accepted
     * video layout.
     */
    private var isSwapped: Boolean = false
    /**
     * Maps a participant id to an avatar string. It stays empty until setParticipantsAvatar is
     * called, so until then the background and avatar images are never loaded.
     */
    private var participantsAvatar: Map<String, String> = emptyMap()
    private val avatarLoader = ImageLoader(context)

    /**
     * Parent of the three store collectors: created in onAttachedToWindow and cancelled in
     * onDetachedFromWindow.
     */
    private var collectJob: Job? = null

    companion object{
        /**
         * Each observer suspends for as long as its flow keeps emitting, so it runs until
         * collectJob is cancelled.
         */
        internal suspend fun observeAllParticipants(view: FloatCallView) {
            view.let { v ->
                CallStore.shared.observerState.allParticipants.collect {
                    v.updateBackground()
                }
            }
        }

        internal suspend fun observeCameraStatus(view: FloatCallView) {
            view.let { v ->
                DeviceStore.shared().deviceState.cameraStatus.collect { cameraStatus ->
                    v.updateBackground()
                }
            }
        }

        internal suspend fun observeSelfInfo(view: FloatCallView) {
            view.let { v ->
                CallStore.shared.observerState.selfInfo.collect { selfInfo ->
                    v.updateBackground()
                    // In a video call, Waiting means only the local preview exists. It fills the
                    // big pane with the avatar on top and the small pane hidden. Audio calls get
                    // only the background refresh above.
                    if (selfInfo.status == CallParticipantStatus.Waiting) {
                        val mediaType = CallStore.shared.observerState.activeCall.value.mediaType
                        if (mediaType == CallMediaType.Video) {
                            v.setAvatarVisible(true)
                            v.setupBigVideoView(v.localView)
                            v.smallVideoContainer.visibility = View.GONE
                        }
                    } else {
                        val mediaType = CallStore.shared.observerState.activeCall.value.mediaType
                        if (mediaType == CallMediaType.Video) {
                            v.setAvatarVisible(false)
                            v.smallVideoContainer.visibility = View.VISIBLE
                            v.setupBigVideoView(v.remoteView)
                            v.setupSmallVideoView(v.localView)
                            v.isSwapped = false
                        }
                    }
                }
            }
        }

        fun swapVideoViews(view: FloatCallView, v: View) {
            // Swapping only works once self status is Accept. Before that, only the local preview
            // exists and tapping does nothing.
            if (CallStore.shared.observerState.selfInfo.value.status ==
                CallParticipantStatus.Accept
            ) {
                // Example: with isSwapped false, a tap moves the remote view to the small pane and
                // the local view to the big pane, then sets the flag to true. A second tap
                // restores the layout.
                if (view.isSwapped) {
                    view.setupSmallVideoView(view.localView)
                    view.setupBigVideoView(view.remoteView)
                } else {
                    view.setupSmallVideoView(view.remoteView)
                    view.setupBigVideoView(view.localView)
                }
                view.isSwapped = !view.isSwapped
            }
        }

        fun onTouchEvent(detector: GestureDetector, view: View, event: MotionEvent): Boolean =
            detector.onTouchEvent(event)

        /**
         * An Android view can have only one parent, so a view must be detached before another
         * container's addView, or that call throws.
         */
        fun removeFromParent(view: View?) {
            if (view?.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
    }

    init {
        initViews()
    }

    private fun initViews() {
        setupBackground()
        createBigVideoContainer()
        createSmallVideoContainer()
        createBackgroundImageView()
        createAvatarContainer()
    }

    private fun setupBackground() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun createBigVideoContainer() {
        bigVideoContainer = FrameLayout(appContext).apply {
            visibility = View.GONE
        }
        addView(bigVideoContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun createSmallVideoContainer() {
        smallVideoContainer = FrameLayout(appContext).apply {
            visibility = View.GONE
            setOnClickListener { swapVideoViews(this@FloatCallView , it) }
        }
        addView(smallVideoContainer, LayoutParams(dpToPx(120f), dpToPx(180f)).apply {
            topMargin = dpToPx(100f)
            marginEnd = dpToPx(20f)
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
    }

    private fun createBackgroundImageView() {
        imageBackground = ImageView(appContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
        }
        addView(imageBackground, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The background shows for every non-video call. In a video call it shows only while self is
     * Waiting with the camera OFF. For example, waiting in a video call with the camera ON keeps
     * it GONE so the local preview shows.
     */
    private fun updateBackground() {
        val selfStatus = CallStore.shared.observerState.selfInfo.value.status
        val isCameraOff = DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.OFF
        val isVideoCall = CallStore.shared.observerState.activeCall.value.mediaType == CallMediaType.Video

        imageBackground.visibility = if (!isVideoCall) {
            View.VISIBLE
        } else {
            if (selfStatus == CallParticipantStatus.Waiting && isCameraOff) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Use the remote participant's avatar as background
        val userId = remoteView?.participantId
        val avatar = participantsAvatar[userId]

        if (avatar != null) {
            avatarLoader.loadAvatar(imageBackground, avatar, 25)
        }
        imageBackground.setColorFilter(0x8022262E.toInt())
    }

    private fun createAvatarContainer() {
        // The guideline sits at 30% of the view's height. The 100 dp avatar has its top on that
        // line, and the name is centred horizontally just below the avatar.
        val guideline = Guideline(appContext).apply { id = generateViewId() }
        addView(guideline, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { orientation = LayoutParams.HORIZONTAL })
        guideline.setGuidelinePercent(0.3f)
        val avatarSize = dpToPx(100f)
        val radius = dpToPx(12f)
        imageAvatar = ImageFilterView(appContext).apply {
            id = generateViewId()
            visibility = View.GONE
            setRound(radius.toFloat())
        }
        addView(imageAvatar, LayoutParams(avatarSize, avatarSize).apply {
            topToTop = guideline.id
            bottomMargin = radius
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
        textUserName = TextView(appContext).apply {
            visibility = View.GONE
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        addView(textUserName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToBottom = imageAvatar.id
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
    }

    /**
     * Shows or hides the avatar and name together. It reloads the remote avatar only when showing
     * and when a mapping exists.
     */
    internal fun setAvatarVisible(visible: Boolean) {
        imageAvatar.visibility = if (visible) View.VISIBLE else View.GONE
        textUserName.visibility = if (visible) View.VISIBLE else View.GONE
        val remoteUserId = remoteView?.participantId
        val remoteAvatar = participantsAvatar[remoteUserId]
        if (visible && remoteAvatar != null) avatarLoader.loadImage(imageAvatar, remoteAvatar)
    }

    /**
     * Routes every touch on the given container through a GestureDetector driven by
     * FloatDragListener, which receives both the container and this view.
     */
    fun attachDragListener(view: FrameLayout) {
        val gestureDetector = GestureDetector(appContext, FloatDragListener(view, this))
        view.setOnTouchListener { v: View, event: MotionEvent -> onTouchEvent(gestureDetector, v, event) }
    }

    /**
     * A null view is ignored. Otherwise the view gets an 80 dp avatar, is moved out of its current
     * parent, and replaces whatever the big pane held.
     */
    internal fun setupBigVideoView(participantView: CallParticipantView?) {
        val view = participantView ?: return
        view.setAvatarSize(dpToPx(80f), dpToPx(80f), 12f)

        removeFromParent(view)
        bigVideoContainer.removeAllViews()
        bigVideoContainer.addView(view)
    }

    /**
     * Resets the pane to 120 by 180 dp and gives the view a 40 dp avatar. It then replaces the
     * pane's content and makes it visible, so calling it also undoes a hidden small pane.
     */
    internal fun setupSmallVideoView(participantView: CallParticipantView?) {
        val view = participantView ?: return

        val containerLayoutParams = smallVideoContainer.layoutParams
        containerLayoutParams?.width = dpToPx(120f)
        containerLayoutParams?.height = dpToPx(180f)
        smallVideoContainer.layoutParams = containerLayoutParams

        view.setAvatarSize(dpToPx(40f), dpToPx(40f), 12f)

        removeFromParent(view)
        smallVideoContainer.removeAllViews()
        smallVideoContainer.addView(view)
        smallVideoContainer.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val selfId = CallStore.shared.observerState.selfInfo.value.id
        val inviterId = CallStore.shared.observerState.activeCall.value.inviterId
        val inviteeId = CallStore.shared.observerState.activeCall.value.inviteeIds.lastOrNull()
        // Example: if self is the last invitee, the remote is the inviter. If self is the inviter,
        // the remote is the last invitee. Anyone else also gets the last invitee. If the invitee
        // list is empty, remoteId is null and an empty id is used.
        val remoteId = when (selfId) {
            inviteeId -> inviterId
            inviterId -> inviteeId
            else -> inviteeId
        }

        // Participant views are created anew on each attach, so attaching again replaces the
        // previous ones.
        localView = CallParticipantView(appContext, selfId).apply { setParticipantsAvatar(participantsAvatar) }
        remoteView = CallParticipantView(appContext, remoteId ?: "").apply {
            setParticipantsAvatar(participantsAvatar)
        }
        val mediaType = CallStore.shared.observerState.activeCall.value.mediaType
        val selfStatus = CallStore.shared.observerState.selfInfo.value.status
        if (mediaType == CallMediaType.Audio) {
            setAvatarVisible(true)
            bigVideoContainer.visibility = GONE
            smallVideoContainer.visibility = GONE
        } else if (mediaType == CallMediaType.Video) {
            attachDragListener(smallVideoContainer)
            bigVideoContainer.visibility = VISIBLE
            // Statuses other than Waiting and Accept leave the big pane visible but unfilled here;
            // later selfInfo emissions set it up.
            if (selfStatus == CallParticipantStatus.Waiting) {
                setAvatarVisible(true)
                smallVideoContainer.visibility = GONE
                setupBigVideoView(localView)
            } else if (selfStatus == CallParticipantStatus.Accept) {
                setAvatarVisible(false)
                smallVideoContainer.visibility = VISIBLE
                setupBigVideoView(remoteView)
                setupSmallVideoView(localView)
            }
        }
        updateBackground()

        // Collectors run on Main because they change views. They start only after the initial
        // layout, and cancelling the parent job stops all three children.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            launch { observeCameraStatus(this@FloatCallView) }
            launch { observeAllParticipants(this@FloatCallView) }
            launch { observeSelfInfo(this@FloatCallView) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling first stops store emissions from touching views that are being torn down
        // below.
        collectJob?.cancel()

        remoteView?.let {
            removeFromParent(it)
            it.removeAllViews()
        }

        localView?.let {
            removeFromParent(it)
            it.removeAllViews()
        }

        bigVideoContainer.removeAllViews()
        smallVideoContainer.removeAllViews()
    }

    /**
     * Can be called at any time. The new map reaches both participant views and the background.
     * The avatar is then shown for Waiting, or for an accepted audio call; in other cases its
     * visibility is left as it is.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        participantsAvatar = avatars
        remoteView?.setParticipantsAvatar(avatars)
        localView?.setParticipantsAvatar(avatars)
        updateBackground()
        val selfStatus = CallStore.shared.observerState.selfInfo.value.status
        val mediaType = CallStore.shared.observerState.activeCall.value.mediaType
        if (selfStatus == CallParticipantStatus.Waiting) {
            setAvatarVisible(true)
        } else if (selfStatus == CallParticipantStatus.Accept && mediaType == CallMediaType.Audio) {
            setAvatarVisible(true)
        }
    }
    /**
     * Rounds half up. For example, 12 dp at density 2.625 gives 31.5 + 0.5 = 32.0, so the result
     * is 32 px.
     */
    fun dpToPx(dp: Float): Int = (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()

}

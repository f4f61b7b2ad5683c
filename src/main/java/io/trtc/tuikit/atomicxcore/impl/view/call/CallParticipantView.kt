/*
 * Renders one call participant as a stack of views built in code: a background image, the engine's
 * video surface, an avatar, a waiting animation, and a bottom row with the name, an audio icon and
 * a network-quality icon. On attach it binds the video surface to the call engine, as the local
 * preview for the logged-in user and as a remote stream for anyone else. It then requests friend
 * info and starts one Main-dispatcher coroutine per store flow. Each collector copies store data
 * into the shared participantInfo and redraws through refreshView or the icon helpers, and
 * detaching cancels them all. The setters for icons and the waiting animation do not redraw; their
 * values are read at the next redraw.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineJni
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * The view has no (Context, AttributeSet) constructor, so it can be created only from code and
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CallParticipantView(context: Context, participantId: String) : FrameLayout(context) {
    /**
     * Child views and engine calls get the application context, while the FrameLayout itself keeps
     * the context passed in.
     */
    private val context: Context = context.applicationContext
    internal val logger: TuikitLogger =
        LoggerFactory.createLogger("CallParticipantView", "file", "AtomicXCore-Call", "CallParticipantView")
    /**
     * In a property initializer `context` means the constructor parameter, not the property above,
     * so the loader gets the context the view was created with.
     */
    internal val imageLoader: ImageLoader = ImageLoader(context)
    /**
     * Parent of every collector coroutine; a new one is created on each attach and cancelled on
     * detach.
     */
    private var coroutineJob: Job? = null
    private lateinit var imageBackground: ImageView
    private lateinit var videoView: TUIVideoView
    private var avatarView: ImageFilterView? = null
    private var imageWaiting: ImageView? = null
    internal lateinit var nameView: TextView
    private lateinit var imageAudioInput: ImageView
    internal lateinit var imageNetworkQuality: ImageView

    /**
     * Mutable local copy shared by every collector and redraw; the id is set once in init, and
     * copyFrom only ever receives store entries whose id matches it.
     */
    @JvmField
    internal val participantInfo: CallParticipantInfo = CallParticipantInfo()

    /**
     * Gates the avatar together with the camera flag; setAvatarSize sets it to true.
     */
    private var showAvatar: Boolean = true

    private var waitingAnimationPath: String = ""

    /**
     * Maps each volume level to an image path; a level with no entry hides the audio icon.
     */
    private var volumeLevelIcons: Map<VolumeLevel, String> = emptyMap()
    internal var networkQualityIcons: Map<NetworkQuality, String> = emptyMap()


    // MARK: - Public Properties

    val participantId: String
        get() = participantInfo.id

    // MARK: - Lifecycle

    init {
        // The id must be set first, because logging and every later lookup by participant read it.
        participantInfo.id = participantId
        logger.log(0, "init view, participantId=${participantInfo.id}")

        // The order in which children are added is also their draw order: background, video,
        // avatar and waiting animation, with the bottom row drawn on top.
        val containerView = ConstraintLayout(this.context)
        addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        imageBackground = ImageView(this.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
        }
        containerView.addView(imageBackground, ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ))

        videoView = TUIVideoView(this.context).apply {
            visibility = View.GONE
        }
        containerView.addView(videoView, ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ))

        // The constraints to all four parent edges keep the avatar centred once setAvatarSize
        // replaces MATCH_PARENT with a fixed size.
        avatarView = ImageFilterView(this.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            visibility = View.GONE
        }
        containerView.addView(avatarView, ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ).also {
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        // The waiting animation is a 64dp square centred in the tile.
        imageWaiting = ImageView(this.context).apply {
            visibility = View.GONE
        }
        containerView.addView(imageWaiting, ConstraintLayout.LayoutParams(
            dpToPx(64f), dpToPx(64f)
        ).also {
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        nameView = TextView(this.context).apply {
            // A generated id is needed because the audio icon anchors its start to this view's
            // end.
            id = generateViewId()
            visibility = View.GONE
            setBackgroundColor(Color.TRANSPARENT)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        containerView.addView(nameView, ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).also {
            it.marginStart = dpToPx(10f)
            it.bottomMargin = dpToPx(8f)
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        })

        imageAudioInput = ImageView(this.context).apply {
            // The network icon anchors to this id, chaining the name, audio icon and network icon
            // 4dp apart, each 8dp above the bottom edge.
            id = generateViewId()
            visibility = View.GONE
        }
        containerView.addView(imageAudioInput, ConstraintLayout.LayoutParams(
            dpToPx(24f), dpToPx(24f)
        ).also {
            it.marginStart = dpToPx(4f)
            it.bottomMargin = dpToPx(8f)
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToEnd = nameView.id
        })

        imageNetworkQuality = ImageView(this.context).apply {
            visibility = View.GONE
        }
        containerView.addView(imageNetworkQuality, ConstraintLayout.LayoutParams(
            dpToPx(24f), dpToPx(24f)
        ).also {
            it.marginStart = dpToPx(4f)
            it.bottomMargin = dpToPx(8f)
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToEnd = imageAudioInput.id
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 设置本地、远端视图渲染到 videoView
        val loginUserId = CallStore.shared.observerState.selfInfo.value.id
        // With no logged-in user id the video surface is not bound, but friend info and all
        // collectors still start below.
        if (loginUserId.isEmpty()) {
            logger.log(2, "Invalid login userId")
        } else {
            if (loginUserId == participantInfo.id) {
                // The local preview is set through the engine's experimental JSON API as
                // {"api":"setLocalView","params":{"videoView":<address>}}. If put fails, the error
                // is logged and the device state is still read.
                try {
                    val view = JSONObject()
                    view.put("videoView", TUICallEngineJni.getJObjectAddress(videoView))
                    val param = JSONObject()
                    param.put("api", "setLocalView")
                    param.put("params", view)
                    TUICallEngine.createInstance(context).callExperimentalAPI(param.toString())
                } catch (e: JSONException) {
                    logger.log(2, "setLocalView fail, e=${e.message}")
                }
                // The self tile reads the camera and microphone state straight from DeviceStore,
                // so the first refreshView matches the devices before any collector emits.
                participantInfo.isCameraOpened = DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.ON
                participantInfo.isMicrophoneOpened = DeviceStore.shared().deviceState.microphoneStatus.value == DeviceStatus.ON
                logger.log(0, "isCameraOpened = ${participantInfo.isCameraOpened}")
                refreshView()
            } else {
                // For a remote participant the engine renders their stream into videoView and
                // reports play state to PlayStateCallback, which holds this view.
                TUICallEngine.createInstance(context).startRemoteView(
                    participantInfo.id, videoView, PlayStateCallback(this)
                )
            }
        }
        val users = mutableListOf<String>().also {
            it.add(participantInfo.id)
        }
        // The holder starts at null and is passed, together with this view, to the friend-info
        // callback.
        val idOrRemark = Ref.ObjectRef<String?>()
        V2TIMManager.getFriendshipManager().getFriendsInfo(users, FriendInfoCallback(idOrRemark, this))
        // Collectors run on Main because they write to views directly; cancelling coroutineJob
        // also cancels the six child coroutines launched inside it.
        coroutineJob = CoroutineScope(Dispatchers.Main).launch {
            // every collect never returns, so each flow gets its own coroutine
            launch { collectCameraStatus() }
            launch { collectMicrophoneStatus() }
            launch { collectSpeakerVolumes() }
            launch { collectSelfInfo() }
            launch { collectNetworkQualities() }
            launch { collectAllParticipants() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineJob?.cancel()
    }

    // MARK: - Public API

    fun setWaitingAnimation(path: String) {
        this.waitingAnimationPath = path
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        this.volumeLevelIcons = icons
    }

    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        this.networkQualityIcons = icons
    }

    /**
     * Picks this tile's own entry. If none is found, avatarURL becomes empty: the avatar view
     * still shows with camera off but loads nothing, and the background gets the dark overlay. For
     * example, {"a":"url"} on tile "b" gives the overlay.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        val avatar = avatars[participantInfo.id]
        participantInfo.avatarURL = avatar ?: ""
        updateAvatarVisibility()
        updateBackground()
    }

    private fun updateAvatarVisibility() {
        // The avatar shows only while the camera is off and showAvatar is true. An empty URL skips
        // the load, so the image already in the view stays.
        if (!participantInfo.isCameraOpened && showAvatar) {
            if (participantInfo.avatarURL.isNotEmpty()) {
                imageLoader.loadImage(avatarView, participantInfo.avatarURL)
            }
            avatarView?.visibility = View.VISIBLE
        } else {
            avatarView?.visibility = View.GONE
        }
    }

    /**
     * The mute icon is used only on the self tile with the mic off. Otherwise the volume picks a
     * level: 10 or less hides the icon, 11–25 Low, 26–50 Medium, 51–75 High, above 75 Peak. For
     * example, volume 60 is not above 75 but is above 50, so it maps to High.
     */
    private fun updateAudioIcon(volume: Int) {
        val selfInfo = CallStore.shared.observerState.selfInfo.value.copy()
        if (!participantInfo.isMicrophoneOpened && participantInfo.id == selfInfo.id) {
            val muteIcon = volumeLevelIcons[VolumeLevel.Mute]
            if (muteIcon != null) {
                imageLoader.loadImage(imageAudioInput, muteIcon)
                imageAudioInput.visibility = View.VISIBLE
            } else {
                imageAudioInput.visibility = View.GONE
            }
        } else if (volume > 10) {
            val level = when {
                volume > 75 -> VolumeLevel.Peak
                volume > 50 -> VolumeLevel.High
                volume > 25 -> VolumeLevel.Medium
                else -> VolumeLevel.Low
            }
            val icon = volumeLevelIcons[level]
            if (!icon.isNullOrEmpty()) {
                imageLoader.loadImage(imageAudioInput, icon)
                imageAudioInput.visibility = View.VISIBLE
            } else {
                imageAudioInput.visibility = View.GONE
            }
        } else {
            imageAudioInput.visibility = View.GONE
        }
    }

    private fun updateBackground() {
        // With the camera on, the video covers the tile and the background is hidden.
        if (participantInfo.isCameraOpened) {
            imageBackground.visibility = View.GONE
        } else {
            imageBackground.visibility = View.VISIBLE
            if (participantInfo.avatarURL.isNotEmpty()) {
                // Shows the avatar as the background image; 25 is passed to the loader as given.
                imageLoader.loadAvatar(imageBackground, participantInfo.avatarURL, 25)
            } else {
                // semi-transparent dark overlay when there is no avatar
                val blurEffect = 0x8022262E.toInt()
                imageBackground.setColorFilter(blurEffect)
            }
        }
    }

    fun refreshView() {
        // The video surface is visible exactly when the camera flag is on.
        if (participantInfo.isCameraOpened) {
            videoView.visibility = View.VISIBLE
        } else {
            videoView.visibility = View.GONE
        }
        updateAvatarVisibility()
        updateBackground()
        // The waiting animation is handled only on remote tiles, while their status is Waiting. On
        // the self tile it stays GONE as set in init.
        if (CallStore.shared.observerState.selfInfo.value.id != participantInfo.id) {
            if (participantInfo.status == CallParticipantStatus.Waiting && imageWaiting != null) {
                imageLoader.loadImage(imageWaiting, waitingAnimationPath)
                imageWaiting?.visibility = View.VISIBLE
            } else {
                imageWaiting?.visibility = View.GONE
            }
        }
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28px, and
     * 24dp gives 66.0 + 0.5, truncated to 66px.
     */
    private fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Width and height are in pixels and go straight into the layout params. Assigning the params
     * back requests a new layout, and the avatar stays centred through its constraints.
     */
    fun setAvatarSize(width: Int, height: Int, cornerRadius: Float) {
        showAvatar = true
        val layoutParams = avatarView?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        avatarView?.round = cornerRadius
        avatarView?.layoutParams = layoutParams
        updateAvatarVisibility()
    }

    // MARK: - Subscriptions

    internal suspend fun collectCameraStatus() {
        DeviceStore.shared().deviceState.cameraStatus
            .collect { status ->
                if (participantInfo.id != CallStore.shared.observerState.selfInfo.value.id) return@collect
                participantInfo.isCameraOpened = status == DeviceStatus.ON
                refreshView()
            }
    }

    /**
     * Only the flag is updated; the audio icon changes at the next speakerVolumes emission, when
     * updateAudioIcon reads it.
     */
    internal suspend fun collectMicrophoneStatus() {
        DeviceStore.shared().deviceState.microphoneStatus
            .collect { status ->
                participantInfo.isMicrophoneOpened = status == DeviceStatus.ON
            }
    }

    internal suspend fun collectSpeakerVolumes() {
        CallStore.shared.observerState.speakerVolumes
            .collect { uidVolumeMap ->
                val volume = uidVolumeMap[participantInfo.id] ?: 0
                updateAudioIcon(volume)
            }
    }

    internal suspend fun collectSelfInfo() {
        val selfInfo = CallStore.shared.observerState.selfInfo
        selfInfo.collect { info ->
            val update = info.copy()
            // Self data is copied only into the self tile, with the name falling back to the id
            // when empty. Every tile still recomputes its avatar visibility.
            if (info.id == participantInfo.id) {
                participantInfo.copyFrom(update)
                nameView.text = (if (update.name.isNotEmpty()) update.name else update.id)
            }
            updateAvatarVisibility()
        }
    }

    internal suspend fun collectAllParticipants() {
        val allParticipants = CallStore.shared.observerState.allParticipants
        allParticipants.collect { infos ->
            val update = infos.find { it.id == participantInfo.id } ?: return@collect
            participantInfo.copyFrom(update)
            // The name shows only once the participant has accepted, falling back to the id when
            // no name is set.
            nameView.visibility = if (participantInfo.status == CallParticipantStatus.Accept) {
                nameView.text = (if (participantInfo.name.isNotEmpty()) participantInfo.name else participantInfo.id)
                View.VISIBLE
            } else {
                View.GONE
            }
            // Both icons are hidden on each participant update and come back only on the next
            // volume or network emission.
            imageAudioInput.visibility = View.GONE
            imageNetworkQuality.visibility = View.GONE
            refreshView()
        }
    }

    internal suspend fun collectNetworkQualities() {
        val networkQualities = CallStore.shared.observerState.networkQualities
        networkQualities.collect { qualities ->
            if (participantInfo.status != CallParticipantStatus.Accept) return@collect
            val quality = qualities[participantInfo.id] ?: return@collect
            val icon = networkQualityIcons[quality]
            if (!icon.isNullOrEmpty()) {
                imageLoader.loadImage(imageNetworkQuality, icon)
                imageNetworkQuality.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        internal const val UNSET_VALUE: Int = 0

        // Java collectors redraw the audio icon through this static form
        @JvmStatic
        fun updateAudioIcon(view: CallParticipantView, volume: Int) = view.updateAudioIcon(volume)
    }
}

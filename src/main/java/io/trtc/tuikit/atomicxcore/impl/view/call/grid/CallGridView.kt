/*
 * Shows every participant of the active call as a tile in a scrollable grid, and lets a tap
 * enlarge one tile. When the view is attached, it seeds the tiles from the inviter and invitees of
 * the active call, then starts a collector that calls syncParticipants with the full id set. Tiles
 * are kept in the ordered participants set, and their position there is the index given to the
 * grid as showLargeViewIndex, where -99 means no tile is enlarged. Avatar, icon and animation
 * settings are cached, so tiles added later get the same values as tiles that already exist.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.content.Context
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.ActiveCallValueHelper
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CallGridView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    private val logger = LoggerFactory.createLogger(
        "CallGridView",
        "file",
        "AtomicXCore-Call",
        "CallGridView"
    )

    private val appContext = context.applicationContext

    /**
     * Its iteration order follows insertion, which matches the order tiles are added to
     * gridLayout, so indexOf gives a tile's grid position.
     */
    private val participants = CopyOnWriteArraySet<GridItemData>()
    /**
     * The user id of the enlarged tile, or empty when there is none. It is kept by id so the index
     * can be found again after other tiles are removed.
     */
    private var largeViewUserId: String = ""

    /**
     * These four values are applied to each new tile in addParticipant.
     */
    private var avatars: Map<String, String> = mapOf()
    private var networkQualityIcons: Map<NetworkQuality, String> = mapOf()
    private var waitingAnimationPath: String = ""
    private var volumeLevelIcons: Map<VolumeLevel, String> = mapOf()

    private var collectJob: Job? = null

    private val gridLayout: CallGridLayout

    init {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)

        // The image is added first, so it sits beneath the grid. No reference to it is kept.
        ImageView(appContext).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.visibility = VISIBLE
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        val gridScrollView = FrameLayout(appContext).also {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply {
                // Converts 8dp to pixels and rounds it. At density 2.0, this gives 8*2+0.5 = 16.5,
                // which truncates to 16.
                topMargin = (8f * appContext.resources.displayMetrics.density + 0.5f).toInt()
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                matchConstraintPercentHeight = 1.0f
            }
            addView(it, params)
        }

        // Inside the scroll view the grid's height is WRAP_CONTENT, so a grid taller than the
        // screen scrolls.
        val scrowView = ScrollView(appContext).also { iscrowView ->
            gridScrollView.addView(
                iscrowView,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }

        gridLayout = CallGridLayout(appContext).also { grid ->
            scrowView.addView(grid, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This is a one-time snapshot. Later joins and leaves come through the collector.
        val inviterId = ActiveCallValueHelper.getActiveCallValue(CallStore).inviterId
        val inviteeIds = ActiveCallValueHelper.getActiveCallValue(CallStore).inviteeIds
        addParticipant(inviterId)
        inviteeIds.forEach { addParticipant(it) }

        // The scope is created here, so cancelling collectJob in onDetachedFromWindow is the only
        // thing that stops the collection.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            AllParticipantsCollector(this@CallGridView).collect()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        collectJob?.cancel()
        // Clearing participants means the next attach rebuilds every tile from the call store.
        gridLayout.removeAllViews()
        participants.forEach {
            it.itemView?.setOnClickListener(null)
            it.itemView?.removeAllViews()
        }
        participants.clear()
    }

    internal fun syncParticipants(allParticipants: Set<String>) {
        val localParticipants = participants.map { it.key }.toSet()
        // Ids in both sets are left alone, so tiles that already exist keep their state.
        val toAdd = allParticipants.filterNot { localParticipants.contains(it) }
        val toRemove = localParticipants.filterNot { allParticipants.contains(it) }

        toAdd.forEach { addParticipant(it) }
        toRemove.forEach { userId ->
            val item = participants.find { it.key == userId }
            item?.let {
                it.itemView?.setOnClickListener(null)
                it.itemView?.removeAllViews()
                (it.itemView?.parent as? ViewGroup)?.removeView(it.itemView)
                gridLayout.removeView(it.itemView)
                participants.remove(it)
                // Removing the enlarged tile clears the selection. Removing any other tile moves
                // the enlarged tile's index. For example, if C is enlarged at index 2 and A
                // leaves, C is now at index 1.
                if (largeViewUserId == it.key) {
                    TransitionManager.beginDelayedTransition(this@CallGridView)
                    largeViewUserId = ""
                    setLargeViewIndex(-99)
                } else if (largeViewUserId.isNotEmpty()) {
                    gridLayout.showLargeViewIndex = participants.indexOfFirst { largeViewUserId == it.key }
                    gridLayout.requestLayout()
                }
                logger.log(0, "remove participant=$userId")
            }
        }
    }

    private fun addParticipant(userId: String) {
        val participant = GridItemData().apply { key = userId }
        // Returns early if the set already holds an item equal to this new one, so seeding and
        // syncing the same id twice adds only one tile.
        if (participants.contains(participant)) return

        if (participant.itemView == null) {
            participant.itemView = CallParticipantView(appContext, userId)
        }
        participant.itemView?.apply {
            setAvatarSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0f)
            setParticipantsAvatar(avatars)
            setVolumeLevelIcons(volumeLevelIcons)
            setNetworkQualityIcons(networkQualityIcons)
            setWaitingAnimation(waitingAnimationPath)
        }

        (participant.itemView?.parent as? ViewGroup)?.removeView(participant.itemView)
        participants.add(participant)

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        gridLayout.addView(participant.itemView, params)

        bindParticipantEvents(participant)
        logger.log(0, "add new participant=$userId")
    }

    private fun bindParticipantEvents(participant: GridItemData) {
        participant.itemView?.setOnClickListener { onParticipantClick(participant, it) }
        val gestureDetector = GestureDetector(appContext, GridClickListener(participant))
        // If the detector returns true, the event is consumed and the view's own click handling
        // does not run for it.
        participant.itemView?.setOnTouchListener { _, event -> onParticipantTouch(gestureDetector, event) }
    }

    private fun onParticipantClick(participant: GridItemData, container: View) {
        // Posting runs the change after the current click dispatch has finished.
        post { updateLargeView(participant) }
    }

    private fun onParticipantTouch(gestureDetector: GestureDetector, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private fun updateLargeView(participant: GridItemData) {
        // A tap on the tile that is already enlarged clears largeViewUserId, and a tap on any
        // other tile selects it. For example, with A, B and C and nothing enlarged, tapping B
        // enlarges index 1, and tapping B again gives -99.
        val index = participants.indexOf(participant)
        gridLayout.showLargeViewIndex.let { oldIndex ->
            largeViewUserId = if (oldIndex == index) "" else participant.key
        }
        var newMain = participants.indexOfFirst { largeViewUserId == it.key }
        // The key is not found when the selection was cleared, so -99 stands for no enlarged tile.
        if (newMain == -1) {
            newMain = -99
        }
        TransitionManager.beginDelayedTransition(gridLayout)
        setLargeViewIndex(newMain)
    }

    private fun setLargeViewIndex(index: Int) {
        val oldIndex = gridLayout.showLargeViewIndex
        // Selecting the current large view again resets it to none (-99)
        gridLayout.showLargeViewIndex = if (oldIndex == index) -99 else index
        // Only the enlarged tile shows its name view. With no selection, every name view is
        // hidden.
        participants.forEach { item ->
            val isShow = (item.key == largeViewUserId)
            item.itemView?.nameView?.visibility = if (isShow) VISIBLE else GONE
        }
        gridLayout.requestLayout()
    }

    /**
     * Each setter caches the value and pushes it to every current tile. Tiles added later get it
     * in addParticipant.
     */
    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        this.networkQualityIcons = icons
        participants.forEach {
            it.itemView?.setNetworkQualityIcons(icons)
        }
    }

    fun setParticipantsAvatar(avatars: Map<String, String>) {
        this.avatars = avatars
        participants.forEach {
            it.itemView?.setParticipantsAvatar(avatars)
        }
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        this.volumeLevelIcons = icons
        participants.forEach {
            it.itemView?.setVolumeLevelIcons(icons)
        }
    }

    fun setWaitingAnimation(path: String) {
        this.waitingAnimationPath = path
        participants.forEach {
            it.itemView?.setWaitingAnimation(path)
        }
    }
}

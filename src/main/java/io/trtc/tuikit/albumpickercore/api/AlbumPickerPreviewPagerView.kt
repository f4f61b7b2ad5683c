package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.album.view.ThumbnailListView
import app.albumpicker.MediaViewHolder
import app.albumpicker.PreviewAdapter
import app.albumpicker.PreviewEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.ranges.coerceAtMost

/**
 * Preview container view that combines ViewPager2 with thumbnail list.
 *
 * ViewPager2 fills parent via MATCH_PARENT, while ThumbnailListView is
 * positioned at bottom via gravity, not layout constraint.
 */
class AlbumPickerPreviewPagerView(
    context: Context,
    private val store: AlbumPickerStore,
    hideDeleteHint: Boolean = false
) : FrameLayout(context) {

    private val state get() = store.state

    /** ViewPager2 for swiping between media items. */
    private val mediaViewPager = createMediaViewPager()

    /** Thumbnail list for quick navigation, positioned at bottom. */
    private val thumbnailListView = createThumbnailListView(hideDeleteHint)

    /** Internal adapter reference for release/activeVideoViews access. */
    internal var pagerAdapter: PreviewAdapter? = null
        private set

    /** Flow collection jobs for lifecycle-safe cleanup. */
    private var previewMediasJob: Job? = null
    private var currentPreviewMediaJob: Job? = null
    private var selectedMediasJob: Job? = null

    init {
        addView(mediaViewPager)
        addView(thumbnailListView)
    }

    private fun createMediaViewPager(): ViewPager2 {
        return ViewPager2(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

            // Listen for page changes to update current preview media and thumbnail highlight
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getOrNull turns a position outside the current list into a null current
                    // media.
                    val media = state.previewMedias.value.getOrNull(position)

                    // Update current preview media in store
                    store.updateCurrentPreviewMedia(media)

                    // Update thumbnail selection
                    val mediaId = media?.id ?: ""
                    val thumbnailAdapter = thumbnailListView.selectedMediaAdapter
                    if (thumbnailAdapter.label != mediaId) {
                        thumbnailAdapter.label = mediaId
                        // Rebind the visible thumbnails so their highlight state is refreshed
                        val recyclerView = thumbnailListView.recyclerView
                        // Only the attached children are rebound. Views scrolled off screen pick
                        // up the new highlight when they are next bound.
                        for (i in 0 until recyclerView.childCount) {
                            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? MediaViewHolder
                                ?: continue
                            // The position can be -1 while a layout change is pending, so
                            // out-of-range positions are skipped.
                            val itemPosition = holder.bindingAdapterPosition
                            if (itemPosition >= 0 && itemPosition < thumbnailAdapter.items.size) {
                                holder.bind(thumbnailAdapter.items[itemPosition])
                            }
                        }
                    }
                    thumbnailListView.scrollToHighlight(mediaId)
                }
            })
        }
    }

    private fun createThumbnailListView(hideDeleteHint: Boolean): ThumbnailListView {
        return ThumbnailListView(context, hideDeleteHint, object : PreviewEventListener {
            override fun onDeleteClick(media: AlbumMediaModel) {
                // Capture indices from current values before mutation
                val currentMedias = state.previewMedias.value
                val previewIndex = currentMedias.indexOfFirst { it.id == media.id }

                // Remove from store's selected medias
                store.toggleMediaSelection(media)

                // Update preview medias using captured index
                if (previewIndex >= 0) {
                    // The index is captured before toggleMediaSelection runs, so it still refers
                    // to the list as it was when the delete was tapped.
                    val updatedMedias = currentMedias.toMutableList()
                    updatedMedias.removeAt(previewIndex)
                    // This picks the item that slides into the deleted slot, or the new last item.
                    // With 3 items, deleting index 2 picks index 1. Deleting the only item gives
                    // index -1, so the result is null and the players are released.
                    val nextPreviewMedia = updatedMedias.getOrNull(
                        previewIndex.coerceAtMost(updatedMedias.size - 1)
                    )
                    // The current media is set before the list so that updatePreviewPager, run for
                    // the new list, finds the new current media when it picks its target page.
                    store.updateCurrentPreviewMedia(nextPreviewMedia)
                    store.updatePreviewMedias(updatedMedias)
                }
            }

            override fun onThumbnailClick(media: AlbumMediaModel) {
                val index = state.previewMedias.value.indexOfFirst { it.id == media.id }
                if (index >= 0) {
                    mediaViewPager.setCurrentItem(index, true)
                }
            }
        }).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Navigate to the specified media in the pager without animation.
     *
     * @param media The media to navigate to
     */
    internal fun navigateToMedia(media: AlbumMediaModel) {
        val mediaList = state.previewMedias.value
        if (mediaList.isEmpty()) return

        val index = mediaList.indexOfFirst { it.id == media.id }
        // Skipping the current page breaks the loop where onPageSelected updates the store, the
        // collector calls back here, and the pager is set again.
        if (index >= 0 && index != mediaViewPager.currentItem) {
            mediaViewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Start observing store flows directly.
     * Called when view is attached to window.
     */
    private fun startObserving() {
        // Observation starts only when the context is a LifecycleOwner. Otherwise no flow is
        // collected, and the pager and thumbnails are not updated from the store.
        val owner = context as? LifecycleOwner ?: return
        // Cancels any earlier jobs so a repeated attach never leaves two collectors on the same
        // flow.
        stopObserving()

        // Observe previewMedias to update ViewPager
        previewMediasJob = owner.lifecycleScope.launch {
            state.previewMedias.collectLatest {
                updatePreviewPager()
            }
        }

        // Observe currentPreviewMedia to navigate ViewPager
        currentPreviewMediaJob = owner.lifecycleScope.launch {
            state.currentPreviewMedia.collectLatest { media ->
                if (media != null) {
                    navigateToMedia(media)
                } else {
                    // No current media - release all players
                    pagerAdapter?.activeVideoViews?.forEach { it.releasePlayer() }
                }
            }
        }

        // Observe selectedMedias to update thumbnail list
        selectedMediasJob = owner.lifecycleScope.launch {
            state.selectedMedias.collectLatest {
                updateThumbnailList()
            }
        }
    }

    /**
     * Stop observing store flows.
     * Called when view is detached from window.
     */
    private fun stopObserving() {
        previewMediasJob?.cancel()
        currentPreviewMediaJob?.cancel()
        selectedMediasJob?.cancel()
        previewMediasJob = null
        currentPreviewMediaJob = null
        selectedMediasJob = null
        // Release all active video players when stopping observation
        pagerAdapter?.activeVideoViews?.forEach { it.releasePlayer() }
    }

    /**
     * Update preview pager with the current preview media list.
     */
    internal fun updatePreviewPager() {
        val mediaList = state.previewMedias.value
        // An empty list returns early, so the previous adapter and its pages stay as they are.
        if (mediaList.isEmpty()) return

        val currentMediaId = state.currentPreviewMedia.value?.id
        val targetIndex = if (currentMediaId != null) {
            mediaList.indexOfFirst { it.id == currentMediaId }
        } else {
            -1
        }.let { if (it >= 0) it else 0.coerceAtMost(mediaList.size - 1) }

        val adapter = pagerAdapter
        // Only the order of ids is compared. If it matches, the adapter is kept, which avoids a
        // full rebind and a page jump.
        if (adapter != null && isSameMediaSequence(adapter.items.toList(), mediaList)) {
            // Same sequence - update items (content may have changed)
            val oldItems = adapter.items
            adapter.items = mediaList
            if (oldItems.size != mediaList.size) {
                adapter.notifyDataSetChanged()
            } else {
                mediaList.forEachIndexed { index, media ->
                    val oldMedia = oldItems[index]
                    // These are identity checks. A slot is redrawn only when its model object was
                    // replaced or its edited bitmap was swapped.
                    if (oldMedia !== media || oldMedia.editedBitmap !== media.editedBitmap) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        } else {
            // Different sequence or no adapter - create new adapter
            val newAdapter = PreviewAdapter(mediaList)
            pagerAdapter = newAdapter
            mediaViewPager.adapter = newAdapter
            // The page is set after the new adapter is attached and without animation, so it lands
            // directly on the target page.
            mediaViewPager.setCurrentItem(targetIndex, false)
        }
    }

    /**
     * Check if two media lists have the same sequence of media IDs in order.
     */
    private fun isSameMediaSequence(oldList: List<AlbumMediaModel>, newList: List<AlbumMediaModel>): Boolean {
        if (oldList.size != newList.size) return false
        return oldList.indices.all { i -> oldList[i].id == newList[i].id }
    }

    /**
     * Update thumbnail list with current selected medias.
     */
    internal fun updateThumbnailList() {
        val currentMediaId = state.currentPreviewMedia.value?.id
        thumbnailListView.setItems(state.selectedMedias.value, currentMediaId ?: "")
    }

    /**
     * Animate thumbnail list visibility during transitions.
     */
    fun animateThumbnailListVisibility(alpha: Float, translationY: Float) {
        thumbnailListView.alpha = alpha
        thumbnailListView.translationY = translationY
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObserving()
    }

    /**
     * The visibility passed in may come from an ancestor, so any hidden state releases the
     * players.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // When view becomes invisible/gone, release all active players to free resources
        if (visibility != VISIBLE) {
            pagerAdapter?.activeVideoViews?.forEach { it.releasePlayer() }
        }
    }

    /**
     * Set the bottom margin of the thumbnail list.
     */
    fun setThumbnailListBottomMargin(margin: Int) {
        thumbnailListView.setBottomMargin(margin)
    }
}
